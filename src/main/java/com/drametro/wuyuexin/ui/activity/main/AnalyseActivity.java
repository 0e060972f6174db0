/*
 * Shows a student's score analysis for one project in four sections, each hidden until its data
 * arrives: a combined chart of all subjects, and class, school and joint-exam bar charts. initView
 * sets up the title bar and sends four ScoreApi requests. onActivityReciveEvent takes each reply
 * by its event type. It builds numbered x labels and a numbered paper-name list for the flow list,
 * then configures the matching chart and reveals its section. Every bar chart plots a value v and
 * labels it as maxOrder minus v. The share button captures the scroll view to an image file and
 * stays disabled for two seconds.
 */
package com.drametro.wuyuexin.ui.activity.main;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.constant.ConstantKey;
import com.drametro.wuyuexin.model.CityOrder;
import com.drametro.wuyuexin.model.ClassOrder;
import com.drametro.wuyuexin.model.FullScore;
import com.drametro.wuyuexin.model.SchoolOrder;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.ScoreApi;
import com.drametro.wuyuexin.tools.ChartHelper;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.ScreenshotUtils;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.adapter.FlowLayoutManager;
import com.drametro.wuyuexin.widget.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AnalyseActivity extends BaseActivity {

    /**
     * Assigned in initView and used only to draw the subject combined chart in mChart4.
     */
    private ChartHelper chartHelper;

    //班级图表
    @BindView(R.id.analyse_barchart_view)
    View barchartView;
    /**
     * Each bar chart's x labels are only numbers; the flow list in the same section pairs each
     * number with its paper name.
     */
    @BindView(R.id.barchart)
    BarChart mChart;
    @BindView(R.id.recycler_all1)
    RecyclerView comb_list1;

    //校级图表
    @BindView(R.id.analyse_barchart2_view)
    View barchartView2;
    @BindView(R.id.barchart2)
    BarChart mChart2;
    @BindView(R.id.recycler_all2)
    RecyclerView comb_list2;

    //市级图表
    @BindView(R.id.analyse_barchart3_view)
    View barchartView3;
    @BindView(R.id.barchart3)
    BarChart mChart3;
    @BindView(R.id.recycler_all3)
    RecyclerView comb_list3;

    //所有科目详解图表
    @BindView(R.id.analyse_barchart4_view)
    View barchartView4;
    @BindView(R.id.barchart4)
    CombinedChart mChart4;
    @BindView(R.id.recycler_all)
    RecyclerView comb_list;


    @BindView(R.id.titles)
    TitleBar titleBar;
    @BindView(R.id.analyse_name)
    TextView name;
    /**
     * Its clickability is turned off by onClick on share and back on by enableShareView.
     */
    @BindView(R.id.share)
    View share_view;
    @BindView(R.id.analyse_scorll)
    NestedScrollView scrollView;

    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_liankao)
    TextView tvLiankao;

    /**
     * Only inflates the layout; hiding the sections and sending the score requests happen in
     * initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analyse);
    }

    /**
     * Builds one BarEntry per lkorderList item at x equal to its index. If mChart3 already holds a
     * dataset, only its values and formatter are swapped and the chart is notified. Otherwise a
     * new styled dataset is created. Value labels read maxOrder minus the bar value: with maxOrder
     * 50, a bar of 47 shows "3" when orderShow is "1", and a bar of 47.5 shows "2.5" in the other
     * mode.
     */
    private void setCityBarData(final CityOrder order) {
        //图表数据准备
        final ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        //图表数据一
        for (int i = 0; i < order.getLkorderList().size(); i++) {
            // Each list element goes through its string form, so it must print as a number; a null
            // element becomes "null" and throws NumberFormatException.
            float scoore = Float.parseFloat("" + String.valueOf(order.getLkorderList().get(i)));
            yVals1.add(new BarEntry(i, scoore));
        }

        BarDataSet set1;

        // On the update path, colours, legend label and bar width stay as set when the dataset was
        // first created.
        if (mChart3.getData() != null &&
                mChart3.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mChart3.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // In the "1" mode the (int) cast truncates, so 2.9 is shown as "2".
                    float score = Float.parseFloat("" + (order.getMaxOrder() - value));
                    if (order.getOrderShow().equals("1")) {
                        return (int) score + "";
                    } else {
                        return score + "";
                    }
                }
            });
            mChart3.getData().notifyDataChanged();
            mChart3.notifyDataSetChanged();
        } else {

            // The legend label follows orderShow: "1" gives the ranking wording, any other value
            // the position wording. orderShow must not be null.
            if (order.getOrderShow().equals("1")) {
                set1 = new BarDataSet(yVals1, "学生联考科目排名");
            } else {
                set1 = new BarDataSet(yVals1, "学生联考科目位置");
            }
            set1.setColors(ColorTemplate.createColors(getResources(), ConstantKey.FULL_COLORS));
            // Values start hidden; the toggle loop in configureCityChart flips this to visible
            // right after the first setup.
            set1.setDrawValues(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    float score = Float.parseFloat("" + (order.getMaxOrder() - value));
                    if (order.getOrderShow().equals("1")) {
                        return (int) score + "";
                    } else {
                        return score + "";
                    }
                }
            });

            BarData data = new BarData(dataSets);
            data.setValueTextColors(ColorTemplate.createColors(getResources(), ConstantKey.FULL_COLORS));
            data.setValueTextSize(12f);
            // Entries sit one x unit apart, so a width of 0.4 leaves a 0.6-unit gap between
            // neighbouring bars.
            data.setBarWidth(0.4f);
            mChart3.setData(data);
        }
        mChart3.invalidate();
    }


    /**
     * Styles mChart3, labels the x axis from xValue, sets the left axis to 0..maxOrder with
     * inverted labels and hides the right axis labels. It then loads data through setCityBarData.
     * The data must be set before the toggle loop below, which reads getData().
     */
    private void configureCityChart(final CityOrder order, final List<String> xValue) {
        mChart3.setDrawBarShadow(false);//绘制阴影
        mChart3.setDrawValueAboveBar(true);//在上面显示值
        mChart3.getDescription().setEnabled(false);//描述
        mChart3.setMaxVisibleValueCount(60);//最大显示值
        mChart3.setScaleEnabled(false);//不可缩放
        mChart3.setDrawGridBackground(false);//绘制背景
        mChart3.setEnabled(true);//启用
        mChart3.setHighlightPerTapEnabled(true);//点击高亮显示

        //X轴
        XAxis xAxis = mChart3.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴放底部
        xAxis.setDrawGridLines(false);//绘制格网线
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(xValue.size());
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an x position back to a label: with five labels, 0..4 give "1".."5", and
                // anything below 0 or above 4 gives an empty label; granularity 1 keeps positions
                // whole before the (int) cast.
                if (value < 0 || value > (xValue.size() - 1)) return "";
                else return xValue.get((int) value);
            }
        });

        //左边Y轴
        YAxis leftAxis = mChart3.getAxisLeft();
        // Asks for about eight left-axis labels without forcing exactly eight.
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setDrawGridLines(false);

        // Fixing the axis to 0..maxOrder lines it up with the inverted labels: with maxOrder 40,
        // the bottom tick 0 reads "40" and the top tick 40 reads "0".
        float min = Double.valueOf(0.0).floatValue();
        float max = Double.valueOf(order.getMaxOrder() * 1.0).floatValue();
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);

        // Rank mode steps the axis by whole units; the other mode allows steps of 0.1, matching
        // its decimal labels.
        if (order.getOrderShow().equals("1")) {
            leftAxis.setGranularity(1f);
        } else {
            leftAxis.setGranularity(0.1f);
        }
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                float score = Float.parseFloat("" + (order.getMaxOrder() - value));
                if (order.getOrderShow().equals("1")) {
                    return (int) score + "";
                } else {
                    return score + "";
                }
            }
        });

        YAxis rightAxis = mChart3.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);

        Legend l = mChart3.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        l.setWordWrapEnabled(true);

        //设置数据
        setCityBarData(order);
        //顶部底部偏移
        mChart3.setExtraTopOffset(30f);
        mChart3.setExtraBottomOffset(10f);

        //切换数值显示
        for (IDataSet set : mChart3.getData().getDataSets()) {
            // Each set was created with values hidden, so on first setup this turns value drawing
            // on, and the values appear above the bars.
            set.setDrawValues(!set.isDrawValuesEnabled());
        }
        // Bars grow in along the x axis over 1000 ms.
        mChart3.animateX(1000);
        mChart3.invalidate();
    }


    /**
     * Follows the same build-or-update flow as setCityBarData, fed from classorderList and drawn
     * into mChart, with class-specific legend labels.
     */
    private void setClassBarData(final ClassOrder order) {
        //图表数据准备
        final ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        //图表数据一
        for (int i = 0; i < order.getClassorderList().size(); i++) {
            float scoore = Float.parseFloat("" + String.valueOf(order.getClassorderList().get(i)));
            yVals1.add(new BarEntry(i, scoore));
        }

        BarDataSet set1;

        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    float score = Float.parseFloat("" + (order.getMaxOrder() - value));
                    if (order.getOrderShow().equals("1")) {
                        return (int) score + "";
                    } else {
                        return score + "";
                    }
                }
            });
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {

            if (order.getOrderShow().equals("1")) {
                set1 = new BarDataSet(yVals1, "学生班级科目排名");
            } else {
                set1 = new BarDataSet(yVals1, "学生班级科目位置");
            }
            set1.setColors(ColorTemplate.createColors(getResources(), ConstantKey.FULL_COLORS));
            set1.setDrawValues(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    float score = Float.parseFloat("" + (order.getMaxOrder() - value));
                    if (order.getOrderShow().equals("1")) {
                        return (int) score + "";
                    } else {
                        return score + "";
                    }
                }
            });

            BarData data = new BarData(dataSets);
            data.setValueTextColors(ColorTemplate.createColors(getResources(), ConstantKey.FULL_COLORS));
            data.setValueTextSize(12f);
            data.setBarWidth(0.4f);
            mChart.setData(data);
        }
        mChart.invalidate();
    }

    /**
     * Matches configureCityChart step for step except for the value cap of 20 below, the default
     * left-axis label count and getMaxOrder read through doubleValue.
     */
    private void configureClassChart(final ClassOrder order, final List<String> xValue) {
        mChart.setDrawBarShadow(false);//绘制阴影
        mChart.setDrawValueAboveBar(true);//在上面显示值
        mChart.getDescription().setEnabled(false);//描述
        // MPAndroidChart draws value labels only while fewer entries than this are visible, so a
        // class chart with 20 or more subjects shows bars without numbers.
        mChart.setMaxVisibleValueCount(20);//最大显示值
        mChart.setScaleEnabled(false);//不可缩放
        mChart.setDrawGridBackground(false);//绘制背景
        mChart.setEnabled(true);//启用
        mChart.setHighlightPerTapEnabled(true);//点击高亮显示

        //X轴
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴放底部
        xAxis.setDrawGridLines(false);//绘制格网线
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(xValue.size());
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value < 0 || value > (xValue.size() - 1)) return "";
                else return xValue.get((int) value);
            }
        });

        //左边Y轴
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);

        // The range again runs from 0 to maxOrder, so the top of the axis reads "0" and the bottom
        // reads maxOrder.
        float min = Double.valueOf(0.0).floatValue();
        float max = Double.valueOf(order.getMaxOrder().doubleValue() * 1.0).floatValue();
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);

        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                float score = Float.parseFloat("" + (order.getMaxOrder() - value));

                if (order.getOrderShow().equals("1")) {
                    return (int) score + "";
                } else {
                    return score + "";
                }
            }
        });

        leftAxis.setDrawGridLines(false);

        if (order.getOrderShow().equals("1")) {
            leftAxis.setGranularity(1f);
        } else {
            leftAxis.setGranularity(0.1f);
        }

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        l.setWordWrapEnabled(true);

        //设置数据
        setClassBarData(order);

        //顶部底部偏移
        mChart.setExtraTopOffset(30f);
        mChart.setExtraBottomOffset(10f);

        //切换数值显示
        for (IDataSet set : mChart.getData().getDataSets()) {
            set.setDrawValues(!set.isDrawValuesEnabled());
        }
        mChart.animateX(1000);
        mChart.invalidate();
    }

    /**
     * Follows the same build-or-update flow as setCityBarData, fed from schoolorderList and drawn
     * into mChart2, with school-specific legend labels.
     */
    private void setSchoolBarData(final SchoolOrder order) {
        //图表数据准备
        final ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        //图表数据一
        for (int i = 0; i < order.getSchoolorderList().size(); i++) {
            float scoore = Float.parseFloat("" + String.valueOf(order.getSchoolorderList().get(i)));
            yVals1.add(new BarEntry(i, scoore));
        }

        BarDataSet set1;

        if (mChart2.getData() != null &&
                mChart2.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mChart2.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    float score = Float.parseFloat("" + (order.getMaxOrder() - value));
                    if (order.getOrderShow().equals("1")) {
                        return (int) score + "";
                    } else {
                        return score + "";
                    }
                }
            });
            mChart2.getData().notifyDataChanged();
            mChart2.notifyDataSetChanged();
        } else {

            if (order.getOrderShow().equals("1")) {
                set1 = new BarDataSet(yVals1, "学生学校科目排名");
            } else {
                set1 = new BarDataSet(yVals1, "学生学校科目位置");
            }
            set1.setColors(ColorTemplate.createColors(getResources(), ConstantKey.FULL_COLORS));
            set1.setDrawValues(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    float score = Float.parseFloat("" + (order.getMaxOrder() - value));
                    if (order.getOrderShow().equals("1")) {
                        return (int) score + "";
                    } else {
                        return score + "";
                    }
                }
            });

            BarData data = new BarData(dataSets);
            data.setValueTextColors(ColorTemplate.createColors(getResources(), ConstantKey.FULL_COLORS));
            data.setValueTextSize(12f);
            data.setBarWidth(0.4f);
            mChart2.setData(data);
        }
        mChart2.invalidate();
    }


    /**
     * Matches configureCityChart, including the cap of 60 values and the eight-label left axis,
     * but targets mChart2 and loads data through setSchoolBarData.
     */
    private void configureSchoolChart(final SchoolOrder order, final List<String> xValue) {
        mChart2.setDrawBarShadow(false);//绘制阴影
        mChart2.setDrawValueAboveBar(true);//在上面显示值
        mChart2.getDescription().setEnabled(false);//描述
        mChart2.setMaxVisibleValueCount(60);//最大显示值
        mChart2.setDrawGridBackground(false);//绘制背景
        mChart2.setEnabled(true);//启用
        mChart2.setScaleEnabled(false);//不可缩放
        mChart2.setHighlightPerTapEnabled(true);//点击高亮显示

        //X轴
        XAxis xAxis = mChart2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴放底部
        xAxis.setDrawGridLines(false);//绘制格网线
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(xValue.size());
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value < 0 || value > (xValue.size() - 1)) return "";
                else return xValue.get((int) value);
            }
        });

        //左边Y轴
        YAxis leftAxis = mChart2.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);

        if (order.getOrderShow().equals("1")) {
            leftAxis.setGranularity(1f);
        } else {
            leftAxis.setGranularity(0.1f);
        }

        float min = Double.valueOf(0.0).floatValue();
        float max = Double.valueOf(order.getMaxOrder() * 1.0).floatValue();
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);

        leftAxis.setDrawGridLines(false);

        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                float score = Float.parseFloat("" + (order.getMaxOrder() - value));
                if (order.getOrderShow().equals("1")) {
                    return (int) score + "";
                } else {
                    return score + "";
                }
            }
        });

        YAxis rightAxis = mChart2.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);

        Legend l = mChart2.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        l.setWordWrapEnabled(true);

        //设置数据
        setSchoolBarData(order);

        //顶部底部偏移
        mChart2.setExtraTopOffset(30f);
        mChart2.setExtraBottomOffset(10f);

        //切换数值显示
        for (IDataSet set : mChart2.getData().getDataSets()) {
            set.setDrawValues(!set.isDrawValuesEnabled());
        }
        mChart2.animateX(1000);
        mChart2.invalidate();
    }


    /**
     * Shows each string as a text item in a flow layout inside the given list; the caller passes
     * numbered paper names such as "1：name".
     */
    private void setupFlowList(List<String> data, RecyclerView recyclerView) {
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager(this, true);
        recyclerView.setLayoutManager(flowLayoutManager);
        // With nested scrolling off, the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        BaseQuickAdapter<String, BaseViewHolder> adapter_all = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_all_anylse_text, data) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ((TextView) helper.getView(R.id.text_tv)).setText(item);
            }
        };
        recyclerView.setAdapter(adapter_all);
        adapter_all.notifyDataSetChanged();
    }


    @Override
    public void initView() {
        // All four sections stay hidden until their reply arrives with data, so a failed or empty
        // request leaves its section out.
        barchartView.setVisibility(View.GONE);
        barchartView2.setVisibility(View.GONE);
        barchartView3.setVisibility(View.GONE);
        barchartView4.setVisibility(View.GONE);

        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getString(R.string.analyse_all));
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightBtnIcon(R.mipmap.c5_fenxiang);
        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The title shows the project_name extra; the project_id extra is passed to each request
        // below.
        name.setText(getIntent().getStringExtra("project_name"));

        chartHelper = new ChartHelper();

        // One loading indicator covers all four requests, and onActivityReciveEvent hides it on
        // the first event of any type.
        showLoading();
        //科目详解
        ScoreApi.loadFullMarkScore(AnalyseActivity.this, LoginHelper.getUserId(AnalyseActivity.this), getIntent().getStringExtra("project_id"));
        //班级成绩
        ScoreApi.loadFullMarkClassScore(AnalyseActivity.this, LoginHelper.getUserId(AnalyseActivity.this), getIntent().getStringExtra("project_id"));
        //学校成绩
        ScoreApi.loadFullMarkSchoolScore(AnalyseActivity.this, LoginHelper.getUserId(AnalyseActivity.this), getIntent().getStringExtra("project_id"));
        //市级成绩
        ScoreApi.loadFullMarkCityScore(AnalyseActivity.this, LoginHelper.getUserId(AnalyseActivity.this), getIntent().getStringExtra("project_id"));

    }

    /**
     * Runs from the two-second delayed callback set up in onClick to allow sharing again.
     */
    void enableShareView() {
        share_view.setClickable(true);
    }

    /**
     * Dispatches on the event type string. Code 1 means success and data is read from the event;
     * any other code shows the event message as a toast, except for the city reply where code -1
     * shows nothing. A null payload leaves that section hidden.
     */
    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        hideLoading();
        if (event.getEventType().equals("GET_FULL_MARK_SCORE")) {
            if (event.getCode() == 1) {
                FullScore fullScore = (FullScore) event.getData();
                if (fullScore != null) {
                    barchartView4.setVisibility(View.VISIBLE);
                    //横坐标
                    List<String> datas = new ArrayList<>();
                    //流式布局
                    List<String> datas2 = new ArrayList<>();
                    List<String> datas3 = new ArrayList<>();

                    List<List<Float>> datas4 = new ArrayList<>();
                    // The loop bound is size() - 1, so the last markInfo entry is left out: six
                    // entries give labels "1".."5". An empty list gives a bound of -1 and no
                    // entries.
                    for (int i = 0; i < fullScore.getMarkInfo().size() - 1; i++) {
                        datas.add((i + 1) + "");
                        datas2.add((i + 1) + "：" + fullScore.getMarkInfo().get(i).getPapername());
                        datas3.add(i + " : " + fullScore.getMarkInfo().get(i).getPapername());
                    }

                    List<Float> data1 = new ArrayList<>();
                    for (int i = 0; i < fullScore.getMarkInfo().size() - 1; i++) {
                        // Averages go through their string form and must print as numbers, or
                        // parsing throws.
                        data1.add(Float.parseFloat("" + fullScore.getMarkInfo().get(i).getAvg()));
                    }

                    List<Float> data2 = new ArrayList<>();
                    for (int i = 0; i < fullScore.getMarkInfo().size() - 1; i++) {
                        data2.add(Float.parseFloat("" + fullScore.getMarkInfo().get(i).getScAvg()));
                    }

                    // The two average series are passed as one list, avg first and scAvg second,
                    // alongside the df list.
                    datas4.add(data1);
                    datas4.add(data2);

                    List<Float> datas5 = new ArrayList<>();
                    for (int i = 0; i < fullScore.getMarkInfo().size() - 1; i++) {
                        datas5.add(Float.parseFloat("" + fullScore.getMarkInfo().get(i).getDf()));
                    }

                    setupFlowList(datas2, comb_list);
                    // The combined chart receives the numbered labels, the two series, the df
                    // values, an empty string, the subject-score label and the whole FullScore.
                    chartHelper.showCombinedChart(mChart4, datas, datas4, datas5, "", "科目得分", fullScore);

                }

            } else {
                showToast(event.getMessage());
            }

        } else if (event.getEventType().equals("GET_FULL_MARK_CLASS_SCORE")) {

            if (event.getCode() == 1) {
                ClassOrder classEntity = (ClassOrder) event.getData();
                if (classEntity != null) {

                    // The section heading uses the same orderShow rule as the legend: "1" gives
                    // the ranking title, anything else the position title.
                    if (classEntity.getOrderShow().equals("1")) {
                        tvClass.setText("学生班级排名图");
                    } else {
                        tvClass.setText("学生班级位置图");
                    }

                    barchartView.setVisibility(View.VISIBLE);
                    List<String> datas = new ArrayList<>();
                    List<String> datas2 = new ArrayList<>();
                    // Labels come from papernameList, and bars from classorderList by index, so
                    // the two lists must align. With papers [A, B], the x labels are "1", "2" and
                    // the flow items "1：A", "2：B".
                    for (int i = 0; i < classEntity.getPapernameList().size(); i++) {
                        datas.add((i + 1) + "");
                        datas2.add((i + 1) + "：" + classEntity.getPapernameList().get(i));
                    }

                    setupFlowList(datas2, comb_list1);
                    // The chart is configured after its section is made visible.
                    configureClassChart(classEntity, datas);
                }

            } else {
                showToast(event.getMessage());
            }

        } else if (event.getEventType().equals("GET_FULL_MARK_SCHOOL_SCORE")) {

            if (event.getCode() == 1) {
                SchoolOrder schoolEntity = (SchoolOrder) event.getData();
                if (schoolEntity != null) {

                    if (schoolEntity.getOrderShow().equals("1")) {
                        tvSchool.setText("学生校级排名图");
                    } else {
                        tvSchool.setText("学生校级位置图");
                    }

                    barchartView2.setVisibility(View.VISIBLE);
                    List<String> datas = new ArrayList<>();
                    List<String> datas2 = new ArrayList<>();
                    for (int i = 0; i < schoolEntity.getPapernameList().size(); i++) {
                        datas.add((i + 1) + "");
                        datas2.add((i + 1) + "：" + schoolEntity.getPapernameList().get(i));
                    }

                    setupFlowList(datas2, comb_list2);
                    configureSchoolChart(schoolEntity, datas);

                }

            } else {
                showToast(event.getMessage());
            }

        } else if (event.getEventType().equals("GET_FULL_MARK_CITY_SCORE")) {

            if (event.getCode() == 1) {
                CityOrder cityEntity = (CityOrder) event.getData();
                if (cityEntity != null) {
                    if (cityEntity.getOrderShow().equals("1")) {
                        tvLiankao.setText("学生联考排名图");
                    } else {
                        tvLiankao.setText("学生联考位置图");
                    }

                    barchartView3.setVisibility(View.VISIBLE);
                    List<String> datas = new ArrayList<>();
                    List<String> datas2 = new ArrayList<>();
                    for (int i = 0; i < cityEntity.getPapernameList().size(); i++) {
                        datas.add((i + 1) + "");
                        datas2.add((i + 1) + "：" + cityEntity.getPapernameList().get(i));
                    }
                    setupFlowList(datas2, comb_list3);
                    configureCityChart(cityEntity, datas);

                }

            } else if (event.getCode() != -1) {
                showToast(event.getMessage());
            }

        }

    }


    /**
     * Serves the share and back views, which are wired both here and by the generated binder.
     */
    @OnClick({R.id.share, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The image path is the external storage root, then the current time in milliseconds,
            // then "screenshot.jpg", e.g. root/12345screenshot.jpg, so repeated shares get
            // different file names.
            case R.id.share:
                // The share view is disabled before capturing and re-enabled by a Handler post
                // 2000 ms later, so taps within that window start no second capture.
                share_view.setClickable(false);
                //初始化路径
                final String picName = Environment.getExternalStorageDirectory().getPath() + File.separator + System.currentTimeMillis() + "screenshot.jpg";
                //截取scrollview
                ScreenshotUtils.captureScrollView(this, scrollView, picName);

                //2秒后恢复分享按钮
                new Handler().postDelayed(() -> enableShareView(), 2000);
                break;
        }
    }
}
