package com.zaldanor.android.ui.base

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.util.SparseArray
import androidx.core.app.ActivityCompat
import com.zaldanor.base.R
import com.zaldanor.utils.permission.PermissionUtils
import com.zaldanor.utils.permission.callback.PermissionResultCallback

/**
 * An activity that asks for runtime permissions and reports the outcome to a
 * [PermissionResultCallback]: all granted; refused (asking again is possible); or refused for good
 * (only the system settings can grant them, see [showSetPermissionDialog]).
 */
open class RuntimePermissionActivity : ThemedActivity() {

    private val permissionCallbacks = SparseArray<PermissionResultCallback>()

    fun requestRuntimePermissions(code: Int, permissions: Array<String>, callback: PermissionResultCallback) {
        permissionCallbacks.put(code, callback)
        ActivityCompat.requestPermissions(this, permissions, code)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val callback = permissionCallbacks.get(requestCode) ?: return
        permissionCallbacks.remove(requestCode)
        val denied = permissions.filterIndexed { index, _ ->
            grantResults.getOrNull(index) != PackageManager.PERMISSION_GRANTED
        }
        when {
            permissions.isNotEmpty() && denied.isEmpty() -> callback.onGetAllPermissions()
            denied.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) } ->
                callback.onPermissionNotGranted(*denied.toTypedArray())
            else -> callback.showPermissionsRationale(*denied.toTypedArray())
        }
    }

    /**
     * Tells the user why a permission is needed and offers the app's page in the system settings.
     */
    fun showSetPermissionDialog(message: String) {
        AlertDialog.Builder(this)
            .setTitle(R.string.permission_dialog_title)
            .setMessage(message)
            .setPositiveButton(R.string.permission_dialog_to_set) { _, _ -> PermissionUtils.toSetPermission(this) }
            .setNegativeButton(R.string.permission_dialog_cancel, null)
            .show()
    }
}
