/*
 * Shows the signed-in user's scores for one project and opens the analysis screens from them.
 * initView prepares the title bar and a help-question list, then sends a project request and a
 * user-info request; each reply arrives in onActivityReciveEvent as a CommonEvent whose type
 * string names the request. A project reply shows the first project and requests its score, and a
 * score reply fills the summary texts and subject table through showScore. onResume switches to a
 * project left in shared preferences under search_project_id and reloads its score. projectId is
 * the state that both paths share, and both analysis clicks read it.
 */
package com.drametro.wuyuexin.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.MyScoreBean;
import com.drametro.wuyuexin.model.ProjectBean;
import com.drametro.wuyuexin.model.UserBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.MineApi;
import com.drametro.wuyuexin.net.ScoreApi;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.activity.setting.HelpActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.BangDingActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.UnBangDingActivity;
import com.drametro.wuyuexin.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ScoreActivity extends BaseActivity {
    /**
     * The fields below are filled by ScoreActivity$$ViewBinder and set back to null by its
     * unbinder.
     */
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.score_name)
    TextView name;
    @BindView(R.id.score_all)
    TextView allScore;
    @BindView(R.id.score_rank)
    TextView rank;
    @BindView(R.id.score_up)
    TextView rankUp;
    @BindView(R.id.score_desc)
    TextView desc;
    @BindView(R.id.score_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.question_recycler)
    RecyclerView recyclerview1;
    @BindView(R.id.view)
    NestedScrollView contentsView;

    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    /**
     * Rebuilt on each showScore call; index 0 holds an empty placeholder that the adapter draws as
     * the column header.
     */
    private List<MyScoreBean.ScoreListBean> scoreList;
    /**
     * Filled once in initView from the question_text string array.
     */
    private List<String> questionTexts = new ArrayList<>();
    /**
     * Holds the shown project's id as text; it stays null until a project reply or a stored search
     * entry sets it.
     */
    private String projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both preference keys are removed right after they are read, so a later resume does not
        // reload the same project.
        if (SharedPrefsUtils.contains2(this, "search_project_id")) {
            String temp = (String) SharedPrefsUtils.getObject(this, "search_project_id");
            String tempName = (String) SharedPrefsUtils.getObject(this, "search_project_name");
            name.setText(tempName);
            projectId = temp;
            SharedPrefsUtils.remove(this, "search_project_id");
            SharedPrefsUtils.remove(this, "search_project_name");
            showLoading();
            // The reply arrives as a GET_MY_SCORE event, whose handler hides this loading
            // indicator.
            ScoreApi.loadMyScore(this, LoginHelper.getUserId(this), temp, "GET_MY_SCORE");
        }
    }

    @OnClick({R.id.score_all_analyse})
    public void onClick(View v) {
        // Only score_all_analyse is registered with @OnClick, so the switch has a single case.
        switch (v.getId()) {
            case R.id.score_all_analyse:
                Intent mIntent = new Intent();
                mIntent.putExtra("project_id", projectId);
                // The name TextView holds the current project name, set either in onResume or when
                // the project list arrives.
                mIntent.putExtra("project_name", name.getText().toString().trim());
                mIntent.setClass(this, AnalyseActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * 显示成绩
     */
    private void showScore(final MyScoreBean myScoreBean) {
        // contentsView was made invisible in initView and is shown only here, once score data
        // exists.
        contentsView.setVisibility(View.VISIBLE);
        // Appending "" turns the value into a String, so setText displays it as text.
        allScore.setText(myScoreBean.getFullmark() + "");
        // An orderShow of "1" shows class and school order numbers; any other value shows the
        // position fields with the matching position labels.
        if (myScoreBean.getOrderShow().equals("1")) {
            rank.setText(myScoreBean.getClassorder() + "");
            rankUp.setText(myScoreBean.getSchoolorder() + "");
            tvClass.setText("班级排名");
            tvSchool.setText("学校排名");
        } else {
            rank.setText(myScoreBean.getClasswz() + "");
            rankUp.setText(myScoreBean.getSchoolwz() + "");
            tvClass.setText("班级位置");
            tvSchool.setText("学校位置");
        }
        desc.setText(String.format("%s%s", "成绩报告：", myScoreBean.getReport()));
        // The empty bean added first becomes the header row, so a project with 3 subjects gives a
        // 4-row table.
        scoreList = new ArrayList<>();
        MyScoreBean.ScoreListBean header = new MyScoreBean.ScoreListBean();
        scoreList.add(header);
        for (int i = 0; i < myScoreBean.getScoreList().size(); i++) {
            scoreList.add(myScoreBean.getScoreList().get(i));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each score load creates a new adapter and layout manager, replacing the previous table.
        BaseQuickAdapter adapter = new BaseQuickAdapter<MyScoreBean.ScoreListBean, BaseViewHolder>(R.layout.score_item, scoreList) {
            @Override
            protected void convert(BaseViewHolder helper, final MyScoreBean.ScoreListBean item) {
                bindScoreItem(helper, item);
            }

            protected void bindScoreItem(BaseViewHolder helper, final MyScoreBean.ScoreListBean item) {
                // Row 0 is the header: it shows the fixed column labels, shows the operate label
                // and hides the per-row oper view, and it never reads its placeholder item's
                // fields.
                if (helper.getAdapterPosition() == 0) {
                    helper.getView(R.id.score_item_score).setVisibility(View.VISIBLE);
                    helper.getView(R.id.score_item_oper).setVisibility(View.GONE);
                    helper.getView(R.id.score_item_operate).setVisibility(View.VISIBLE);
                    helper.setText(R.id.score_item_subject, "科目");
                    helper.setText(R.id.score_item_score, "成绩");
                    helper.setText(R.id.score_item_operate, "操作");
                    ((TextView) helper.getView(R.id.score_item_subject)).setTextColor(getResources().getColor(R.color.result1_color));
                    ((TextView) helper.getView(R.id.score_item_score)).setTextColor(getResources().getColor(R.color.result1_color));
                    ((TextView) helper.getView(R.id.score_item_operate)).setTextColor(getResources().getColor(R.color.result1_color));
                } else {
                    ((TextView) helper.getView(R.id.score_item_subject)).setTextColor(getResources().getColor(R.color.text3_color));
                    ((TextView) helper.getView(R.id.score_item_score)).setTextColor(getResources().getColor(R.color.text3_color));
                    helper.setText(R.id.score_item_subject, item.getPapername());

                    double score1 = item.getScore();

                    // score % 1 == 0 detects whole numbers, so 95.0 is shown as "95" while 87.5
                    // stays "87.5".
                    if (score1 % 1 == 0) {
                        helper.setText(R.id.score_item_score, (int) score1 + "");
                    } else {
                        helper.setText(R.id.score_item_score, score1 + "");
                    }
                    helper.getView(R.id.score_item_operate).setVisibility(View.GONE);
                    helper.getView(R.id.score_item_oper).setVisibility(View.VISIBLE);
                }
                // The listener is set on every bind, replacing whatever a recycled row carried, so
                // a click always uses the item bound to that row.
                helper.getView(R.id.score_up).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("project_id", projectId);
                        intent.putExtra("paper_id", item.getPaperid());
                        intent.putExtra("paper_name", item.getPapername());
                        // The score is passed as a String extra, built the same way as for display
                        // but without trimming ".0".
                        intent.putExtra("paper_score", item.getScore() + "");
                        intent.putExtra("project_name", ScoreActivity.this.name.getText().toString().trim());
                        intent.setClass(ScoreActivity.this, PerAnalyseActivity.class);
                        startActivity(intent);

                    }
                });
            }

        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getString(R.string.score));
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightBtnIcon(R.drawable.icon_change);
        // The right button opens SearchMoreActivity; this screen does not wait for a result from
        // it.
        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ScoreActivity.this, SearchMoreActivity.class));
            }
        });
        // Kept invisible until showScore has data, so the score fields are not shown empty.
        contentsView.setVisibility(View.INVISIBLE);

        String[] texts = getResources().getStringArray(R.array.question_text);
        for (String text : texts) {
            questionTexts.add(text);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        // This second list holds help questions, separate from the score table that showScore
        // fills.
        recyclerview1.setLayoutManager(linearLayoutManager);
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.user_fragment_item, questionTexts) {
            @Override
            protected void convert(BaseViewHolder holder, final String questionText) {
                bindQuestionItem(holder, questionText);
            }

            protected void bindQuestionItem(BaseViewHolder helper, final String questionText) {
                helper.getView(R.id.iv_icon).setVisibility(View.GONE);
                helper.setText(R.id.tv_title, questionText);
                helper.getView(R.id.user_item_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String title = questionText;
                        // A click is routed by comparing the row's text with the question1,
                        // question2 and question3 strings; a text that matches none of them does
                        // nothing.
                        if (getResources().getString(R.string.question1).equals(title)) {
                            startActivity(new Intent(ScoreActivity.this, BangDingActivity.class));
                        } else if (title.equals(getResources().getString(R.string.question2))) {
                            startActivity(new Intent(ScoreActivity.this, UnBangDingActivity.class));
                        } else if (getResources().getString(R.string.question3).equals(title)) {
                            startActivity(new Intent(ScoreActivity.this, HelpActivity.class));
                        }
                    }
                });

            }

        };
        recyclerview1.setAdapter(adapter);
        // Scrolls the content back to the top before the data arrives.
        contentsView.fullScroll(View.FOCUS_UP);
        showLoading();
        // The "GET_PROJECTS" and "GET_USER_INFO" tags must match the branches in
        // onActivityReciveEvent that handle the replies.
        ScoreApi.loadProjects(this, LoginHelper.getUserId(this), "", "", "GET_PROJECTS");
        MineApi.loadUserInfo(this, LoginHelper.getUserId(this), "GET_USER_INFO");
    }

    @Override
    public void onActivityReciveEvent(CommonEvent mEvent) {
        super.onActivityReciveEvent(mEvent);
        // Runs for every event type, so the reply to either request hides the single loading
        // indicator shown in initView.
        hideLoading();
        if (mEvent.getEventType().equals("GET_PROJECTS")) {
            if (mEvent.getCode() == 1) {
                ProjectBean projectBean = (ProjectBean) mEvent.getData();
                if (projectBean != null) {
                    // A null or empty project list shows a toast and returns, so no score request
                    // follows and contentsView stays invisible.
                    if (projectBean.getProjects() == null || projectBean.getProjects().size() == 0) {
                        showToast("暂无数据！");
                        return;
                    }
                    // Only the first project in the list is shown; other projects are reached
                    // through the search screen and onResume.
                    name.setText(projectBean.getProjects().get(0).getProjectname());
                    projectId = projectBean.getProjects().get(0).getProjectid() + "";
                    // This chains the score request for that project, and its reply comes back as
                    // GET_MY_SCORE.
                    ScoreApi.loadMyScore(this, LoginHelper.getUserId(this), projectBean.getProjects().get(0).getProjectid() + "", "GET_MY_SCORE");
                }
            } else {
                showToast(mEvent.getMessage());
            }
        } else if (mEvent.getEventType().equals("GET_MY_SCORE")) {
            if (mEvent.getCode() == 1) {
                MyScoreBean myScoreBean = (MyScoreBean) mEvent.getData();
                // A successful reply with no data shows a toast and leaves the previous content
                // unchanged.
                if (myScoreBean == null) {
                    showToast("暂无数据！");
                    return;
                }
                showScore(myScoreBean);
            } else {
                showToast(mEvent.getMessage());
            }
        } else if (mEvent.getEventType().equals("GET_USER_INFO")) {
            if (mEvent.getCode() == 1) {
                UserBean userBean = (UserBean) mEvent.getData();
                if (userBean != null) {
                    // The user bean is stored in preferences under "user_key".
                    SharedPrefsUtils.putObject(this, "user_key", userBean);
                }
            } else {
                // On failure, a marker value is written under "get_user_info" in addition to the
                // toast.
                SharedPrefsUtils.putObject(this, "get_user_info", "get_users");
                showToast(mEvent.getMessage());
            }
        }
    }
}
