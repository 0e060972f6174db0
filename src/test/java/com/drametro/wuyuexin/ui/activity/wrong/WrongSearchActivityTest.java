/*
 * Tests the search screen for one subject. A row of grades sits above a list, and the first grade
 * is chosen and underlined at launch. Choosing another grade reloads the list and moves the
 * underline. Rows and the search box open the detail and result screens, and a grade without items
 * leaves an empty list with a "no data" toast.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drametro.wuyuexin.R;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import org.junit.Test;

import java.util.Arrays;

public class WrongSearchActivityTest extends WrongBookTestBase {

    private WrongSearchActivity activity;
    private RecyclerView grades;
    private PullToRefreshRecyclerView list;

    private void open() {
        activity = launch(WrongSearchActivity.class, intent(WrongSearchActivity.class, "ids", MATH));
        grades = (RecyclerView) activity.findViewById(R.id.wrong_search_title);
        list = (PullToRefreshRecyclerView) activity.findViewById(R.id.wrong_search_list);
        // At launch 七年级 is chosen, and its single item gives one row.
        waitForRows(list, 1);
    }

    private void choose(int grade) {
        click(grades.getChildAt(grade).findViewById(R.id.search_text_item_view));
    }

    private boolean marked(int grade) {
        // A grade counts as chosen when its underline view is visible.
        return grades.getChildAt(grade).findViewById(R.id.search_text_item_line).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsTheGradesAndTheListOfTheChosenOne() {
        open();
        assertEquals(Arrays.asList("七年级", "八年级", "九年级"), texts(grades));
        assertTrue(marked(0));
        assertEquals(Arrays.asList("七年级数学 - 全等三角形|外角性质|2017-06-20"), shownRows(list));

        choose(1);
        waitForRows(list, 10);
        assertEquals("八年级数学 - 一次函数|忘记令 y=0|2018-06-28", shownRows(list).get(0));
        // The underline moves after the list has loaded, so the test waits for it.
        waitFor("the second grade marked", () -> marked(1) && !marked(0));

        click(list.getRefreshableView().getChildAt(0).findViewById(R.id.subject_list_item_view));
        assertEquals("1", waitForStarted(WrongActivity.class).getStringExtra("item_ids"));
        click(activity.findViewById(R.id.search_view));
        assertEquals(MATH, waitForStarted(WrongSearchResultActivity.class).getStringExtra("ids"));
    }

    @Test
    public void pagesWithinTheGradeAndAGradeWithoutItemsSaysSo() {
        open();
        choose(1);
        waitForRows(list, 10);
        // All 10 items of 八年级 fit on one page, so reaching the end finds no further page and the
        // count stays 10.
        scroll(list, 1);
        waitForNewToast("没有更多数据啦");
        assertEquals(10, rows(list));

        choose(2);
        // 九年级 has no items, so the list stays visible but empty.
        waitForNewToast("暂无数据！");
        assertTrue(list.isShown());
        assertEquals(0, rows(list));
    }
}
