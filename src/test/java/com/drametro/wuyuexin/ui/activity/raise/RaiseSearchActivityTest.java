/*
 * Tests the video search screen against the test server. open logs in and launches the screen.
 * search types a keyword and fires the editor's search action. Each test then waits on the result
 * list, a toast or a visibility. Rows are counted through the pull-to-refresh wrapper's inner
 * RecyclerView, while texts are found and pulls are made on the wrapper itself.
 */
package com.drametro.wuyuexin.ui.activity.raise;

import static com.drametro.wuyuexin.ui.activity.raise.RaiseActivityTest.addVideos;
import static com.drametro.wuyuexin.ui.activity.raise.RaiseActivityTest.find;
import static com.drametro.wuyuexin.ui.activity.raise.RaiseActivityTest.pullUp;
import static com.drametro.wuyuexin.ui.activity.raise.RaiseActivityTest.tap;
import static com.drametro.wuyuexin.ui.activity.raise.RaiseActivityTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.drametro.wuyuexin.AppTestBase;
import com.drametro.wuyuexin.R;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Videos by keyword, the keyword marked, page by page. */
@Config(qualifiers = "w360dp-h1200dp")
public class RaiseSearchActivityTest extends AppTestBase {

    /**
     * Both are set by open, which every test here calls first.
     */
    private RaiseSearchActivity activity;
    private RecyclerView list;

    private void search(String keyword) {
        EditText box = (EditText) activity.findViewById(R.id.search_text);
        box.setText(keyword);
        // Firing IME_ACTION_SEARCH takes the same path as the keyboard's search key; idle then
        // lets the posted work run.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private void open() throws Exception {
        logIn();
        activity = launch(RaiseSearchActivity.class);
        // The inner RecyclerView's adapter holds the counted rows; the wrapper is where pull
        // gestures go.
        list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.wrong_search_list)).getRefreshableView();
    }

    @Test
    public void keywordFindsVideosWithTheKeywordMarked() throws Exception {
        open();
        View ptr = activity.findViewById(R.id.wrong_search_list);
        search("三角形");
        waitForText(ptr, "全等三角形判定方法");
        // Exactly one row means only one seeded video name contains the keyword.
        assertEquals(1, list.getAdapter().getItemCount());
        Spanned name = (Spanned) ((TextView) find(ptr, "全等三角形判定方法")).getText();
        // The keyword must carry a single colour span, and that span must cover exactly the
        // keyword's characters inside the name.
        ForegroundColorSpan[] marks = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals("三角形", name.subSequence(name.getSpanStart(marks[0]), name.getSpanEnd(marks[0])).toString());
        tap(ptr, "全等三角形判定方法");
        assertEquals("2", waitForStarted(RaiseDetailActivity.class).getStringExtra("video_ids"));

        // The search button searches too; a keyword with no video says so and clears the list.
        ((EditText) activity.findViewById(R.id.search_text)).setText("微积分");
        // search_cancel acts as the search button here and reads the box's current text.
        click(activity.findViewById(R.id.search_cancel));
        waitForToast("暂无数据！");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void resultsComePageByPage() throws Exception {
        // Eleven extra videos containing the keyword make 12 matches: a first page of 10, a second
        // of 2, then a third pull that finds none.
        addVideos(server.state(), "三角形练习", 11, 2, 202);
        open();
        search("三角形");
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 10);
        pullUp(activity.findViewById(R.id.wrong_search_list), list);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 12);
        pullUp(activity.findViewById(R.id.wrong_search_list), list);
        waitForToast("没有更多数据啦");
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void blankKeywordIsRefused() throws Exception {
        open();
        // A whitespace-only keyword is refused with a toast before any request is made.
        search("   ");
        waitForToast("请输入有效搜索内容");
        // Pressing the button while the box is still blank leaves the results hidden.
        click(activity.findViewById(R.id.search_cancel));
        assertEquals(View.GONE, activity.findViewById(R.id.wrong_search_list).getVisibility());
        // The clear button empties the box and hides the results.
        search("定理");
        waitForText(activity.findViewById(R.id.wrong_search_list), "勾股定理及其应用");
        click(activity.findViewById(R.id.search_clear));
        assertEquals("", ((EditText) activity.findViewById(R.id.search_text)).getText().toString());
        assertTrue(activity.findViewById(R.id.wrong_search_list).getVisibility() == View.GONE);
    }
}
