/*
 * Shows the logged-in user's score analysis for one paper. The project name, paper name and score
 * come from the launching intent, and two requests fetch a per-item table and a
 * per-knowledge-point table. onActivityReciveEvent takes each result by event type and, for a
 * non-empty list, reveals the matching section and fills its RecyclerView through showItemTable or
 * showKnowledgeTable. Both tables put two blank placeholder rows first, so position 0 is a title
 * row, position 1 is the column header and data starts at position 2. onClick handles back, a
 * screenshot of the scroll view for sharing, and opening SubjectActivity with the same extras.
 */
package com.drametro.wuyuexin.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.Knowlage;
import com.drametro.wuyuexin.model.Knowlages;
import com.drametro.wuyuexin.model.PerProject;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.ScoreApi;
import com.drametro.wuyuexin.tools.DisplayUtils;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.ScreenshotUtils;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.widget.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人成绩分析
 */
public class PerAnalyseActivity extends BaseActivity {

    @BindView(R.id.titles)
    TitleBar titleBar;
    @BindView(R.id.analyse_name)
    TextView name;
    @BindView(R.id.analyse_name1)
    TextView name1;
    @BindView(R.id.analyse_name2)
    TextView name2;
    /**
     * table1 and table2 wrap the two tables; they are made visible only when their list has data.
     */
    @BindView(R.id.analyse_barchart_view)
    View table1;
    @BindView(R.id.analyse_knowlege_view)
    View table2;
    @BindView(R.id.bottom_analyse)
    View bottomView;
    @BindView(R.id.analyse_barchart_recycle)
    RecyclerView recyclerView1;
    @BindView(R.id.analyse_knowlege_recycle)
    RecyclerView recyclerView2;

    @BindView(R.id.share)
    View share_view;
    @BindView(R.id.analyse_barchart_scorll)
    NestedScrollView scrollView;


    /**
     * Re-enables the share button that onClick disables while a screenshot is being taken.
     */
    void enableShareView() {
        share_view.setClickable(true);
    }

    /**
     * Both lists are rebuilt on each show call and include the two placeholder entries, so their
     * size is the data count plus two.
     */
    private List<PerProject.ItemInfoBean> itemInfos;
    private List<Knowlages> knowlages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the bound views, so the content view has to be in place before it runs.
        setContentView(R.layout.activity_analyse_per);

    }

    @Override
    public void initView() {

        titleBar.setLeftBtnIcon(R.mipmap.c5_fanhui);
        titleBar.setTitleText(getString(R.string.per_analyse));
        titleBar.setTitleTextColor(getResources().getColor(R.color.text9_color));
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
        name.setText(getIntent().getStringExtra("project_name"));
        // getStringExtra gives null for a missing extra; here that would show the text null
        // followed by the full-width colon.
        name1.setText(getIntent().getStringExtra("paper_name") + "：");
        name2.setText(getIntent().getStringExtra("paper_score"));

        // One loading indicator covers both requests. onActivityReciveEvent hides it on the first
        // event of either type, so it can disappear while the other result is still outstanding.
        showLoading();
        ScoreApi.loadErrorList(this,
                LoginHelper.getUserId(PerAnalyseActivity.this), getIntent().getStringExtra("project_id"), getIntent().getStringExtra("paper_id"));
        ScoreApi.loadKnowledgeList(this,
                LoginHelper.getUserId(PerAnalyseActivity.this), getIntent().getStringExtra("project_id"), getIntent().getStringExtra("paper_id"));


    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        hideLoading();
        if (event.getEventType().equals("GET_ERROR_LIST")) {
            // A code of 1 counts as success; any other code shows the event's message instead. A
            // successful but missing or empty list leaves the section's visibility untouched.
            if (event.getCode() == 1) {

                // The data is cast according to the event type, so each type has to carry its
                // matching model.
                PerProject res = (PerProject) event.getData();
                if (res != null && res.getItemInfo() != null && res.getItemInfo().size() != 0) {
                    table1.setVisibility(View.VISIBLE);
                    showItemTable(res);
                }

            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("GET_KNOWLEDGE_LIST")) {
            // Same handling as the error list, for the knowledge-point table.
            if (event.getCode() == 1) {
                Knowlage res = (Knowlage) event.getData();
                if (res != null && res.getPointInfo() != null && res.getPointInfo().size() != 0) {
                    table2.setVisibility(View.VISIBLE);
                    showKnowledgeTable(res);
                }
            } else {
                showToast(event.getMessage());
            }
        }
    }

    @OnClick({R.id.back, R.id.share, R.id.bottom_analyse})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:

                finish();
                break;
            case R.id.share:
                // Disabled first so a second tap cannot start another capture while this one is in
                // progress; enableShareView turns it back on.
                share_view.setClickable(false);
                //获取截图路径
                String imagePath = Environment.getExternalStorageDirectory().getPath()//获取内存卡路径
                        + File.separator + System.currentTimeMillis() + "screenshot.jpg";


                //截图
                ScreenshotUtils.captureScrollView(this, scrollView, imagePath);

                // The image path is the external storage root, a separator, the current time in
                // milliseconds and screenshot.jpg with no separator in between, e.g.
                // root/1234screenshot.jpg, so each tap writes a new file. The runnable is posted
                // 2000 ms later on a Handler bound to the current thread's looper.
                new Handler().postDelayed(PerAnalyseRunnable.create(this), 2000);

                break;
            case R.id.bottom_analyse:
                // Forwards the four extras unchanged. project_name is read back from the displayed
                // text, trimmed, so a missing extra arrives as an empty string rather than null.
                Intent intent = new Intent();
                intent.putExtra("project_id", getIntent().getStringExtra("project_id"));
                intent.putExtra("paper_id", getIntent().getStringExtra("paper_id"));
                intent.putExtra("paper_name", getIntent().getStringExtra("paper_name"));
                intent.putExtra("paper_score", getIntent().getStringExtra("paper_score"));
                intent.putExtra("project_name", name.getText().toString().trim());
                intent.setClass(PerAnalyseActivity.this, SubjectActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Measuring with UNSPECIFIED specs makes the TextView report the width its text wants with no
     * limit, not the width it was laid out at, which is what lets callers tell whether the text
     * overflows. The result is in pixels and is also logged.
     */
    private int measureTextWidth(TextView textView) {
        int widthMeasureSpac = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpac = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasureSpac, heightMeasureSpac);
        int txtViewWidth = textView.getMeasuredWidth();
        LogUtils.e("宽度" + txtViewWidth + "");
        return txtViewWidth;
    }

    /**
     * Builds the rows as two blank beans followed by every item from res; three items give five
     * rows at positions 0 to 4. Position 0 hides both its title and its content, position 1 shows
     * the header labels from res.getTableHead() in blue, and each later position shows one item's
     * six values.
     */
    private void showItemTable(final PerProject res) {
        itemInfos = new ArrayList<>();
        itemInfos.add(new PerProject.ItemInfoBean());
        itemInfos.add(new PerProject.ItemInfoBean());
        for (int i = 0; i < res.getItemInfo().size(); i++) {
            itemInfos.add(res.getItemInfo().get(i));
        }

        LinearLayoutManager ll = new LinearLayoutManager(PerAnalyseActivity.this, OrientationHelper.VERTICAL, false);
        recyclerView1.setLayoutManager(ll);
        // Nested scrolling is turned off so the list does not scroll on its own inside the
        // NestedScrollView and moves with the outer scroll instead.
        recyclerView1.setNestedScrollingEnabled(false);

        BaseQuickAdapter<PerProject.ItemInfoBean, BaseViewHolder> adapter = new BaseQuickAdapter<PerProject.ItemInfoBean, BaseViewHolder>(R.layout.layout_per_table1, itemInfos) {
            @Override
            protected void convert(final BaseViewHolder helper, final PerProject.ItemInfoBean item) {
                TextView title = helper.getView(R.id.table1_title);
                View content = helper.getView(R.id.table1_content);
                // The row kind is chosen by adapter position, not by the item, which is why the
                // placeholder beans are never read.
                int pos = helper.getAdapterPosition();
                switch (pos) {
                    case 0:
                        title.setVisibility(View.GONE);
                        content.setVisibility(View.GONE);
                        title.setText(res.getPapername());
                        title.setBackgroundColor(getResources().getColor(R.color.bill_bg));
                        break;
                    case 1:
                        title.setVisibility(View.GONE);
                        content.setVisibility(View.VISIBLE);
                        helper.setText(R.id.table1_name1, res.getTableHead().getItemName());
                        helper.setText(R.id.table1_name2, res.getTableHead().getDf());
                        helper.setText(R.id.table1_name3, res.getTableHead().getClassAvg());
                        helper.setText(R.id.table1_name4, res.getTableHead().getDfl());
                        helper.setText(R.id.table1_name5, res.getTableHead().getFullmark());
                        helper.setText(R.id.table1_name6, res.getTableHead().getDvalue());
                        content.setBackgroundColor(getResources().getColor(R.color.blue1_color));
                        ((TextView) helper.getView(R.id.table1_name1)).setTextColor(getResources().getColor(R.color.blue2_color));
                        ((TextView) helper.getView(R.id.table1_name2)).setTextColor(getResources().getColor(R.color.blue2_color));
                        ((TextView) helper.getView(R.id.table1_name3)).setTextColor(getResources().getColor(R.color.blue2_color));
                        ((TextView) helper.getView(R.id.table1_name4)).setTextColor(getResources().getColor(R.color.blue2_color));
                        ((TextView) helper.getView(R.id.table1_name5)).setTextColor(getResources().getColor(R.color.blue2_color));
                        ((TextView) helper.getView(R.id.table1_name6)).setTextColor(getResources().getColor(R.color.blue2_color));
                        break;
                    default:
                        title.setVisibility(View.GONE);
                        content.setVisibility(View.VISIBLE);
                        helper.setText(R.id.table1_name1, item.getItemName());
                        // Appending an empty string turns each value into its text form before it
                        // is set.
                        helper.setText(R.id.table1_name2, item.getDf() + "");
                        helper.setText(R.id.table1_name3, item.getClassAvg() + "");
                        helper.setText(R.id.table1_name4, item.getDfl() + "");
                        helper.setText(R.id.table1_name5, item.getFullmark() + "");
                        helper.setText(R.id.table1_name6, item.getDvalue() + "");
                        break;
                }

                // Attached on every row, the header included. A tap shows the full name in a toast
                // and sets end ellipsizing when the name's unconstrained width exceeds 120 dp
                // converted to pixels. For example, where 120 dp is 360 px, a name measuring 400
                // px triggers it and one measuring 300 px does nothing.
                helper.getView(R.id.table1_name1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = ((TextView) helper.getView(R.id.table1_name1)).getText().toString();

                        if (measureTextWidth(((TextView) helper.getView(R.id.table1_name1))) > DisplayUtils.dipToPx(PerAnalyseActivity.this, 120.0F)) {
                            showToast(s);
                            helper.setText(R.id.table1_name1, s);
                            ((TextView) helper.getView(R.id.table1_name1)).setEllipsize(TextUtils.TruncateAt.END);
                        }
                    }
                });
            }
        };
        recyclerView1.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Flattens the knowledge points into one row per item. Each row copies the item's own id and
     * scores and repeats its point's name, grasp degrees and item length. Two points with three
     * and one items give four data rows, six with the placeholders.
     */
    private void showKnowledgeTable(final Knowlage res) {
        knowlages = new ArrayList<>();
        knowlages.add(new Knowlages());
        knowlages.add(new Knowlages());
        for (int i = 0; i < res.getPointInfo().size(); i++) {
            // A point whose iteminfo list is empty adds no rows, so if no point has items the
            // table shows only its header.
            for (int j = 0; j < res.getPointInfo().get(i).getIteminfo().size(); j++) {
                Knowlages k = new Knowlages();
                k.setAvgGraspDegree(res.getPointInfo().get(i).getAvgGraspDegree());
                k.setDf(res.getPointInfo().get(i).getIteminfo().get(j).getDf());
                k.setDfl(res.getPointInfo().get(i).getIteminfo().get(j).getDfl());
                k.setFullmark(res.getPointInfo().get(i).getIteminfo().get(j).getFullmark());
                k.setGraspDegree(res.getPointInfo().get(i).getGraspDegree());
                k.setItemAvg(res.getPointInfo().get(i).getIteminfo().get(j).getItemAvg());
                k.setItemid(res.getPointInfo().get(i).getIteminfo().get(j).getItemid());
                k.setItemlength(res.getPointInfo().get(i).getItemlength());
                k.setPointname(res.getPointInfo().get(i).getPointname());
                knowlages.add(k);
            }
        }

        LinearLayoutManager ll = new LinearLayoutManager(PerAnalyseActivity.this, OrientationHelper.VERTICAL, false);
        recyclerView2.setLayoutManager(ll);
        recyclerView2.setNestedScrollingEnabled(false);

        BaseQuickAdapter<Knowlages, BaseViewHolder> adapter = new BaseQuickAdapter<Knowlages, BaseViewHolder>(R.layout.layout_per_table2, knowlages) {
            @Override
            protected void convert(final BaseViewHolder helper, final Knowlages item) {
                TextView title = helper.getView(R.id.table1_title);
                View content = helper.getView(R.id.table1_content);
                int pos = helper.getAdapterPosition();
                switch (pos) {
                    case 0:
                        title.setVisibility(View.GONE);
                        content.setVisibility(View.GONE);
                        // Unlike the item table, the title text here comes from the paper_name
                        // extra rather than from the response.
                        title.setText(getIntent().getStringExtra("paper_name"));
                        title.setBackgroundColor(getResources().getColor(R.color.bill_bg));
                        break;
                    case 1:
                        title.setVisibility(View.GONE);
                        content.setVisibility(View.VISIBLE);
                        // The eight header labels come from res.getTableHead(), in the same column
                        // order that the data rows below use.
                        helper.setText(R.id.table1_name1, res.getTableHead().getPointname());
                        helper.setText(R.id.table1_name2, res.getTableHead().getItemid());
                        helper.setText(R.id.table1_name3, res.getTableHead().getItemAvg());
                        helper.setText(R.id.table1_name4, res.getTableHead().getDf());
                        helper.setText(R.id.table1_name5, res.getTableHead().getAvgGraspDegree());
                        helper.setText(R.id.table1_name6, res.getTableHead().getDfl());
                        helper.setText(R.id.table1_name7, res.getTableHead().getFullmark());
                        helper.setText(R.id.table1_name8, res.getTableHead().getGraspDegree());
                        content.setBackgroundColor(getResources().getColor(R.color.blue1_color));
                        ((TextView) helper.getView(R.id.table1_name1)).setTextColor(getResources().getColor(R.color.blue2_color));
                        ((TextView) helper.getView(R.id.table1_name2)).setTextColor(getResources().getColor(R.color.blue2_color));
                        ((TextView) helper.getView(R.id.table1_name3)).setTextColor(getResources().getColor(R.color.blue2_color));
                        ((TextView) helper.getView(R.id.table1_name4)).setTextColor(getResources().getColor(R.color.blue2_color));
                        ((TextView) helper.getView(R.id.table1_name5)).setTextColor(getResources().getColor(R.color.blue2_color));
                        ((TextView) helper.getView(R.id.table1_name6)).setTextColor(getResources().getColor(R.color.blue2_color));
                        ((TextView) helper.getView(R.id.table1_name7)).setTextColor(getResources().getColor(R.color.blue2_color));
                        ((TextView) helper.getView(R.id.table1_name8)).setTextColor(getResources().getColor(R.color.blue2_color));
                        break;
                    default:
                        title.setVisibility(View.GONE);
                        content.setVisibility(View.VISIBLE);
                        helper.setText(R.id.table1_name1, item.getPointname());
                        helper.setText(R.id.table1_name2, item.getItemid() + "");
                        helper.setText(R.id.table1_name3, item.getItemAvg() + "");
                        helper.setText(R.id.table1_name4, item.getDf() + "");
                        helper.setText(R.id.table1_name5, item.getAvgGraspDegree() + "");
                        helper.setText(R.id.table1_name6, item.getDfl() + "");
                        helper.setText(R.id.table1_name7, item.getFullmark() + "");
                        helper.setText(R.id.table1_name8, item.getGraspDegree() + "");

                        // Here the name-tap listener is set only on data rows, so the header row
                        // has none. The width check and toast work as in the item table.
                        helper.getView(R.id.table1_name1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String s = ((TextView) helper.getView(R.id.table1_name1)).getText().toString();
                                if (measureTextWidth(((TextView) helper.getView(R.id.table1_name1))) > DisplayUtils.dipToPx(PerAnalyseActivity.this, 120.0F)) {
                                    showToast(s);
                                    helper.setText(R.id.table1_name1, s);
                                    ((TextView) helper.getView(R.id.table1_name1)).setEllipsize(TextUtils.TruncateAt.END);
                                }
                            }
                        });
                        break;
                }

            }
        };
        // Each call installs a fresh adapter over the newly built list, so a repeated result
        // replaces the whole table instead of appending to it.
        recyclerView2.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
