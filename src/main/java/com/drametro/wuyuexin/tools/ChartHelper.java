package com.drametro.wuyuexin.tools;

import android.graphics.Color;

import com.drametro.wuyuexin.model.FullScore;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The combined chart of AnalyseActivity: one bar series per list of bars (the class and grade averages) and a
 * line of the student's own scores, over the subject numbers, with the exam's full mark as the top of the axis.
 */
public class ChartHelper {

    private static final int[] BAR_COLORS = {Color.rgb(66, 165, 245), Color.rgb(255, 183, 77)};

    public void showCombinedChart(CombinedChart chart, final List<String> labels, List<List<Float>> bars,
                                  List<Float> line, String barLabel, String lineLabel, FullScore fullScore) {
        chart.getDescription().setEnabled(false);

        // the bar series are the class and grade averages, named as the exam's table head names them
        String[] barNames = {fullScore.getTableHead().getAvg(), fullScore.getTableHead().getScAvg()};
        List<IBarDataSet> barSets = new ArrayList<>();
        for (int s = 0; s < bars.size(); s++) {
            List<BarEntry> entries = new ArrayList<>();
            for (int i = 0; i < bars.get(s).size(); i++) {
                entries.add(new BarEntry(i, bars.get(s).get(i)));
            }
            BarDataSet set = new BarDataSet(entries, barLabel + barNames[s % barNames.length]);
            set.setColor(BAR_COLORS[s % BAR_COLORS.length]);
            set.setAxisDependency(YAxis.AxisDependency.LEFT);
            barSets.add(set);
        }

        List<Entry> lineEntries = new ArrayList<>();
        for (int i = 0; i < line.size(); i++) {
            lineEntries.add(new Entry(i, line.get(i)));
        }
        LineDataSet lineSet = new LineDataSet(lineEntries, lineLabel);
        lineSet.setColor(Color.rgb(239, 83, 80));
        lineSet.setCircleColor(Color.rgb(239, 83, 80));
        lineSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        CombinedData data = new CombinedData();
        BarData barData = new BarData(barSets);
        if (barSets.size() > 1) {
            // place the series side by side, each group centred on its subject index
            float groupSpace = 0.2f;
            barData.setBarWidth((1f - groupSpace) / barSets.size());
            barData.groupBars(-0.5f, groupSpace, 0f);
        }
        data.setData(barData);
        data.setData(new LineData(lineSet));

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(labels.size());
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                return index >= 0 && index < labels.size() ? labels.get(index) : "";
            }
        });
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(fullScore.getMaxscore());

        chart.setData(data);
        chart.invalidate();
    }
}
