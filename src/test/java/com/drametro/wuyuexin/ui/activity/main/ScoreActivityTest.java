/*
 * Checks the score home screen: the first exam's total, ranks, report sentence and paper rows,
 * followed by the screens its buttons open. Another test stores an exam choice in shared
 * preferences, the way the search screens do, then pauses and resumes the activity to see it load
 * that exam once and remove the key. The last test logs in as a student without exams and expects
 * a toast and a hidden score view.
 */
package com.drametro.wuyuexin.ui.activity.main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.setting.HelpActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.BangDingActivity;
import com.drametro.wuyuexin.widget.TitleBar;

import org.junit.Test;

public class ScoreActivityTest extends ScoreTestBase {

    @Test
    public void showsTheFirstExamWithItsRanksReportAndPapers() throws Exception {
        logIn();
        ScoreActivity a = launch(ScoreActivity.class);
        waitShown(a.findViewById(R.id.view));
        assertEquals(EXAM, text(a, R.id.score_name));
        // The school rank is shown in score_up, with its label in tv_school.
        assertEquals(asList("315.0", "5", "班级排名", "42", "学校排名"), asList(text(a, R.id.score_all),
                text(a, R.id.score_rank), text(a, R.id.tv_class), text(a, R.id.score_up), text(a, R.id.tv_school)));
        // After loading, the screen has stored user_key in shared preferences.
        assertTrue(SharedPrefsUtils.contains2(a, "user_key"));
        // The total of 315.0 appears as 315 in the report sentence.
        assertEquals("成绩报告：本次" + EXAM + "你的总分为315分，班级排名第5名，年级排名第42名。", text(a, R.id.score_desc));
        RecyclerView papers = list(a, R.id.score_recycler);
        assertEquals(asList("科目|成绩|操作|分析", "语文|80|分析", "数学|82|分析", "英语|78|分析", "物理|75|分析"),
                rows(papers));

        // Row 0 is the header, so row 2 is 数学, the paper the expected extras describe.
        click(row(papers, 2).findViewById(R.id.score_up));
        Intent per = waitForStarted(PerAnalyseActivity.class);
        assertEquals(asList("p3", "p3s2", "数学", "82.0", EXAM), asList(per.getStringExtra("project_id"),
                per.getStringExtra("paper_id"), per.getStringExtra("paper_name"), per.getStringExtra("paper_score"),
                per.getStringExtra("project_name")));
        click(a.findViewById(R.id.score_all_analyse));
        assertEquals("p3", waitForStarted(AnalyseActivity.class).getStringExtra("project_id"));
        // The title bar's right button opens SearchMoreActivity; help rows 0 and 2 open the
        // binding and help screens.
        click(((TitleBar) a.findViewById(R.id.title)).getRightBtn());
        waitForStarted(SearchMoreActivity.class);
        RecyclerView help = list(a, R.id.question_recycler);
        click(row(help, 0).findViewById(R.id.user_item_view));
        waitForStarted(BangDingActivity.class);
        click(row(help, 2).findViewById(R.id.user_item_view));
        waitForStarted(HelpActivity.class);
    }

    @Test
    public void loadsAnExamChosenElsewhereOnceOnReturn() throws Exception {
        logIn();
        ScoreActivity a = launch(ScoreActivity.class);
        waitFor("first exam", () -> text(a, R.id.score_rank).equals("5"));
        // These are the same two keys the search screens write when an exam is picked there.
        SharedPrefsUtils.putObject(a, "search_project_name", "2018年3月八年级月考");
        SharedPrefsUtils.putObject(a, "search_project_id", "p1");
        // Pausing and resuming the launched activity is what makes it check for a chosen exam.
        controllers.get(0).pause().resume();
        // this exam shows positions, not ranks
        waitFor("chosen exam", () -> text(a, R.id.score_rank).equals("前20%"));
        assertEquals(asList("2018年3月八年级月考", "前21%", "班级位置", "学校位置"), asList(text(a, R.id.score_name),
                text(a, R.id.score_up), text(a, R.id.tv_class), text(a, R.id.tv_school)));
        // The key is removed once it has been used, so a later resume does not load the exam
        // again.
        assertFalse(SharedPrefsUtils.contains2(a, "search_project_id"));
        click(a.findViewById(R.id.score_all_analyse));
        assertEquals("p1", waitForStarted(AnalyseActivity.class).getStringExtra("project_id"));
    }

    @Test
    public void aStudentWithNoExamSeesNoScore() throws Exception {
        // This account has no exams; the score view ends up INVISIBLE rather than GONE.
        logIn("13800000003", PASSWORD);
        ScoreActivity a = launch(ScoreActivity.class);
        waitForToast("暂无数据！");
        assertEquals(View.INVISIBLE, a.findViewById(R.id.view).getVisibility());
    }
}
