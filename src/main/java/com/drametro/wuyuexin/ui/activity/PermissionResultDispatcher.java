/*
 * Turns the grant results of permission request code 0 into one of three BaseActivity callbacks.
 * onPermissionGranted runs when every result is granted. onPermissionDenied runs when a result is
 * refused but a rationale may still be shown. onPermissionsChecked runs when a result is refused
 * without one. Any other request code is ignored.
 */
package com.drametro.wuyuexin.ui.activity;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class PermissionResultDispatcher {

    private final static String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };

    static void dispatchPermissionResult(BaseActivity baseActivity, int requestCode, int[] permissionResult) {
        switch (requestCode) {
            case 0:
                // Below target SDK 23 the camera and storage permissions are checked directly
                // first, and any missing one ends in onPermissionDenied.
                if (PermissionUtils.getTargetSdkVersion(baseActivity) < 23) {
                    if (!PermissionUtils.hasSelfPermissions(baseActivity, requiredPermissions)) {
                        baseActivity.onPermissionDenied();
                        return;
                    }
                }
                if (PermissionUtils.verifyPermissions(permissionResult)) {
                    baseActivity.onPermissionGranted();
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(baseActivity, requiredPermissions)) {
                    baseActivity.onPermissionDenied();
                } else {
                    baseActivity.onPermissionsChecked();
                }
                break;
            default:
                break;
        }
    }

}
