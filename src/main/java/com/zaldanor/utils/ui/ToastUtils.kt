package com.zaldanor.utils.ui

import android.widget.Toast
import androidx.annotation.StringRes
import com.zaldanor.android.core.app.AppContext

object ToastUtils {

    @JvmStatic
    fun showShort(@StringRes resId: Int) {
        show(AppContext.getApplication().getString(resId), Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showShort(text: String) {
        show(text, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showLong(@StringRes resId: Int) {
        show(AppContext.getApplication().getString(resId), Toast.LENGTH_LONG)
    }

    @JvmStatic
    fun showLong(text: String) {
        show(text, Toast.LENGTH_LONG)
    }

    /**
     * An error message, shown long.
     */
    @JvmStatic
    fun showError(@StringRes resId: Int) {
        showLong(resId)
    }

    private fun show(text: String, duration: Int) {
        Toast.makeText(AppContext.getApplication(), text, duration).show()
    }
}
