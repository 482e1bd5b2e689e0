package com.zaldanor.utils.stability

import android.util.Log

/**
 * Logs its arguments joined by spaces under the tag "LogUtils"; a Throwable argument is logged
 * with its stack trace.
 */
object LogUtils {
    private const val TAG = "LogUtils"

    @JvmStatic
    fun d(vararg msg: Any?) {
        Log.d(TAG, text(msg))
    }

    @JvmStatic
    fun i(vararg msg: Any?) {
        Log.i(TAG, text(msg))
    }

    @JvmStatic
    fun e(vararg msg: Any?) {
        Log.e(TAG, text(msg))
    }

    private fun text(msg: Array<out Any?>): String =
        msg.joinToString(" ") { if (it is Throwable) Log.getStackTraceString(it) else it.toString() }
}
