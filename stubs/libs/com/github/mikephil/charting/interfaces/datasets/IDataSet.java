// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry: only the
// members this app calls. Charts keep the data and settings they are given; the drawing is not rebuilt.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public interface IDataSet<T extends Entry> {
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    void setValueFormatter(IValueFormatter formatter);

    void setValueTextColors(List<Integer> colors);

    void setValueTextSize(float size);

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();
}
