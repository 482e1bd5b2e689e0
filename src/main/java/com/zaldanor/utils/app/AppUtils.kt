package com.zaldanor.utils.app

import android.os.Build

object AppUtils {

    /**
     * Whether the device runs Android 4.4 (KitKat).
     */
    @JvmStatic
    fun isKitKat(): Boolean =
        Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH
}
