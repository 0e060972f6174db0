/*
 * Checks the two exam search screens against the test server, and that each hands the chosen exam
 * to ScoreActivity through the search_project_id and search_project_name preferences. The first
 * test moves p2's exam date into last year, then moves between the year buttons and the month
 * list. The second searches by name and checks the keyword history: newest first, a repeated
 * keyword kept once, rows that rerun or delete their keyword, and the preference key removed once
 * the history is empty. The third searches for a name that matches no exam.
 */
package com.drametro.wuyuexin.ui.activity.main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;

/** SearchMoreActivity (exams by year and month) and SearchActivity with SearchFragment (exams by name). */
public class SearchTest extends ScoreTestBase {

    private static final String MIDTERM = "2018年4月八年级期中考试";

    @Test
    public void listsExamsByYearAndMonthAndOpensTheChosenScore() throws Exception {
        // The year is read at run time, so p2 falls in the previous year whatever the current date
        // is.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        synchronized (server.state()) {
            project("p2").put("exam_time", (year - 1) + "-04-20");
        }
        logIn();
        SearchMoreActivity a = launch(SearchMoreActivity.class);
        RecyclerView exams = list(a, R.id.search_search_content_list);
        RecyclerView months = list(a, R.id.search_search_month);
        // Before any filter is chosen, all four exams are listed and the month list is hidden.
        waitFor("all exams", () -> rows(exams).equals(asList(MIDTERM, EXAM, "2018年3月八年级月考", "2017年7月七年级期末考试")));
        assertEquals(View.GONE, months.getVisibility());

        // The year chosen here has no exams in the list as it first opens, so a toast shows; its
        // month list has all 12 months, newest first.
        click(a.findViewById(R.id.search_search_all2));
        waitForToast("暂无数据！");
        assertEquals(Collections.emptyList(), rows(exams));
        assertEquals(View.VISIBLE, months.getVisibility());
        assertEquals(12, months.getAdapter().getItemCount());
        assertEquals("12", rows(months).get(0));
        // Months run 12 down to 1, so row 8 is April, the month p2 was moved to.
        click(row(months, 8).findViewById(R.id.search_text_item_view));
        waitFor("April exams", () -> rows(exams).equals(asList(MIDTERM)));

        click(row(exams, 0).findViewById(R.id.search_item_history_views));
        waitForStarted(ScoreActivity.class);
        // The pick is stored in the preferences that ScoreActivity reads when it resumes.
        assertEquals("p2", SharedPrefsUtils.getObject(a, "search_project_id"));
        assertEquals(MIDTERM, SharedPrefsUtils.getObject(a, "search_project_name"));

        // this year: the months up to now, newest first
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        click(a.findViewById(R.id.search_search_all1));
        // No waitFor follows, so the main looper is drained before the months are read.
        idle();
        // For example, in May there are 5 month rows and the first reads "05".
        assertEquals(month, months.getAdapter().getItemCount());
        assertEquals(String.format("%02d", month), rows(months).get(0));
    }

    @Test
    public void searchesByNameKeepingItsHistoryNewestFirst() throws Exception {
        logIn();
        SearchActivity a = launch(SearchActivity.class);
        EditText box = (EditText) a.findViewById(R.id.search_text);
        View history = a.findViewById(R.id.history);
        RecyclerView keywords = list(a, R.id.history_search_list);
        assertEquals(View.GONE, history.getVisibility());
        // With an empty box, the cancel button acts as search and asks for a name.
        click(a.findViewById(R.id.search_cancel));
        assertEquals("请输入考试名称", ShadowToast.getTextOfLatestToast());

        box.setText("期末");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results list exists only after its fragment has been added, hence the null check.
        waitFor("results", () -> a.findViewById(R.id.fragment_list) != null
                && rows(list(a, R.id.fragment_list)).equals(asList(EXAM, "2017年7月七年级期末考试")));
        box.setText("月考");
        click(a.findViewById(R.id.search_cancel));
        waitFor("results", () -> rows(list(a, R.id.fragment_list)).equals(asList("2018年3月八年级月考")));
        box.setText("期末");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("results", () -> rows(list(a, R.id.fragment_list)).size() == 2);
        // Clearing the box brings back the history: one row per keyword, with its delete mark.
        click(a.findViewById(R.id.search_clear));
        // 期末 was searched twice but is stored once, at the front, as the newest.
        waitFor("history", () -> rows(keywords).equals(asList("期末|×", "月考|×")));

        // Tapping a history row reruns that keyword, here 月考.
        click(row(keywords, 1).findViewById(R.id.search_item_history_views));
        waitFor("results", () -> rows(list(a, R.id.fragment_list)).equals(asList("2018年3月八年级月考")));
        click(row(list(a, R.id.fragment_list), 0).findViewById(R.id.search_item_history_views));
        waitForStarted(ScoreActivity.class);
        assertEquals("p1", SharedPrefsUtils.getObject(a, "search_project_id"));

        // Emptying the box after a new search shows the history with that search, and a row
        // deletes its own keyword.
        box.setText("模拟");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search that finds nothing is still recorded, which is why 模拟 heads the history below.
        waitForToast("暂无数据！");
        box.setText("");
        waitFor("history", () -> rows(keywords).equals(asList("模拟|×", "期末|×", "月考|×")));
        click(row(keywords, 1).findViewById(R.id.search_item_history_del));
        waitFor("two left", () -> rows(keywords).equals(asList("模拟|×", "月考|×")));
        click(row(keywords, 0).findViewById(R.id.search_item_history_del));
        waitFor("one left", () -> rows(keywords).equals(asList("月考|×")));
        click(row(keywords, 0).findViewById(R.id.search_item_history_del));
        // Deleting the last keyword hides the history and removes its preference key.
        assertEquals(View.GONE, history.getVisibility());
        assertFalse(SharedPrefsUtils.contains2(a, "search_keywords"));
    }

    @Test
    public void aNameMatchingNoExamShowsNoResult() throws Exception {
        logIn();
        SearchActivity a = launch(SearchActivity.class);
        EditText box = (EditText) a.findViewById(R.id.search_text);
        box.setText("模拟");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForToast("暂无数据！");
        assertEquals(Collections.emptyList(), rows(list(a, R.id.fragment_list)));
    }
}
