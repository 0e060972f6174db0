// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry: only the
// members this app calls. Charts keep the data and settings they are given; the drawing is not rebuilt.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

public class ColorTemplate {
    /** The colours of the given colour resources, in order. */
    public static List<Integer> createColors(Resources r, int[] colors) {
        List<Integer> result = new ArrayList<>();
        for (int id : colors) {
            result.add(r.getColor(id));
        }
        return result;
    }
}
