/*
 * Reads the status bar height from the platform dimension resource, looked up by name, and offers
 * it both as a method and as a property.
 */
package com.zaldanor.base.utils

import android.annotation.SuppressLint
import com.zaldanor.android.core.app.AppContext

object StatusBarUtil {

    /**
     * The height of the system status bar in pixels.
     */
    @JvmStatic
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(): Int {
        val resources = AppContext.getApplication().resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // When the lookup finds no such resource the id is 0, so the height falls back to 0.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    val statusBarHeight: Int
        @JvmName("statusBarHeight") get() = getStatusBarHeight()
}
