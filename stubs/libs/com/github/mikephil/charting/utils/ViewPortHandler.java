// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry: only the
// members this app calls. Charts keep the data and settings they are given; the drawing is not rebuilt.
package com.github.mikephil.charting.utils;

/** The chart's drawing area, handed to value formatters. Nothing is drawn here, so it holds nothing. */
public class ViewPortHandler {
}
