/*
 * Static helpers for strings, colors, drawables and dimensions, each resolved against
 * AppContext.peekContext().
 */
package com.zaldanor.utils.app

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.zaldanor.android.core.app.AppContext

/**
 * The app's resources, read through the activity in front so that its language applies.
 */
object ResUtils {

    @JvmStatic
    fun getString(resId: Int, vararg formatArgs: Any?): String {
        val context = AppContext.peekContext()
        // Formats only when arguments are given. With no arguments, a string containing % is
        // returned as stored rather than run through the formatter.
        return if (formatArgs.isEmpty()) context.getString(resId) else context.getString(resId, *formatArgs)
    }

    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(AppContext.peekContext(), resId)

    @JvmStatic
    fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(AppContext.peekContext(), resId)

    @JvmStatic
    fun getDimension(resId: Int): Float = AppContext.peekContext().resources.getDimension(resId)
}
