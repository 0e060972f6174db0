/*
 * Drives the interaction tab of the main screen against the test server and checks what each of
 * its lists shows. Each test logs in and opens the main screen through launchMain. A load type
 * passed there picks the first tab shown. Rows are read through helpers that scroll a row into
 * view and idle the looper first. Paging uses synthetic drags on the pull-to-refresh view: upward
 * to append the next page, downward to reload the first.
 */
package com.drametro.wuyuexin.ui.activity.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.MainActivity;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import org.junit.Test;

import java.util.Arrays;

/** The notice, homework and question lists of the interaction tab. */
public class InteractionListTest extends InteractionTestBase {

    @Test
    public void noticesShowPageByPage() throws Exception {
        logIn();
        MainActivity main = launchMain(null);
        click(main.findViewById(R.id.item2));
        RecyclerView notices = list(main, NoticeFragment.class);
        // The first page holds ten notices; the five texts of its first row are checked next.
        waitFor("first page", () -> count(notices) == 10);
        assertEquals(Arrays.asList("关于期末考试安排的通知", "李老师", "2018-06-18 08:00:00", "评论", "9"),
                texts(row(notices, 0)));
        // Rows 0 and 8 carry different badge images and row 9 none, since badge returns 0 for a
        // hidden icon.
        assertEquals(R.mipmap.d_biaoqian2, badge(row(notices, 0)));
        assertEquals(R.mipmap.d_biaoqian1, badge(row(notices, 8)));
        assertEquals(0, badge(row(notices, 9)));

        PullToRefreshRecyclerView pull = pull(main, NoticeFragment.class);
        // Dragging from y 400 up to y 10 is a pull up, which appends the next page; it holds one
        // notice, making 11.
        drag(pull, 400, 10);
        waitFor("second page appended", () -> count(notices) == 11);
        assertEquals("春游通知", title(notices, 10));
        // A second pull up finds no further page, so a toast says so and the count stays at 11.
        drag(pull, 400, 10);
        waitForToast("没有更多数据啦");
        assertEquals(11, count(notices));

        // Scrolls back to the first row so the downward drag starts at the top and is taken as a
        // refresh.
        row(notices, 0);
        drag(pull, 10, 400);
        waitFor("page 1 again", () -> count(notices) == 10);
        assertEquals("关于期末考试安排的通知", title(notices, 0));
    }

    @Test
    public void eachTabListsItsKindAndOpensItsPost() throws Exception {
        logIn();
        MainActivity main = launchMain(null);
        click(main.findViewById(R.id.item2));
        click(main.findViewById(R.id.interaction_question));
        RecyclerView questions = list(main, QuestionFragment.class);
        waitFor("questions", () -> count(questions) == 2);
        assertEquals("勾股定理的逆定理怎么用？", title(questions, 0));
        assertEquals(R.mipmap.d_biaoqian1, badge(row(questions, 0)));
        assertEquals(0, badge(row(questions, 1)));

        click(main.findViewById(R.id.interaction_work));
        RecyclerView work = list(main, WorkFragment.class);
        waitFor("homework", () -> count(work) == 2);
        assertEquals("数学作业：一次函数练习", title(work, 0));

        // Opening a homework row passes its tid, the label of its kind and type 1 to the detail
        // screen.
        click(row(work, 1).findViewById(R.id.hot_view));
        Intent detail = waitForStarted(InteractionDetailActivity.class);
        assertEquals("13", detail.getStringExtra("tid"));
        assertEquals("作业", detail.getStringExtra("title"));
        assertEquals(1, detail.getIntExtra("type", -1));
    }

    @Test
    public void theTabAskedForByAPushOpensFirst() throws Exception {
        logIn();
        // Load type "2" selects the third pager page and colours its tab label, and no Load_Type
        // entry is left in the preferences.
        MainActivity main = launchMain("2");
        RecyclerView questions = list(main, QuestionFragment.class);
        waitFor("questions", () -> count(questions) == 2);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(main.getResources().getColor(R.color.text4_color),
                ((TextView) main.findViewById(R.id.interaction_question_text)).getCurrentTextColor());
        assertFalse(SharedPrefsUtils.contains2(main, "Load_Type"));
    }

    @Test
    public void anEmptyTabSaysSo() throws Exception {
        logIn();
        // Deletes every notice of type 1 while holding the server's state lock, the same lock
        // launchMain holds to keep the server back.
        synchronized (server.state()) {
            JSONArray notices = server.state().getJSONArray("notices");
            notices.removeIf(n -> "1".equals(((JSONObject) n).getString("notice_type")));
        }
        // Load type "1" opens the homework tab, which now finds nothing: a toast reports it and
        // the list stays visible with no rows.
        MainActivity main = launchMain("1");
        waitForToast("暂无数据");
        assertEquals(View.VISIBLE, pull(main, WorkFragment.class).getVisibility());
        assertEquals(0, count(list(main, WorkFragment.class)));
    }
}
