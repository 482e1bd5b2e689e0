/*
 * Reports whether a package is installed: a successful package-info lookup means yes.
 */
package com.zaldanor.base.utils

import android.content.pm.PackageManager
import com.zaldanor.android.core.app.AppContext

object PackageUtil {

    @JvmStatic
    fun checkAppInstalled(packageName: String): Boolean = try {
        AppContext.getApplication().packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
