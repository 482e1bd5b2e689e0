package com.zaldanor.utils.permission.callback;

/**
 * The outcome of a runtime permission request. The boolean results tell whether the callback
 * handled the refusal itself.
 */
public interface PermissionResultCallback {

    void onGetAllPermissions();

    /**
     * Some permissions were refused this time; asking again is still possible.
     */
    boolean onPermissionNotGranted(String... permissions);

    /**
     * Some permissions are refused for good; only the system settings can grant them now.
     */
    boolean showPermissionsRationale(String... permissions);
}
