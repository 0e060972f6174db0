/*
 * Wraps one call to the given SettingActivity's clearDiskCache2 in a Runnable, keeping the
 * activity until run is called.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

final class SettingStepOneRunnable implements Runnable {

    private final SettingActivity activity;

    private SettingStepOneRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(SettingActivity activity) {
        return new SettingStepOneRunnable(activity);
    }

    @Override
    public void run() {
        activity.clearDiskCache2();
    }
}
