/*
 * Sets up a title bar with a back button and requests detail data for one item through
 * SubjectApi.loadWrongDetail, showing the loading indicator while it waits.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.net.SubjectApi;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.widget.TitleBar;

public class Wrong1Activity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.viewpager_view)
    ViewPager viewPagerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong1);
    }

    @Override
    public void initView() {
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText("错题本");
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showLoading();
        // The item_ids, grade_ids and subject_ids extras use the same keys that
        // SubjectListActivity.onSubjectClick writes. The fourth argument is passed as an empty
        // string.
        SubjectApi.loadWrongDetail(this, LoginHelper.getUserId(this),getIntent().getStringExtra("item_ids"),"",getIntent().getStringExtra("grade_ids"),getIntent().getStringExtra("subject_ids"));
    }
}
