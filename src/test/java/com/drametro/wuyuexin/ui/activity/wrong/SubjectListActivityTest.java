/*
 * Tests one subject's wrong-question list. The first page holds 10 rows, a pull-up at the end
 * appends the next page, and an empty page gives a "no more data" toast. A pull-down at the top
 * reloads from page 1, and a row or the title bar's right button opens the detail or the search
 * screen.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import org.junit.Test;

public class SubjectListActivityTest extends WrongBookTestBase {

    private SubjectListActivity open(String subjectId, String subject) {
        return launch(SubjectListActivity.class, intent(SubjectListActivity.class, "ids", subjectId, "subject", subject));
    }

    private static PullToRefreshRecyclerView list(SubjectListActivity activity) {
        return (PullToRefreshRecyclerView) activity.findViewById(R.id.user_recycler);
    }

    @Test
    public void showsTheFirstPageAndOpensARowAndTheSearch() {
        SubjectListActivity activity = open(MATH, "数学");
        PullToRefreshRecyclerView list = list(activity);
        waitForRows(list, 10);
        TitleBar title = (TitleBar) activity.findViewById(R.id.title);
        assertEquals("数学题目列表", title.getTitleView().getText().toString());
        // Each row's texts are joined by "|": grade, subject and topic, the note, and the date.
        assertEquals("八年级数学 - 一次函数|忘记令 y=0|2018-06-28", shownRows(list).get(0));

        // The second row is eid 2, and the detail screen gets that item with grade 8 and subject
        // 2.
        click(list.getRefreshableView().getChildAt(1).findViewById(R.id.subject_list_item_view));
        Intent detail = waitForStarted(WrongActivity.class);
        assertEquals("2", detail.getStringExtra("item_ids"));
        assertEquals("8", detail.getStringExtra("grade_ids"));
        assertEquals(MATH, detail.getStringExtra("subject_ids"));

        click(title.getRightBtn());
        assertEquals(MATH, waitForStarted(WrongSearchActivity.class).getStringExtra("ids"));
    }

    @Test
    public void pullUpAppendsTheNextPageUntilAnEmptyOneAndPullDownStartsAgain() {
        PullToRefreshRecyclerView list = list(open(MATH, "数学"));
        waitForRows(list, 10);
        scroll(list, 1);
        // Page 2 holds the 11th item, the only 七年级 one.
        waitForRows(list, 11);

        // Dragging up by 300 px at the end asks for page 3, which is empty, so the toast appears
        // and the row count stays 11.
        drag(list, -300);
        waitForNewToast("没有更多数据啦");
        assertEquals(11, rows(list));

        scroll(list, -1);
        // Dragging down from the top reloads the first page, leaving 10 rows.
        drag(list, 300);
        waitForRows(list, 10);
        assertEquals("八年级数学 - 一次函数|忘记令 y=0|2018-06-28", shownRows(list).get(0));
        // paging starts over: the next pull-up asks for page 2 again
        scroll(list, 1);
        waitForRows(list, 11);
    }

    @Test
    public void aSubjectWithoutItemsSaysSo() {
        // Subject 1 has no seed items, so the list stays visible but empty.
        PullToRefreshRecyclerView list = list(open("1", "语文"));
        waitForNewToast("暂无数据！");
        assertTrue(list.isShown());
        assertEquals(0, rows(list));
    }
}
