/*
 * Shows a user's projects, filtered by year and month, and opens a score screen for the chosen
 * project. initView builds the month strip, labels three year buttons with the current year and
 * the two years before it, and requests all projects. Each year or month click repeats the request
 * with a "year-month" filter, while the all button sends an empty filter. Every request uses the
 * event type GET_PROJECTS1, and the reply arrives in onActivityReciveEvent, which fills the
 * project list. selectedYear and monthList are shared between the click handlers, so a month click
 * reuses the year chosen last.
 */
package com.drametro.wuyuexin.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.constant.ConstantKey;
import com.drametro.wuyuexin.model.MonthBean;
import com.drametro.wuyuexin.model.ProjectBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.ScoreApi;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.adapter.MonthSearchAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Registers itself as the month adapter's listener, so onMonthClick receives taps on the month
 * strip.
 */
public class SearchMoreActivity extends BaseActivity implements MonthSearchAdapter.OnMonthClickListener {

    @BindView(R.id.search_back_view)
    View back;
    @BindView(R.id.search_view)
    View searchView;
    @BindView(R.id.search_clear)
    View delImage;
    @BindView(R.id.search_cancel)
    View search;

    @BindView(R.id.search_search_all)
    TextView allView;
    @BindView(R.id.search_search_all1)
    TextView all1View;

    @BindView(R.id.search_search_all2)
    TextView all2View;

    @BindView(R.id.search_search_all3)
    TextView all3View;
    @BindView(R.id.search_search_month)
    RecyclerView monthListView;
    @BindView(R.id.search_search_content_list)
    RecyclerView contentList;


    /**
     * Created once in initMonthList and handed to the adapter; fillMonthList clears and refills
     * this same instance, and onMonthClick flips its click flags.
     */
    private List<MonthBean> monthList;
    private MonthSearchAdapter monthAdapter;
    /**
     * Year taken from the label of the last year button clicked, or empty after the all button; it
     * is null until one of them is clicked, and it prefixes the month name to form the date
     * filter.
     */
    private String selectedYear;


    //展示项目列表
    private void showProjects(final ProjectBean projectBean){
        // A new layout manager and adapter are built on every reply, so the new results replace
        // the previous list instead of being appended.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        contentList.setLayoutManager(linearLayoutManager);
        BaseQuickAdapter<ProjectBean.ProjectsBean, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<ProjectBean.ProjectsBean, BaseViewHolder>(R.layout.layout_search_more_item,projectBean.getProjects()) {

            protected void bindItem(BaseViewHolder holder, final ProjectBean.ProjectsBean bean) {
                // The last row hides its divider. Other rows set it visible again explicitly,
                // because a recycled holder may still be GONE from an earlier time as the last
                // row.
                if(holder.getAdapterPosition() == (projectBean.getProjects().size() - 1)) {
                    holder.getView(R.id.search_item_history_line).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.search_item_history_line).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.search_item_history_name,bean.getProjectname());
                holder.getView(R.id.search_item_history_views).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The chosen project reaches ScoreActivity through shared preferences
                        // under these two keys rather than as intent extras, and the id is stored
                        // as a string.
                        SharedPrefsUtils.putObject(SearchMoreActivity.this, "search_project_name", bean.getProjectname());
                        SharedPrefsUtils.putObject(SearchMoreActivity.this, "search_project_id", "" + bean.getProjectid());
                        startActivity(new Intent(SearchMoreActivity.this, ScoreActivity.class));
                    }
                });
            }

            @Override
            protected void convert(BaseViewHolder holder, ProjectBean.ProjectsBean item) {
                bindItem(holder,item);
            }
        };
        contentList.setAdapter(baseQuickAdapter);
    }

    //填充月份列表
    private void fillMonthList(String year){
        // currentYearMonth returns "year,month" with an unpadded month counted from 1. Index 0 is
        // therefore the year to compare, and index 1 parses to the current month number.
        String currentMD = currentYearMonth();
        String[] userCurMD = currentMD.split(",");
        int cur = Integer.parseInt(userCurMD[1]);
        monthList.clear();
        // The current year offers only months up to now, newest first. In the third month the
        // names are "03", "02", "01", and the first is selected. Other years get every entry of
        // ConstantKey.MONTHS with the first selected.
        if(year.equals(userCurMD[0])){
            for(int i=cur;i>0;i--){
                MonthBean monthBean = new MonthBean();
                monthBean.setId(i + 1);
                // Months below 10 are padded so that selectedYear + "-" + name always has a
                // two-digit month part; for example, 3 becomes "03".
                if(i < 10) {
                    monthBean.setName("0" + i);
                }else{
                    monthBean.setName(i + "");
                }
                if (i == cur) {
                    monthBean.setClick(true);
                } else {
                    monthBean.setClick(false);
                }
                monthList.add(monthBean);
            }
        }else {
            for (int i = 0; i < ConstantKey.MONTHS.length; i++) {
                MonthBean monthBean = new MonthBean();
                monthBean.setId(i + 1);
                monthBean.setName(ConstantKey.MONTHS[i]);
                if (i == 0) {
                    monthBean.setClick(true);
                } else {
                    monthBean.setClick(false);
                }
                monthList.add(monthBean);
            }
        }
        // The first entry is the selected one, and the year buttons use it as the initial month
        // for their request.
        monthAdapter.setItems(monthList);
    }

    //初始化月份列表
    private void initMonthList(){
        // The strip starts hidden because the first load covers all projects; a year button makes
        // it visible.
        monthListView.setVisibility(View.GONE);
        monthList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        monthListView.setLayoutManager(linearLayoutManager);
        monthAdapter = new MonthSearchAdapter(this, monthList, this);
        monthListView.setAdapter(monthAdapter);

        // Seeds the list with the entries of ConstantKey.MONTHS so the adapter has content before
        // any year is chosen; a year click replaces them through fillMonthList.
        for (int i = 0; i < ConstantKey.MONTHS.length; i++) {
            MonthBean monthBean = new MonthBean();
            monthBean.setId(i + 1);
            monthBean.setName(ConstantKey.MONTHS[i]);
            if (i == 0) {
                monthBean.setClick(true);
            } else {
                monthBean.setClick(false);
            }
            monthList.add(monthBean);
        }

        monthAdapter.notifyDataSetChanged();
    }

    //获取当前年份和月份，格式为"年,月"
    private String currentYearMonth(){
        // Calendar counts months from 0, hence the +1. The result has no zero padding, so in the
        // third month the part after the comma is "3".
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        return calendar.get(Calendar.YEAR) + "," + (calendar.get(Calendar.MONTH) + 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_more);
    }

    @Override
    public void initView() {
        // initMonthList has to run before any year or month click, because those clicks use
        // monthList and monthAdapter, which it creates.
        initMonthList();
        showLoading();
        // The three buttons are labelled with the current year and the two years before it, and a
        // click reads this label back as selectedYear.
        all1View.setText(""+ Calendar.getInstance().get(Calendar.YEAR));
        all2View.setText(""+ (Calendar.getInstance().get(Calendar.YEAR) - 1));
        all3View.setText(""+ (Calendar.getInstance().get(Calendar.YEAR) - 2));
        // Sends an empty date filter, as the all button does; the reply comes back with the event
        // type GET_PROJECTS1.
        ScoreApi.loadProjects(SearchMoreActivity.this,LoginHelper.getUserId(this),"","","GET_PROJECTS1");
    }

    @Override
    public void onMonthClick(MonthBean monthBean, int position) {
        // Only the tapped position is marked as selected before the adapter is refreshed.
        for (int i = 0; i < monthList.size(); i++) {
            if (i == position) {
                monthList.get(i).setClick(true);
            } else {
                monthList.get(i).setClick(false);
            }
        }
        monthAdapter.notifyDataSetChanged();

        showLoading();
        // Joins the last chosen year with the tapped month name, for example year + "-03". The
        // strip is only visible after a year button has set selectedYear.
        ScoreApi.loadProjects(SearchMoreActivity.this,LoginHelper.getUserId(this),selectedYear + "-" + monthBean.getName(),"","GET_PROJECTS1");
    }


    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // hideLoading runs for every event, before the type check, so the loading indicator is
        // cleared on replies of any type.
        hideLoading();
        if(event.getEventType().equals("GET_PROJECTS1")){
            if(event.getCode() == 1){
                ProjectBean projectBean = (ProjectBean) event.getData();
                if(projectBean != null){
                    // A missing or empty project list shows a notice, but showProjects still runs,
                    // so the previous results are replaced.
                    if(projectBean.getProjects() == null || projectBean.getProjects().size() == 0){
                        showToast("暂无数据！");
                    }
                    showProjects(projectBean);
                }
            }else{
                // Any code other than 1 shows the message carried by the event.
                showToast(event.getMessage());
            }
        }
    }

    @OnClick({R.id.search_back_view, R.id.search_cancel, R.id.search_view,R.id.search_text,R.id.search_search_all,R.id.search_search_all1,R.id.search_search_all2,R.id.search_search_all3})
    public void onClick(View view){
        // search_text, search_cancel and search_view all open SearchActivity.
        switch (view.getId()){
            case R.id.search_text:
            case R.id.search_cancel:
            case R.id.search_view: {
                startActivity(new Intent(SearchMoreActivity.this,SearchActivity.class));
                break;
            }
            case R.id.search_back_view: {
                finish();
                break;
            }
            case R.id.search_search_all:{
                //查询所有项目
                selectedYear = "";
                // With selectedYear cleared, the strip is hidden and the request carries an empty
                // date filter. The chosen button gets text4_color on the rounded background, while
                // the others get white text and no background.
                monthListView.setVisibility(View.GONE);
                allView.setTextColor(getResources().getColor(R.color.text4_color));
                allView.setBackgroundResource(R.drawable.shape_corner_replay);
                all1View.setTextColor(getResources().getColor(R.color.white));
                all1View.setBackgroundResource(0);
                all2View.setTextColor(getResources().getColor(R.color.white));
                all2View.setBackgroundResource(0);
                all3View.setTextColor(getResources().getColor(R.color.white));
                all3View.setBackgroundResource(0);
                showLoading();
                ScoreApi.loadProjects(SearchMoreActivity.this,LoginHelper.getUserId(this),selectedYear,"","GET_PROJECTS1");
                break;
            }
            case R.id.search_search_all1:{
                //按所选年份查询项目
                selectedYear = all1View.getText().toString().trim();
                // fillMonthList must run before the request below, because the request takes its
                // month from monthList.get(0). That is the current month for the current year, and
                // the first entry of ConstantKey.MONTHS for any other year.
                fillMonthList(selectedYear);
                monthListView.setVisibility(View.VISIBLE);
                allView.setTextColor(getResources().getColor(R.color.white));
                allView.setBackgroundResource(0);
                all1View.setTextColor(getResources().getColor(R.color.text4_color));
                all1View.setBackgroundResource(R.drawable.shape_corner_replay);
                all2View.setTextColor(getResources().getColor(R.color.white));
                all2View.setBackgroundResource(0);
                all3View.setTextColor(getResources().getColor(R.color.white));
                all3View.setBackgroundResource(0);
                showLoading();
                ScoreApi.loadProjects(SearchMoreActivity.this,LoginHelper.getUserId(this),selectedYear + "-" + monthList.get(0).getName(),"","GET_PROJECTS1");
                break;
            }
            case R.id.search_search_all2:{
                //按所选年份查询项目
                selectedYear = all2View.getText().toString().trim();
                // Same steps as the first year button, using the label set to the year before the
                // current one.
                fillMonthList(selectedYear);
                monthListView.setVisibility(View.VISIBLE);
                allView.setTextColor(getResources().getColor(R.color.white));
                allView.setBackgroundResource(0);
                all1View.setTextColor(getResources().getColor(R.color.white));
                all1View.setBackgroundResource(0);
                all2View.setTextColor(getResources().getColor(R.color.text4_color));
                all2View.setBackgroundResource(R.drawable.shape_corner_replay);
                all3View.setTextColor(getResources().getColor(R.color.white));
                all3View.setBackgroundResource(0);
                showLoading();
                ScoreApi.loadProjects(SearchMoreActivity.this,LoginHelper.getUserId(this),selectedYear + "-" + monthList.get(0).getName(),"","GET_PROJECTS1");
                break;
            }
            case R.id.search_search_all3:{
                //按所选年份查询项目
                selectedYear = all3View.getText().toString().trim();
                // Same steps as the first year button, using the label set to two years before the
                // current one.
                fillMonthList(selectedYear);
                monthListView.setVisibility(View.VISIBLE);
                allView.setTextColor(getResources().getColor(R.color.white));
                allView.setBackgroundResource(0);
                all1View.setTextColor(getResources().getColor(R.color.white));
                all1View.setBackgroundResource(0);
                all2View.setTextColor(getResources().getColor(R.color.white));
                all2View.setBackgroundResource(0);
                all3View.setTextColor(getResources().getColor(R.color.text4_color));
                all3View.setBackgroundResource(R.drawable.shape_corner_replay);
                showLoading();
                ScoreApi.loadProjects(SearchMoreActivity.this,LoginHelper.getUserId(this),selectedYear + "-" + monthList.get(0).getName(),"","GET_PROJECTS1");
                break;
            }
            default:
                break;
        }
    }
}
