// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry: only the
// members this app calls. Charts keep the data and settings they are given; the drawing is not rebuilt.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Settings shared by the chart's parts (axes, legend, description). */
public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        this.textSize = size;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }
}
