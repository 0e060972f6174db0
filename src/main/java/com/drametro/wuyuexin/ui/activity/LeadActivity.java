package com.drametro.wuyuexin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.login.LoginActivity;
import com.drametro.wuyuexin.ui.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide pages shown on the first run and after a version change. Leaving them stores isFirstIn
 * false and app_code as the version code SplashActivity compares, so the splash skips them next
 * time, then opens the login screen.
 */
public class LeadActivity extends BaseActivity {

    /**
     * One page a feature of the app; the start button shows on the last page only.
     */
    private static final int[] GUIDE_TITLES = {R.string.score, R.string.analyse_all,
            R.string.teacher_interaction};

    private ViewPager viewPager;
    private View startView;

    @Override
    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.lead_viewpager);
        startView = findViewById(R.id.lead_start);
        List<View> pages = new ArrayList<>();
        for (int title : GUIDE_TITLES) {
            TextView page = new TextView(this);
            page.setGravity(Gravity.CENTER);
            page.setText(title);
            page.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            page.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_logo, 0, 0);
            pages.add(page);
        }
        viewPager.setAdapter(new ViewPagerAdapter(pages));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                startView.setVisibility(position == GUIDE_TITLES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        startView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterApp();
            }
        });
        // Paging sideways must not swipe the guide away before the prefs are stored.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
    }

    /**
     * Same keys and value form that SplashActivity reads: a Boolean and the version code as a
     * String.
     */
    private void enterApp() {
        SharedPrefsUtils.put(this, "isFirstIn", false);
        SharedPrefsUtils.put(this, "app_code", SplashActivity.getVersionCode(this));
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead);
    }
}
