package com.zaldanor.utils.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zaldanor.android.core.app.AppContext

object ViewUtils {

    @JvmStatic
    fun getScreenWidth(): Int = AppContext.getApplication().resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = AppContext.getApplication().resources.displayMetrics.heightPixels

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * AppContext.getApplication().resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
