/*
 * Shows a subject bar with a RaiseFragment in the container below it; choosing a subject opens
 * RaiseActivity. Every resume sends a GET_SUBJECTS1 request. Its reply, handled in
 * onActivityReciveEvent, rebuilds the bar with "推荐" first and replaces the fragment. Taps on the
 * bar come back through onWrongSearchClick, which acts only on entries other than "推荐".
 */
package com.drametro.wuyuexin.ui.activity.raise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.MonthBean;
import com.drametro.wuyuexin.model.SubjectBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.SubjectApi;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.adapter.WrongSearchAdapter;
import com.drametro.wuyuexin.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class RaiseFirstActivity extends BaseActivity implements WrongSearchAdapter.OnWrongSearchClickListener{
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.raise_subject_list)
    RecyclerView subjectList;
    @BindView(R.id.container)
    FrameLayout frameLayout;

    /**
     * "推荐" (id -1) at index 0, then the subjects in server order; rebuilt on each successful
     * GET_SUBJECTS1 reply.
     */
    private List<MonthBean> subjectItems;
    private WrongSearchAdapter subjectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raise_first);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the page, so the subjects and fragment are fetched and rebuilt
        // every time, not only at first start.
        showLoading();
        SubjectApi.loadSubjectsByKey(RaiseFirstActivity.this, LoginHelper.getUserId(RaiseFirstActivity.this),"GET_SUBJECTS1");
    }

    private void showSubjects(List<SubjectBean.SubjectsBean> subjects) {
        subjectItems = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        subjectList.setLayoutManager(layoutManager);
        subjectAdapter = new WrongSearchAdapter(this,subjectItems,this);
        subjectList.setAdapter(subjectAdapter);
        MonthBean monthBean = new MonthBean();
        monthBean.setId(-1);
        monthBean.setName("推荐");
        monthBean.setClick(true);
        subjectItems.add(monthBean);

        for (int i = 0; i < subjects.size(); i++) {
            MonthBean monthBean1 = new MonthBean();
            monthBean1.setId(subjects.get(i).getSubjectid());
            monthBean1.setName(subjects.get(i).getSubjectname());
            monthBean1.setClick(false);
            subjectItems.add(monthBean1);
        }
        // Items go in after setAdapter, so this notify makes the bar draw them; a fresh
        // RaiseFragment then replaces any fragment already in the container.
        subjectAdapter.notifyDataSetChanged();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new RaiseFragment()).commit();
    }

    @Override
    public void initView() {
        // The bar stays hidden until the first successful subjects reply shows it.
        subjectList.setVisibility(View.GONE);
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText("提高");
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightBtnIcon(R.mipmap.c13_sousuo);
        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RaiseFirstActivity.this,RaiseSearchActivity.class));
            }
        });
    }

    @Override
    public void onWrongSearchClick(MonthBean month, int position) {
        if(!"推荐".equals(month.getName())){
            Intent intent= new Intent();
            intent.setClass(RaiseFirstActivity.this,RaiseActivity.class);
            intent.putExtra("improve_name",month.getName());
            startActivity(intent);
        }
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // Hides the loading view for every event before checking its type. Only "GET_SUBJECTS1" is
        // handled, with code 1 meaning success; a null payload leaves the bar hidden.
        hideLoading();
        if(event.getEventType().equals("GET_SUBJECTS1")) {
            if (event.getCode() == 1) {
                SubjectBean subjectBean = (SubjectBean) event.getData();
                if(subjectBean != null) {
                    subjectList.setVisibility(View.VISIBLE);
                    showSubjects(subjectBean.getSubjects());
                }
            } else {
                showToast(event.getMessage());
            }
        }
    }
}
