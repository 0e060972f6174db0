/*
 * Shows the teacher-interaction screen: a title bar with a release button over three tabs (notice,
 * work, question) that drive a ViewPager of child fragments. onCreateView inflates and binds the
 * layout once and keeps rootView. initViews then creates the three child fragments, and
 * setupViewPager wires tab clicks, the adapter and page changes. currentTab and tabType track the
 * selected tab, and updateTabs restyles the old and new tab headers and asks the new tab's
 * fragment to refresh. A stored "Load_Type" value picks the starting tab, and a "release_refresh"
 * value read in onResume triggers a refresh.
 */
package com.drametro.wuyuexin.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.tools.DisplayUtils;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.interaction.NoticeFragment;
import com.drametro.wuyuexin.ui.activity.interaction.QuestionFragment;
import com.drametro.wuyuexin.ui.activity.interaction.ReleaseCardActivity;
import com.drametro.wuyuexin.ui.activity.interaction.WorkFragment;
import com.drametro.wuyuexin.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class InteractionFragment extends BaseFragment {

    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.title_state)
    View titleBar_state;
    @BindView(R.id.interaction_notice)
    View noticeView;
    @BindView(R.id.interaction_notice_text)
    TextView noticeText;
    @BindView(R.id.interaction_notice_color)
    View noticeLine;
    @BindView(R.id.interaction_work)
    View workView;
    @BindView(R.id.interaction_work_text)
    TextView workText;
    @BindView(R.id.interaction_work_color)
    View workLine;
    @BindView(R.id.interaction_question)
    View questionView;
    @BindView(R.id.interaction_question_text)
    TextView questionText;
    @BindView(R.id.interaction_question_color)
    View questionLine;
    @BindView(R.id.viewpager)
    ViewPager m_vp;


    /**
     * currentTab is the index, 0 to 2, of the tab styled as selected; clickedTab is written by
     * each TabClickListener constructor, so after setupViewPager it holds 2.
     */
    private int currentTab = 0;
    private int clickedTab = 0;

    private List<BaseFragment> tabFragments;
    private View rootView;
    private NoticeFragment noticeFragment;
    private WorkFragment workFragment;
    private QuestionFragment questionFragment;
    /**
     * The selected tab index as a string, "0", "1" or "2", sent to ReleaseCardActivity as the
     * "type" extra.
     */
    private String tabType;

    private void initViews() {
        // Sizes the spacer view to the status bar height so the title bar is drawn below it.
        ViewGroup.LayoutParams titlebar= titleBar_state.getLayoutParams();
        titlebar.height= DisplayUtils.getStatusBarHeight(getActivity());
        titleBar_state.setLayoutParams(titlebar);
        titleBar.setTitleText(getString(R.string.teacher_interaction));
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setRightBtnIcon(R.mipmap.d_btn1);
        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                intent.setClass(getActivity(), ReleaseCardActivity.class);
                intent.putExtra("type", tabType);
                startActivity(intent);

            }
        });
        // The child fragments must exist before setupViewPager, which puts them in tabFragments
        // and calls refreshData on them through updateTabs.
        noticeFragment = new NoticeFragment();
        workFragment = new WorkFragment();
        questionFragment = new QuestionFragment();
        setupViewPager();
    }

    /**
     * Serves pages straight from tabFragments, in the order notice, work, question.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        public BaseFragment getFragment(int position) {
            // Positions outside 0 to 2 throw IndexOutOfBoundsException from the list.
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }
    }

    public class TabClickListener implements View.OnClickListener {
        private int tabIndex = 0;

        public TabClickListener(int index) {
            tabIndex = index;
            // Writes the outer clickedTab at construction time, not when the tab is clicked.
            clickedTab = index;
        }

        @Override
        public void onClick(View v) {
            // A click only moves the pager; restyling and the tabType change happen in
            // onPageSelected.
            m_vp.setCurrentItem(tabIndex);
        }
    }

    /**
     * The old tab gets a white underline and text3 text, and the new tab gets text4 for both and
     * its fragment refreshed. Indexes outside 0 to 2 match no case and change nothing. When oldTab
     * equals newTab, the tab is cleared and then highlighted again, so the net effect is a refresh
     * of that tab.
     */
    private void updateTabs(int oldTab, int newTab) {
        switch (oldTab) {
            case 0:
                noticeLine.setBackgroundResource(R.color.white);
                noticeText.setTextColor(getResources().getColor(R.color.text3_color));
                break;
            case 1:
                workLine.setBackgroundResource(R.color.white);
                workText.setTextColor(getResources().getColor(R.color.text3_color));
                break;
            case 2:
                questionLine.setBackgroundResource(R.color.white);
                questionText.setTextColor(getResources().getColor(R.color.text3_color));
                break;
        }

        switch (newTab) {
            case 0:
                noticeLine.setBackgroundResource(R.color.text4_color);
                noticeText.setTextColor(getResources().getColor(R.color.text4_color));
                noticeFragment.refreshData(getActivity());
                break;
            case 1:
                workLine.setBackgroundResource(R.color.text4_color);
                workText.setTextColor(getResources().getColor(R.color.text4_color));
                workFragment.refreshData(getActivity());
                break;
            case 2:
                questionLine.setBackgroundResource(R.color.text4_color);
                questionText.setTextColor(getResources().getColor(R.color.text4_color));
                questionFragment.refreshData(getActivity());
                break;
        }
    }

    private void addFragments() {
        tabFragments.add(noticeFragment);
        tabFragments.add(workFragment);
        tabFragments.add(questionFragment);
    }

    public void setupViewPager() {
        // A fresh list on each call, filled by addFragments in pager order.
        tabFragments = new ArrayList<BaseFragment>();
        addFragments();
        noticeView.setOnClickListener(new TabClickListener(0));
        workView.setOnClickListener(new TabClickListener(1));
        questionView.setOnClickListener(new TabClickListener(2));
        m_vp.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        // With a limit of 3 and only three pages, every tab fragment stays alive while the user
        // swipes.
        m_vp.setOffscreenPageLimit(3);
        // "Load_Type" holds a tab index stored as a string. For example, "1" sets tabType "1" and
        // currentTab 1, updateTabs(1, 1) highlights and refreshes the work tab, and the pager
        // moves to page 1. A value that isn't a number makes parseInt throw NumberFormatException.
        if (SharedPrefsUtils.contains2(getActivity(), "Load_Type")) {
            tabType = (String) SharedPrefsUtils.getObject(getActivity(), "Load_Type");
            currentTab = Integer.parseInt((String) SharedPrefsUtils.getObject(getActivity(), "Load_Type"));
            updateTabs(currentTab, Integer.parseInt((String) SharedPrefsUtils.getObject(getActivity(), "Load_Type")));
            m_vp.setCurrentItem(Integer.parseInt((String) SharedPrefsUtils.getObject(getActivity(), "Load_Type")));
            // Removing the key makes the stored starting tab apply only once.
            SharedPrefsUtils.remove(getActivity(), "Load_Type");
        } else {
            // currentTab is still 0 here, so updateTabs(0, 0) highlights and refreshes the notice
            // tab.
            updateTabs(currentTab, 0);
            tabType = "0";
        }

        // The listener is attached after the initial setCurrentItem above, so that first move does
        // not reach onPageSelected.
        m_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                switch (arg0) {
                    case 0:
                        // Acting only when the page differs from currentTab stops a repeat
                        // selection from refreshing the same fragment again.
                        if (currentTab != 0) {
                            updateTabs(currentTab, 0);
                            currentTab = 0;
                            tabType = "0";
                        }
                        break;
                    case 1:
                        if (currentTab != 1) {
                            updateTabs(currentTab, 1);
                            currentTab = 1;
                            tabType = "1";
                        }
                        break;
                    case 2:
                        if (currentTab != 2) {
                            updateTabs(currentTab, 2);
                            currentTab = 2;
                            tabType = "2";
                        }
                        break;

                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable
    ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        // On later calls the cached view is detached from its old parent before it is returned,
        // since a view can have only one parent. Binding and initViews run only on the first
        // inflate.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_interaction, null);
            ButterKnife.bind(this, rootView);
            rootView.setBackgroundColor(Color.WHITE);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(SharedPrefsUtils.contains2(getActivity(),"release_refresh")){
            // The stored value is cast to Integer and used as the tab to restyle and refresh;
            // currentTab, tabType and the pager position stay as they were.
            int   type=(Integer)SharedPrefsUtils.getObject(getActivity(),"release_refresh");
            updateTabs(currentTab, type);
            // Removing the key makes each flag trigger a single refresh.
            SharedPrefsUtils.remove(getActivity(),"release_refresh");
        }
    }
}
