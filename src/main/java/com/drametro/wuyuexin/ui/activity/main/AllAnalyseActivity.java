/*
 * Shows how a student's results compare across several exams: a rank line chart over all subjects,
 * a rank line chart for one chosen subject, and a table of score rates per knowledge point and
 * exam. Loading is a chain of network replies handled in onActivityReciveEvent. initView asks for
 * the exam list; that reply stores projectBean and asks for the first exam's scores; that reply
 * builds the subject tabs and asks for the all-subjects ranks, which fill the first chart. Picking
 * a tab in onRaiseSearchClick hides the sections and either reloads the all-subjects ranks or
 * sends a history and a knowledge request for that subject. selectedMonthName and the two pending
 * counters decide which of those replies are still drawn.
 */
package com.drametro.wuyuexin.ui.activity.main;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.FullMarkOrder;
import com.drametro.wuyuexin.model.MonthBean;
import com.drametro.wuyuexin.model.MyScoreBean;
import com.drametro.wuyuexin.model.PaperKnowledge;
import com.drametro.wuyuexin.model.PepaerHistoryOrder;
import com.drametro.wuyuexin.model.ProjectBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.OrderApi;
import com.drametro.wuyuexin.net.ScoreApi;
import com.drametro.wuyuexin.tools.DisplayUtils;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.ScreenshotUtils;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.adapter.RaiseSearchAdapter;
import com.drametro.wuyuexin.widget.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 所有对比
 */
public class AllAnalyseActivity extends BaseActivity implements RaiseSearchAdapter.OnRaiseSearchClickListener {


    @BindView(R.id.titles)
    TitleBar titleBar;

    /**
     * 考试名称
     */
    @BindView(R.id.analyse_name)
    TextView name;
    @BindView(R.id.analyse_name_views)
    View name_view;
    /**
     * 历次成绩lineChart
     */
    @BindView(R.id.analyse_barchart_view)
    View lineChart_view;
    @BindView(R.id.barchart)
    LineChart lineChart;
    /**
     * Lists the exam names, numbered to match the first chart's x axis labels.
     */
    @BindView(R.id.recycler_all1)
    RecyclerView lineChart_list;
    /**
     * 单科对比
     */
    @BindView(R.id.analyse_barchart1_view)
    View lineChart1_view;
    @BindView(R.id.barchart1)
    LineChart lineChart1;
    /**
     * Lists the exam names, numbered to match the single-subject chart's x axis labels.
     */
    @BindView(R.id.recycler_all2)
    RecyclerView lineChart1_list;
    /**
     * 历次考试单科知识点统计
     */
    @BindView(R.id.analyse_barchart2_view)
    View lineChart2_view;
    /**
     * Grid of per-exam score rates in the knowledge table, filled by showKnowledgeTable.
     */
    @BindView(R.id.barchart2)
    RecyclerView lineChart2;
    @BindView(R.id.barchart2_header)
    LinearLayout lineChart2_header;
    @BindView(R.id.barchart2_left)
    LinearLayout lineChart2_left;
    @BindView(R.id.barchart2_right)
    LinearLayout lineChart2_right;
    /**
     * 科目列表
     */
    @BindView(R.id.recycler_all)
    RecyclerView recyclerView;
    /**
     * Adapter for the subject tabs; it shares the monthBeans list, so any change to that list
     * needs notifyDataSetChanged on it.
     */
    private RaiseSearchAdapter monthAdapter;
    private List<MonthBean> monthBeans;
    /**
     * Exams being compared, set by showProjectNames; every later request joins its ids and the
     * knowledge table takes its columns from it, so it must be set before the tabs are built.
     */
    private ProjectBean projectBean;
    /**
     * Empty while the all-subjects tab is selected; otherwise the selected tab's name, which also
     * becomes the prefix of the single-subject chart's legend labels.
     */
    private String selectedMonthName;//单科
    /**
     * A history reply is drawn only once this falls back to zero, so replies to earlier tab clicks
     * are skipped.
     */
    private int pendingHistoryRequests;//单科历次请求中的数量
    /**
     * Works like pendingHistoryRequests, for the knowledge table replies.
     */
    private int pendingKnowledgeRequests;//单科知识点请求中的数量

    @BindView(R.id.share)
    View share_view;//分享按钮
    /**
     * The view captured into the screenshot file when share is tapped.
     */
    @BindView(R.id.scrollview_list)
    NestedScrollView scrollView;

    @BindView(R.id.tv_score_history)
    TextView tvScoreHistory;
    /**
     * 历次考试单科统计排名
     */
    @BindView(R.id.tv_danke)
    TextView tvDankeHistory;
    /**
     * Cells of the knowledge grid in row order: for each knowledge point, one cell per compared
     * exam, in projectBean order.
     */
    private List<PaperKnowledge.TableDataBean.ProjectsBean> tableProjects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analyse_all);
    }

    /**
     * UNSPECIFIED specs let the TextView report the width its text wants with no limit from a
     * parent; the table click handlers compare this width with 120dp.
     */
    private int measureTextWidth(TextView textView) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        //测试TextView_1的宽高
        textView.measure(w, h);
        int tempWidth = textView.getMeasuredWidth();
        LogUtils.e("宽度" + tempWidth);
        return tempWidth;

    }

    /**
     * 数据初始化
     */
    @Override
    public void initView() {

        // Every section starts hidden and is shown only when its data arrives in
        // onActivityReciveEvent.
        recyclerView.setVisibility(View.GONE);
        name_view.setVisibility(View.GONE);
        lineChart_view.setVisibility(View.GONE);
        lineChart1_view.setVisibility(View.GONE);
        lineChart2_view.setVisibility(View.GONE);

        titleBar.setLeftBtnIcon(R.mipmap.c5_fanhui);
        titleBar.setTitleText(getString(R.string.analyse));
        titleBar.setTitleTextColor(getResources().getColor(R.color.text9_color));
        // The title bar's left button closes the screen, as the separate back view does through
        // onClick.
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
        // hideLoading runs at the top of every reply; the reply to this request starts the loading
        // chain.
        showLoading();
        ScoreApi.loadProjects(AllAnalyseActivity.this, LoginHelper.getUserId(AllAnalyseActivity.this), "", "", "GET_PROJECTS3");

    }

    /**
     * 字符串拼接
     */
    private String joinProjectIds(List<ProjectBean.ProjectsBean> projectsBeans) {
        // Joins ids with underscores: ids 12, 15 and 20 build "12_15_20_", and the final substring
        // drops the trailing separator to give "12_15_20". The list must hold at least one
        // project, since the cut uses length minus one.
        StringBuilder builder = new StringBuilder();
        for (ProjectBean.ProjectsBean projectsBean : projectsBeans) {
            builder.append(projectsBean.getProjectid() + "_");
        }
        return builder.substring(0, builder.length() - 1);
    }


    /**
     * 加载全部科目-图表数据填充
     */
    private void fillFullMarkData(FullMarkOrder fullMarkOrder) {
        // Exam i becomes point (i, class rank) in values0 and (i, grade rank) in values1; each
        // rank is turned into text and parsed back, so a non-numeric value throws
        // NumberFormatException.
        ArrayList<Entry> values0 = new ArrayList<>();
        if (fullMarkOrder.getExamInfo().size() > 0) {
            for (int i = 0; i < fullMarkOrder.getExamInfo().size(); i++) {
                float a = Float.valueOf(fullMarkOrder.getExamInfo().get(i).getClassorder() + "");
                values0.add(new Entry(i, a));
            }
        }
        ArrayList<Entry> values1 = new ArrayList<>();
        if (fullMarkOrder.getExamInfo().size() > 0) {
            for (int i = 0; i < fullMarkOrder.getExamInfo().size(); i++) {
                float a = Float.valueOf(fullMarkOrder.getExamInfo().get(i).getGradeorder() + "");
                values1.add(new Entry(i, a));
            }
        }
        // When the chart already has data, the two existing sets take the new values and keep
        // their styling; notifyDataChanged recomputes the data's ranges and notifyDataSetChanged
        // makes the chart re-read them.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {


            LineDataSet set0 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
            set0.setValues(values0);
            set1.setValues(values1);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set0 = new LineDataSet(values0, "班级排名");
            // Both sets are plotted against the left axis, which initFullMarkChart inverts so that
            // rank 1 is drawn at the top.
            set0.setAxisDependency(YAxis.AxisDependency.LEFT);
            set0.setColor(Color.parseColor("#FF43C5"));
            set0.setCircleColor(Color.parseColor("#FF43C5"));
            set0.setCircleColorHole(Color.WHITE);
            set0.setLineWidth(2f);
            set0.setCircleRadius(2f);
            set0.setFillAlpha(65);
            set0.setDrawCircles(true);
            set0.setDrawCircleHole(true);
            set0.setFillColor(Color.parseColor("#FF43C5"));
            set0.setHighLightColor(Color.rgb(244, 117, 117));
            set0.setDrawValues(true);
            set0.setValueTextColor(Color.parseColor("#FF43C5"));

            LineDataSet set1 = new LineDataSet(values1, "年级排名");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#3A5FCD"));
            set1.setCircleColor(Color.parseColor("#3A5FCD"));
            set1.setLineWidth(2f);
            set1.setCircleRadius(2f);
            set1.setFillAlpha(65);
            set1.setDrawCircles(true);
            set1.setFillColor(Color.parseColor("#3A5FCD"));
            set1.setDrawCircleHole(false);
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawValues(true);
            set1.setValueTextColor(Color.parseColor("#3A5FCD"));

            // create a data object with the data sets
            LineData data = new LineData(set0, set1);
            data.setValueTextSize(9f);
            // Ranks are whole numbers, so each point's label drops the fraction: 3.0 is shown as
            // 3.
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return (int) value + "";
                }
            });

            // set data
            this.lineChart.setData(data);
        }

    }

    /**
     * 加载全部科目-图表配置
     */
    private void initFullMarkChart(FullMarkOrder fullMarkOrder, final List<String> labels) {
        // Sets up touch, legend and axes on the first chart and fills it through fillFullMarkData;
        // labels holds one short label per exam, indexed by each entry's x value.
        lineChart.getDescription().setEnabled(false);

        // enable touch gestures
        lineChart.setTouchEnabled(true);

        // enable scaling and dragging
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);

        lineChart.setPinchZoom(true);
        //填充视图数据
        fillFullMarkData(fullMarkOrder);

        //设置比例图标示
        Legend mLegend = lineChart.getLegend();  //设置比例图
        mLegend.setForm(Legend.LegendForm.SQUARE);  //设置比例图的形状，默认是方形
        mLegend.setTextSize(11f);//字体
        mLegend.setTextColor(Color.BLACK);//颜色
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);

        //XAxis
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(2);
        // Maps an x value to its exam label and returns an empty string outside 0 to labels.size()
        // - 1; with labels "1", "2", "3", x = 2 shows "3".
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if ((value < 0) || (value > labels.size() - 1)) {
                    return "";
                } else {
                    return labels.get((int) value);
                }
            }
        });
        xAxis.setAvoidFirstLastClipping(true);

        //Y_Left
        YAxis leftAxis = lineChart.getAxisLeft();
        // The left axis runs from 0 to the reply's maximum rank and is inverted, so better ranks
        // are drawn higher: with maxOrder 50, rank 1 is near the top and rank 50 is at the bottom.
        leftAxis.setAxisMaximum(Double.valueOf(fullMarkOrder.getMaxOrder() * 1.00d).floatValue());
        leftAxis.setAxisMinimum(Double.valueOf(0 + "").floatValue());
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setInverted(true);

        //Y右侧竖向线
        YAxis rightAxis = lineChart.getAxisRight();
        // The right axis draws no labels or grid, leaving the left rank scale as the only one
        // shown.
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setDrawLabels(false);

        lineChart.setExtraTopOffset(30);
        lineChart.setExtraBottomOffset(10);

        lineChart.animateX(1000);

        lineChart.invalidate();

    }


    /**
     * 加载单科对比
     */
    private void initScoreSubjects(final MyScoreBean myScoreBean) {
        // Makes a new monthBeans list and a new adapter on each call, so earlier tabs are dropped.
        // Each scored paper becomes a tab that carries its subject id, which onRaiseSearchClick
        // later sends with the subject requests.
        monthBeans = new ArrayList<>();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        monthAdapter = new RaiseSearchAdapter(this, monthBeans, this);
        recyclerView.setAdapter(monthAdapter);
        MonthBean monthBean = new MonthBean();
        // The first tab is a synthetic "all subjects" entry with id -1, selected by default.
        // onRaiseSearchClick recognises it by its name, not by its id.
        monthBean.setId(-1);
        monthBean.setName("全部科目");
        monthBean.setClick(true);
        monthBeans.add(monthBean);
        for (int i = 0; i < myScoreBean.getScoreList().size(); i++) {
            MonthBean monthBean1 = new MonthBean();
            monthBean1.setId(myScoreBean.getScoreList().get(i).getSubjectid());
            monthBean1.setName(myScoreBean.getScoreList().get(i).getPapername());
            monthBean1.setClick(false);
            monthBeans.add(monthBean1);
        }
        monthAdapter.notifyDataSetChanged();
        // Loading is shown again because hideLoading already ran for the score reply; the
        // all-subjects reply hides it.
        showLoading();
        //加载全部科目
        OrderApi.loadFullMarkOrder(this, LoginHelper.getUserId(this), joinProjectIds(projectBean.getProjects()));
    }

    /***
     * 展示每科的知识点
     */
    private void showKnowledgeTable(PaperKnowledge paperKnowledge) {
        // Rebuilds the knowledge table: a header row, a left column of knowledge point names, a
        // right column of averages, and between them a grid of score rates with one column per
        // compared exam. Each part is cleared first because the table is rebuilt on every subject
        // reply.
        lineChart2_header.removeAllViews();
        // The header has size + 2 cells: index -1 is the point-name heading, 0 to size - 1 are the
        // exam names, and index size is the average heading; with 3 exams i runs from -1 to 3,
        // giving 5 cells.
        for (int i = -1; i <= projectBean.getProjects().size(); i++) {
            View layout_table = View.inflate(this, R.layout.layout_table_header, null);
            TextView tv = layout_table.findViewById(R.id.table1_name);
            if (i == -1) {
                tv.setText(paperKnowledge.getTableHead().getPointname());
            } else if (i == projectBean.getProjects().size()) {
                tv.setText(paperKnowledge.getTableHead().getDflAvg());
            } else {
                tv.setText(projectBean.getProjects().get(i).getProjectname());
            }
            // A tap on a header cell whose unconstrained width exceeds 120dp shows the full text
            // as a toast and sets an end ellipsis.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (measureTextWidth(tv) > DisplayUtils.dp2px(AllAnalyseActivity.this, 120f)) {
                        showToast(tv.getText().toString());
                        tv.setEllipsize(TextUtils.TruncateAt.END);//在controller中设置最后显示的省略号
                    }
                }
            });
            tv.setTextColor(getResources().getColor(R.color.blue2_color));
            lineChart2_header.addView(layout_table);

        }
        lineChart2_header.setBackgroundColor(getResources().getColor(R.color.blue1_color));
        lineChart2_left.removeAllViews();
        // One name cell per knowledge point, in the same order as the grid rows and the right
        // column.
        for (int i = 0; i < paperKnowledge.getTableData().size(); i++) {
            View layout_table = View.inflate(this, R.layout.layout_table_header, null);
            TextView tv_knowledge = layout_table.findViewById(R.id.table1_name);
            tv_knowledge.setText(paperKnowledge.getTableData().get(i).getPointname());
            tv_knowledge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String string = tv_knowledge.getText().toString();
                    if (measureTextWidth(tv_knowledge) > DisplayUtils.dp2px(AllAnalyseActivity.this, 120f)) {
                        showToast(string);
                        tv_knowledge.setText(string);
                        tv_knowledge.setEllipsize(TextUtils.TruncateAt.END);//在controller中设置最后显示的省略号
                    }
                }
            });
            lineChart2_left.addView(layout_table);
        }

        lineChart2_right.removeAllViews();
        // One average cell per knowledge point, lined up with the rows of the left column.
        for (int i = 0; i < paperKnowledge.getTableData().size(); i++) {
            View layout_table = View.inflate(this, R.layout.layout_table_header, null);
            TextView tv = layout_table.findViewById(R.id.table1_name);
            tv.setText(paperKnowledge.getTableData().get(i).getDflAvg() + "");
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String string = tv.getText().toString();
                    if (measureTextWidth(tv) > DisplayUtils.dp2px(AllAnalyseActivity.this, 120f)) {
                        showToast(string);
                        tv.setText(string);
                        tv.setEllipsize(TextUtils.TruncateAt.END);//在controller中设置最后显示的省略号
                    }
                }
            });
            lineChart2_right.addView(layout_table);
        }
        /*
         * 知识点对应每个科目的掌握率
         */
        tableProjects = new ArrayList<>();
        tableProjects.clear();
        // For each knowledge point, list_projects gets one empty cell per compared exam, and every
        // cell whose exam id matches one of the point's projects takes that id and its rate.
        // Clearing list_projects for the next point leaves earlier rows intact, because
        // tableProjects holds the cell objects themselves. Example: exams A, B and C with data
        // only for A and C give cells (A, rate), (empty), (C, rate).
        List<PaperKnowledge.TableDataBean.ProjectsBean> list_projects = new ArrayList<>();
        for (int i = 0; i < paperKnowledge.getTableData().size(); i++) {
            list_projects.clear();
            for (int j = 0; j < projectBean.getProjects().size(); j++) {
                list_projects.add(new PaperKnowledge.TableDataBean.ProjectsBean());
            }
            for (int q = 0; q < projectBean.getProjects().size(); q++) {
                for (int j = 0; j < paperKnowledge.getTableData().get(i).getProjects().size(); j++) {
                    String p_id = paperKnowledge.getTableData().get(i).getProjects().get(j).getProjectid();
                    if (projectBean.getProjects().get(q).getProjectid().equals(p_id)) {
                        list_projects.get(q).setProjectid(p_id);
                        list_projects.get(q).setDfl(paperKnowledge.getTableData().get(i).getProjects().get(j).getDfl());
                    }
                }

            }
            for (int k = 0; k < list_projects.size(); k++) {
                tableProjects.add(list_projects.get(k));
            }

        }


        // The span count equals the number of exams, so the flat tableProjects list wraps into one
        // row per knowledge point, lined up with the left and right columns.
        GridLayoutManager layoutManager_1 = new GridLayoutManager(this, projectBean.getProjects().size());
        lineChart2.setLayoutManager(layoutManager_1);
        // Nested scrolling is off so the grid moves with the outer NestedScrollView.
        lineChart2.setNestedScrollingEnabled(false);
        BaseQuickAdapter<PaperKnowledge.TableDataBean.ProjectsBean, BaseViewHolder> adapter = new BaseQuickAdapter<PaperKnowledge.TableDataBean.ProjectsBean, BaseViewHolder>(R.layout.layout_table_header, tableProjects) {
            protected void convertProject(BaseViewHolder helper, PaperKnowledge.TableDataBean.ProjectsBean item) {

                TextView tv_knowledge = helper.getView(R.id.table1_name);
                // A cell that no project matched has no project id and a zero rate, and shows "-";
                // a matched cell shows its rate, even when that rate is 0.
                if (item.getDfl() == 0 && StringUtils.isEmpty(item.getProjectid())) {
                    tv_knowledge.setText("-");
                } else {
                    tv_knowledge.setText(item.getDfl() + "");
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, PaperKnowledge.TableDataBean.ProjectsBean item) {
                convertProject(helper, item);
            }
        };
        lineChart2.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * 加载单科图表数据填充
     */
    private void fillHistoryData(PepaerHistoryOrder pepaerHistoryOrder, String papername) {
        // Same point layout as fillFullMarkData, for the chosen subject: exam i gives (i, class
        // rank) and (i, grade rank).
        ArrayList<Entry> values0 = new ArrayList<>();
        if (pepaerHistoryOrder.getTableInfo().size() > 0) {
            for (int i = 0; i < pepaerHistoryOrder.getTableInfo().size(); i++) {
                float a = Float.valueOf(pepaerHistoryOrder.getTableInfo().get(i).getClassOrder() + "");
                values0.add(new Entry(i, a));
            }
        }
        ArrayList<Entry> values1 = new ArrayList<>();
        if (pepaerHistoryOrder.getTableInfo().size() > 0) {
            for (int i = 0; i < pepaerHistoryOrder.getTableInfo().size(); i++) {
                float a = Float.valueOf(pepaerHistoryOrder.getTableInfo().get(i).getGradeOrder() + "");
                values1.add(new Entry(i, a));
            }
        }

        // When the two existing sets are reused, their legend labels are reset as well as their
        // values, because papername changes with the selected tab.
        if (lineChart1.getData() != null &&
                lineChart1.getData().getDataSetCount() > 0) {


            LineDataSet set0 = (LineDataSet) lineChart1.getData().getDataSetByIndex(0);
            LineDataSet set1 = (LineDataSet) lineChart1.getData().getDataSetByIndex(1);
            set0.setValues(values0);
            set1.setValues(values1);
            set0.setLabel(papername + "班级排名");
            set1.setLabel(papername + "年级排名");
            lineChart1.getData().notifyDataChanged();
            lineChart1.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set0 = new LineDataSet(values0, papername + "班级排名");
            set0.setAxisDependency(YAxis.AxisDependency.LEFT);
            set0.setColor(Color.parseColor("#FFAB57"));
            set0.setCircleColor(Color.parseColor("#FFAB57"));
            set0.setCircleColorHole(Color.WHITE);
            set0.setLineWidth(2f);
            set0.setCircleRadius(2f);
            set0.setDrawCircles(true);
            set0.setFillAlpha(65);
            set0.setFillColor(Color.parseColor("#FFAB57"));
            set0.setHighLightColor(Color.rgb(244, 117, 117));
            set0.setDrawCircleHole(true);
            set0.setDrawValues(true);
            set0.setValueTextColor(Color.parseColor("#FFAB57"));

            LineDataSet set1 = new LineDataSet(values1, papername + "年级排名");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#43D0FF"));
            set1.setCircleColor(Color.parseColor("#43D0FF"));
            set1.setCircleColorHole(Color.WHITE);
            set1.setLineWidth(2f);
            set1.setCircleRadius(2f);
            set1.setFillAlpha(65);
            set1.setDrawCircles(true);
            set1.setFillColor(Color.parseColor("#43D0FF"));
            set1.setDrawCircleHole(true);
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawValues(true);
            set1.setValueTextColor(Color.parseColor("#43D0FF"));

            // create a data object with the data sets
            LineData data = new LineData(set0, set1);
            data.setValueTextSize(9f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return (int) value + "";
                }
            });

            // set data
            this.lineChart1.setData(data);
        }

    }

    /**
     * 加载单科图表配置
     */

    private void initHistoryChart(PepaerHistoryOrder pepaerHistoryOrder, final List<String> labels, String papername) {
        // Configures the single-subject chart the same way as the all-subjects chart, with legend
        // labels prefixed by papername; unlike that chart, it adds no extra top or bottom offset.
        lineChart1.getDescription().setEnabled(false);

        // enable touch gestures
        lineChart1.setTouchEnabled(true);

        // enable scaling and dragging
        lineChart1.setDragDecelerationFrictionCoef(0.9f);
        lineChart1.setDragEnabled(true);
        lineChart1.setScaleEnabled(true);
        lineChart1.setDrawGridBackground(false);
        lineChart1.setHighlightPerDragEnabled(true);

        lineChart1.setPinchZoom(true);
        //填充视图数据
        fillHistoryData(pepaerHistoryOrder, papername);

        //设置比例图标示
        Legend mLegend = lineChart1.getLegend();  //设置比例图
        mLegend.setForm(Legend.LegendForm.SQUARE);  //设置比例图的形状，默认是方形
        mLegend.setTextSize(11f);//字体
        mLegend.setTextColor(Color.BLACK);//颜色
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);

        //XAxis
        XAxis xAxis = lineChart1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(2);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if ((value < 0) || (value > labels.size() - 1)) {
                    return "";
                } else {
                    return labels.get((int) value);
                }
            }
        });
        xAxis.setAvoidFirstLastClipping(true);

        //Y_Left
        YAxis leftAxis = lineChart1.getAxisLeft();
        // As in the first chart, the inverted axis spans 0 to the reply's maximum rank, so rank 1
        // is drawn at the top.
        leftAxis.setAxisMaximum(Double.valueOf(pepaerHistoryOrder.getMaxOrder() * 1.00d).floatValue());
        leftAxis.setAxisMinimum(Double.valueOf(0 + "").floatValue());
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setInverted(true);

        //Y右侧竖向线
        YAxis rightAxis = lineChart1.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setDrawLabels(false);

        lineChart1.animateX(1000);

        lineChart1.invalidate();

    }


    /**
     * 显示考试名称
     */
    private void showProjectNames(ProjectBean projectBeans) {
        // Stores the exam list for later requests, then joins the exam names with "、" after the
        // prefix and cuts the trailing separator: names X and Y give "对比考试名称：X、Y".
        projectBean = projectBeans;
        String temp = "对比考试名称：";
        for (int i = 0; i < projectBeans.getProjects().size(); i++) {
            temp += projectBeans.getProjects().get(i).getProjectname() + "、";
        }
        name.setText(temp.substring(0, temp.length() - 1));

        // Scores are requested for the first exam only; its papers become the subject tabs.
        ScoreApi.loadMyScore(AllAnalyseActivity.this, LoginHelper.getUserId(AllAnalyseActivity.this), projectBeans.getProjects().get(0).getProjectid() + "", "GET_MY_SCORE1");
    }

    /**
     * Every reply arrives here; loading is hidden first, then the event type picks the handler.
     * Code 1 means success, and the data is cast to the type that request returns; any other code
     * shows the reply's message as a toast. A successful reply with null data changes nothing.
     */
    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        hideLoading();

        if (event.getEventType().equals("GET_FULL_MARK_ORDER")) {
            // A reply that arrives after a subject tab was selected is not shown.
            if (!TextUtils.isEmpty(selectedMonthName)) {
                return;
            }
            if (event.getCode() == 1) {
                FullMarkOrder fullMarkOrder = (FullMarkOrder) event.getData();
                if (fullMarkOrder != null) {
                    // orderShow "1" selects the ranking title; any other value selects the
                    // position title.
                    if (fullMarkOrder.getOrderShow().equals("1")) {
                        tvScoreHistory.setText("历次成绩排名统计");
                    } else {
                        tvScoreHistory.setText("历次成绩位置统计");
                    }
                    lineChart_view.setVisibility(View.VISIBLE);
                    List<String> names = new ArrayList<>();
                    List<String> tems = new ArrayList<>();
                    // The x axis gets short numbers while the list below pairs each number with
                    // the exam name: names A and B give labels "1" and "2" and list rows "1：A" and
                    // "2：B".
                    for (int i = 0; i < fullMarkOrder.getProjectnameList().size(); i++) {
                        names.add((i + 1) + "");
                        tems.add((i + 1) + "：" + fullMarkOrder.getProjectnameList().get(i));
                    }

                    initFullMarkChart(fullMarkOrder, names);//加载全部科目-图表
                    initFullMarkList(tems);
                    lineChart.notifyDataSetChanged();
                }
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("GET_PROJECTS3")) {
            if (event.getCode() == 1) {
                ProjectBean projectBean = (ProjectBean) event.getData();
                if (projectBean != null) {
                    // The name row is made visible before showProjectNames fills it and sends the
                    // score request.
                    name_view.setVisibility(View.VISIBLE);
                    showProjectNames(projectBean);
                }
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("GET_MY_SCORE1")) {
            if (event.getCode() == 1) {
                MyScoreBean myScoreBean = (MyScoreBean) event.getData();
                if (myScoreBean != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                    initScoreSubjects(myScoreBean);
                }
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("GET_PAPER_HISTORY_ORDER")) {
            // Only the reply to the latest request is shown, and only while a subject tab is selected.
            pendingHistoryRequests = Math.max(0, pendingHistoryRequests - 1);
            // The count drops before the checks, so skipped replies still count down. Example: two
            // quick subject clicks raise it to 2; the first reply leaves 1 and is skipped, and the
            // second leaves 0 and is drawn. Math.max keeps the count from going below zero.
            if (pendingHistoryRequests > 0 || TextUtils.isEmpty(selectedMonthName)) {
                return;
            }
            if (event.getCode() == 1) {
                PepaerHistoryOrder pepaerHistoryOrder = (PepaerHistoryOrder) event.getData();
                if (pepaerHistoryOrder != null) {
                    if (pepaerHistoryOrder.getOrderShow().equals("1")) {
                        tvDankeHistory.setText("历次考试单科排名统计");
                    } else {
                        tvDankeHistory.setText("历次考试单科位置统计");
                    }
                    lineChart1_view.setVisibility(View.VISIBLE);
                    List<String> names = new ArrayList<>();
                    List<String> tems = new ArrayList<>();
                    for (int i = 0; i < pepaerHistoryOrder.getProjectName().size(); i++) {
                        names.add((i + 1) + "");
                        tems.add((i + 1) + "：" + pepaerHistoryOrder.getProjectName().get(i));
                    }
                    // selectedMonthName becomes the legend prefix, so the labels name the tab that
                    // is selected when the reply is drawn.
                    initHistoryChart(pepaerHistoryOrder, names, selectedMonthName);
                    initHistoryList(tems);
                    lineChart1.notifyDataSetChanged();
                }
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("GET_KNOWLEDGE_ORDER")) {
            // Counted and filtered the same way as the history replies.
            pendingKnowledgeRequests = Math.max(0, pendingKnowledgeRequests - 1);
            if (pendingKnowledgeRequests > 0 || TextUtils.isEmpty(selectedMonthName)) {
                return;
            }
            if (event.getCode() == 1) {
                PaperKnowledge paperKnowledge = (PaperKnowledge) event.getData();
                // An empty knowledge list leaves the table hidden, since onRaiseSearchClick hid
                // it.
                if (paperKnowledge != null && paperKnowledge.getTableData() != null && paperKnowledge.getTableData().size() != 0) {
                    lineChart2_view.setVisibility(View.VISIBLE);
                    showKnowledgeTable(paperKnowledge);
                }
            } else {
                showToast(event.getMessage());
            }
        }
    }


    /***
     * 全部课目 科目列表
     */
    private void initFullMarkList(List<String> list) {
        // Shows one row per numbered exam name in a vertical list; each reply builds a new
        // adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        GridLayoutManager layoutManager_1 = new GridLayoutManager(this, 3);
        lineChart_list.setLayoutManager(layoutManager);
        lineChart_list.setNestedScrollingEnabled(false);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_all_anylse_text, list) {
            protected void convertText(BaseViewHolder helper, String item) {
                TextView textView = helper.getView(R.id.text_tv);
                textView.setText(item);

            }

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                convertText(helper, item);
            }
        };
        lineChart_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /***
     * 单科对比 科目列表
     */
    private void initHistoryList(List<String> list) {
        // Same list as initFullMarkList, for the single-subject section.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        GridLayoutManager layoutManager_1 = new GridLayoutManager(this, 3);
        lineChart1_list.setLayoutManager(layoutManager);
        lineChart1_list.setNestedScrollingEnabled(false);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_all_anylse_text, list) {
            protected void convertText(BaseViewHolder helper, String item) {
                TextView textView = helper.getView(R.id.text_tv);
                textView.setText(item);

            }

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                convertText(helper, item);
            }
        };
        lineChart1_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRaiseSearchClick(MonthBean monthBean, int position) {
        // Clearing selectedMonthName first makes single-subject replies still in flight be
        // skipped, unless a subject tab sets the name again below.
        selectedMonthName = "";
        // Only the tab at the clicked position stays marked as selected.
        for (int i = 0; i < monthBeans.size(); i++) {
            if (i == position) {
                monthBeans.get(i).setClick(true);
            } else {
                monthBeans.get(i).setClick(false);
            }
        }
        monthAdapter.notifyDataSetChanged();
        showLoading();
        // All three sections hide until the new replies show the ones that apply.
        lineChart_view.setVisibility(View.GONE);
        lineChart1_view.setVisibility(View.GONE);
        lineChart2_view.setVisibility(View.GONE);


        // The synthetic tab is matched by name and reloads the all-subjects ranks; that reply is
        // drawn only because selectedMonthName stays empty on this path.
        if ("全部科目".equals(monthBean.getName())) {
            OrderApi.loadFullMarkOrder(this, LoginHelper.getUserId(this), joinProjectIds(projectBean.getProjects()));
        } else {
            // Each counter is raised before its request is sent, so the matching reply can lower
            // it; both requests send the tab's subject id and the joined exam ids.
            selectedMonthName = monthBean.getName();
            //加载历次成绩和对比某科
            pendingHistoryRequests++;
            OrderApi.loadPaperHistoryOrder(this, LoginHelper.getUserId(this), monthBean.getId() + "", joinProjectIds(projectBean.getProjects()));
            //加载单科知识点
            pendingKnowledgeRequests++;
            OrderApi.loadKnowledgeOrder(this, LoginHelper.getUserId(this), monthBean.getId() + "", joinProjectIds(projectBean.getProjects()));
        }
    }

    //分享按钮防重复回调
    void enableShareView() {
        // Called from the delayed task in onClick so the share button takes clicks again.
        share_view.setClickable(true);
    }

    @OnClick({R.id.back, R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share: {
                // The share button stays unclickable for 2000 ms, so one tap cannot start a second
                // capture straight after the first.
                share_view.setClickable(false);
                // The file name puts the current time in milliseconds before "screenshot.jpg" in
                // the external storage root, so separate captures get separate names.
                String fileName = Environment.getExternalStorageDirectory().getPath() + File.separator + System.currentTimeMillis() + "screenshot.jpg";
                ScreenshotUtils.captureScrollView(this, scrollView, fileName);
                // new Handler() uses the looper of the thread running onClick, so enableShareView
                // runs on the UI thread after the delay.
                new Handler().postDelayed(() -> enableShareView(), 2000L);
            }
            break;
        }
    }

}
