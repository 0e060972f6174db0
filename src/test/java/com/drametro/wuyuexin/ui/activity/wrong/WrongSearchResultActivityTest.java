/*
 * Drives the wrong-question search screen through its keyword box and checks the result list: the
 * keyword is marked in each row name, results come in pages until an empty one, a blank keyword is
 * refused, the list hides when cleared or when nothing matches, and the screen searches again on
 * return once an item is removed. Every test calls open first, then enters keywords through search
 * or by clicking search_cancel.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import org.junit.Test;

public class WrongSearchResultActivityTest extends WrongBookTestBase {

    /**
     * Null until open runs, so each test must call open before touching the screen.
     */
    private WrongSearchResultActivity activity;
    private EditText box;
    private PullToRefreshRecyclerView list;

    /**
     * Launches the screen with MATH under the "ids" extra and looks up the keyword box and the
     * list.
     */
    private void open() {
        activity = launch(WrongSearchResultActivity.class, intent(WrongSearchResultActivity.class, "ids", MATH));
        box = (EditText) activity.findViewById(R.id.search_text);
        list = (PullToRefreshRecyclerView) activity.findViewById(R.id.wrong_search_list);
    }

    /**
     * Searches through the keyboard's search action instead of a button, then calls idle before
     * the test asserts.
     */
    private void search(String keyword) {
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void findsTheKeywordAndMarksItInEachRow() {
        open();
        search("函数");
        waitForRows(list, 4);
        assertTrue(list.getRefreshableView().getChildCount() >= 2);
        for (int i = 0; i < list.getRefreshableView().getChildCount(); i++) {
            TextView name = (TextView) list.getRefreshableView().getChildAt(i).findViewById(R.id.subject_list_item_name);
            assertEquals("八年级数学 - 一次函数", name.getText().toString());
            Spanned text = (Spanned) name.getText();
            // 函数 sits at chars 10 and 11 of 八年级数学 - 一次函数, because 0 to 7 hold 八年级数学, a space, a
            // dash and a space, and 8 to 9 hold 一次. The name also contains 数学, but only the
            // keyword may be marked, so there must be exactly one span, running from 10 to the
            // exclusive end 12.
            ForegroundColorSpan[] marks = text.getSpans(0, text.length(), ForegroundColorSpan.class);
            assertEquals(1, marks.length);
            assertEquals(10, text.getSpanStart(marks[0]));
            assertEquals(12, text.getSpanEnd(marks[0]));
        }
        // A tap on the second row must open WrongActivity with that row's item id, "4", as
        // item_ids.
        click(list.getRefreshableView().getChildAt(1).findViewById(R.id.subject_list_item_view));
        assertEquals("4", waitForStarted(WrongActivity.class).getStringExtra("item_ids"));
    }

    @Test
    public void pagesTheResultsUntilAnEmptyPage() {
        open();
        box.setText("数学");
        // Here the search_cancel button runs the search, with no keyboard action.
        click(activity.findViewById(R.id.search_cancel));
        waitForRows(list, 10);
        scroll(list, 1);
        waitForRows(list, 11);
        // After the 11th row no further rows arrive, so this drag must end in the no-more-data
        // toast and leave the count at 11.
        drag(list, -300);
        waitForNewToast("没有更多数据啦");
        assertEquals(11, rows(list));
    }

    @Test
    public void refusesABlankKeywordAndHidesTheListWhenNothingMatchesOrTheBoxIsCleared() {
        open();
        // Two spaces count as no keyword.
        box.setText("  ");
        click(activity.findViewById(R.id.search_cancel));
        waitForNewToast("请输入有效内容");

        search("勾股");
        waitForRows(list, 3);
        click(activity.findViewById(R.id.search_clear));
        assertEquals("", box.getText().toString());
        assertFalse(list.isShown());

        search("概率");
        waitForNewToast("暂无数据！");
        assertFalse(list.isShown());
        assertEquals(0, rows(list));
    }

    @Test
    public void searchesAgainOnReturnAfterAnItemWasRemoved() {
        open();
        search("勾股");
        waitForRows(list, 3);
        // Stopping and restarting the activity stands for leaving and returning. The del_wrong
        // flag written in between is what makes the screen search again, here with one fewer row.
        controllers.get(0).pause().stop();
        removeStoredItem("3");
        SharedPrefsUtils.putObject(app(), "del_wrong", "refresh_wrong");
        controllers.get(0).restart().resume();
        waitForRows(list, 2);
        // The flag must still be stored after the repeat search.
        assertTrue(SharedPrefsUtils.contains2(app(), "del_wrong"));
    }
}
