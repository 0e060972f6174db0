/*
 * Maps permission results for SplashActivity onto its handlers: request code 4 calls
 * onPermissionGranted2 or onPermissionDenied2, and other codes do nothing. No rationale step is
 * offered, because needShowRationale always returns false and rationale is empty.
 */
package com.drametro.wuyuexin.ui.activity;

import com.zhy.m.permission.PermissionProxy;

public class SplashActivity$$PermissionProxy implements PermissionProxy<SplashActivity> {
    @Override
    public void grant(SplashActivity host, int requestCode) {
        switch (requestCode) {
            case 4:
                host.onPermissionGranted2();
                break;
        }
    }

    @Override
    public void denied(SplashActivity host, int requestCode) {
        switch (requestCode) {
            case 4:
                host.onPermissionDenied2();
                break;
        }
    }

    @Override
    public void rationale(SplashActivity host, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

}
