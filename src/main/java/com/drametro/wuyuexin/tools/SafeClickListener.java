package com.drametro.wuyuexin.tools;

import android.view.View;

/**
 * A click listener that lets through one click per second: a second tap within 1000 ms of the
 * last one that was handled is ignored.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    public abstract void onSafeClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onSafeClick(v);
        }
    }
}
