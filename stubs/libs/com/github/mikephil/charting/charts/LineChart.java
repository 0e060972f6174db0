// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry: only the
// members this app calls. Charts keep the data and settings they are given; the drawing is not rebuilt.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
