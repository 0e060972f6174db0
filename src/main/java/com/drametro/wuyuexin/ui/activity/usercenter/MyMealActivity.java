/*
 * Shows whether the signed-in user has a package. initView hides both the list and the empty-state
 * view, shows a loading indicator and requests the data through MineApi. The reply arrives as a
 * GET_MY_PACKAGE event, and onActivityReciveEvent then either reveals the list and builds it with
 * initList or reveals the empty-state view with the event's message.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.MyMeal;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.MineApi;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MyMealActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.content)
    View content;
    @BindView(R.id.no_data)
    View no_data;
    @BindView(R.id.meal_lists)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_tv1)
    TextView tv1;
    @BindView(R.id.no_data_tv2)
    TextView tv2;


    private List<String> mealNames;

    /**
     * Builds the list adapter. It runs only when a package exists. The list has
     * one fixed entry, and bindItem leaves the row layout as inflated.
     */
    private void initList() {
        mealNames = new ArrayList<>();
        mealNames.add("天天开心");
        // The layout manager and the adapter are set together here, so the list has neither until
        // a package is reported.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_my_meal_item, mealNames) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                bindItem(helper, item);
            }

            protected void bindItem(BaseViewHolder holder, String item) {


            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_meal);
    }

    @Override
    public void initView() {
        // Both result views start hidden, so neither one appears before the reply decides which to
        // show.
        no_data.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getString(R.string.my_meal));
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showLoading();
        MineApi.loadMyMeal(this, LoginHelper.getUserId(this));
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // hideLoading runs for every event before the type check, so any reply ends the loading
        // indicator.
        hideLoading();
        if (event.getEventType().equals("GET_MY_PACKAGE")) {
            if (event.getCode() == 1) {
                MyMeal myMeal = (MyMeal) event.getData();
                // A null payload with code 1 leaves both views hidden, so the screen stays blank
                // apart from the title bar.
                if (myMeal != null) {
                    if (myMeal.isHasPackage()) {
                        recyclerView.setVisibility(View.VISIBLE);
                        initList();
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        // tv1 uses the event message as the empty-state text, and tv2 is hidden.
                        tv1.setText(event.getMessage());
                        tv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.GONE);
                    }
                }
            } else {
                // A failed request only shows a toast, and both views stay hidden.
                showToast(event.getMessage());
            }
        }
    }
}
