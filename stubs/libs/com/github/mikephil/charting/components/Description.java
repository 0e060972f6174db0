// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry: only the
// members this app calls. Charts keep the data and settings they are given; the drawing is not rebuilt.
package com.github.mikephil.charting.components;

/** The chart's description text. */
public class Description extends ComponentBase {
}
