/*
 * Runs the camera-and-storage permission check for a BaseActivity. showCameraWithCheck either
 * reports success at once or starts a system request under code 0. The activity must pass that
 * request's result to onRequestPermissionsResult, which turns the outcome into
 * onPermissionGranted, onPermissionDenied or onPermissionsChecked. The deferred request holds the
 * activity only through a weak reference and does nothing once it is cleared.
 */
package com.drametro.wuyuexin.ui.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class BaseActivityPermissionsDispatcher {
    /**
     * The request code that onRequestPermissionsResult matches; both request paths send this same
     * value.
     */
    private static final int REQUEST_SHOWCAMERA = 0;
    /**
     * The two permissions are checked and requested together as one array, so a grant needs both.
     */
    private static final String[] PERMISSION_SHOWCAMERA = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private BaseActivityPermissionsDispatcher() {
    }

    /**
     * Opens the camera at once if both permissions are held. Otherwise it asks, through the
     * rationale request when the system advises one, or directly.
     */
    static void showCameraWithCheck(BaseActivity target) {
        if(PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.onPermissionGranted();
        } else {
            if(PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
                // The request is built and proceed is called at once, so this branch ends in the
                // same system request as the else branch.
                new BaseActivityPermissionsDispatcher.ShowCameraPermissionRequest(target).proceed();
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
            }

        }
    }

    static void onRequestPermissionsResult(BaseActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case REQUEST_SHOWCAMERA:
                // Below target SDK 23 permissions come with the install, so the live check decides
                // here instead of grantResults.
                if(PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
                    target.onPermissionDenied();
                } else if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionGranted();
                } else if(!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
                    target.onPermissionsChecked();
                } else {
                    target.onPermissionDenied();
                }
            default:
        }
    }

    /**
     * 延期请求的调用*/
    private static final class ShowCameraPermissionRequest implements PermissionRequest {
        /**
         * Weak so a pending request does not pin the activity; proceed and cancel return early
         * once it has been collected.
         */
        private final WeakReference<BaseActivity> weakTarget;

        private ShowCameraPermissionRequest(BaseActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        /**
         * 显示说明后再次请求权限*/
        public void proceed() {
            BaseActivity target = weakTarget.get();
            if(target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }

        public void cancel() {
            BaseActivity target = weakTarget.get();
            if(target == null) {
                return;
            }

            // Cancelling the rationale counts as a plain denial.
            target.onPermissionDenied();
        }
    }
}
