// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry: only the
// members this app calls. Charts keep the data and settings they are given; the drawing is not rebuilt.
package com.github.mikephil.charting.data;

/** One point: x position and y value. */
public class Entry {
    private float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }
}
