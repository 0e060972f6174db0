/*
 * Wraps one call to the given SettingActivity's clearCacheFiles in a Runnable, keeping the
 * activity until run is called.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

final class SettingStepTwoRunnable implements Runnable {

    private final SettingActivity activity;

    private SettingStepTwoRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(SettingActivity activity) {
        return new SettingStepTwoRunnable(activity);
    }

    @Override
    public void run() {
        activity.clearCacheFiles();
    }
}
