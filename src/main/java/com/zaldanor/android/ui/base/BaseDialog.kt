package com.zaldanor.android.ui.base

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.zaldanor.android.core.route.analysis.LogEventRequest

/**
 * A dialog shown from the layout [getLayoutId]; [initView] sets it up when it is first shown.
 */
abstract class BaseDialog(activity: Activity) : Dialog(activity) {

    abstract fun getLayoutId(): Int

    abstract fun getLogPageName(): String

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getLayoutId())
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }

    /**
     * The view with [id], typed without null as the dialogs expect; like the platform's
     * findViewById it gives null for an id that the layout lacks.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

    /**
     * Makes the dialog [percent] of the screen wide.
     */
    fun setDialogWidthPercent(percent: Float) {
        val width = (context.resources.displayMetrics.widthPixels * percent).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun logEvent(name: String, params: Bundle? = null) {
        LogEventRequest(name, params).post()
    }
}
