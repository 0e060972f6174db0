/*
 * Lets subclasses implement onNoDoubleClick in place of onSafeClick, keeping SafeClickListener's
 * one-click-per-second filter.
 */
package com.drametro.wuyuexin.tools;

import android.view.View;

/** SafeClickListener whose callback is named onNoDoubleClick. */
public abstract class NoDoubleClickListener extends SafeClickListener {

    public abstract void onNoDoubleClick(View v);

    @Override
    public void onSafeClick(View v) {
        onNoDoubleClick(v);
    }
}
