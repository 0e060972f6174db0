/*
 * Tests the item detail screen: four image lists, three descriptions, stepping to the previous or
 * next item by button or by swipe, and removal after a confirm dialog. Stepping follows list
 * order, eids 1 to 10 of 八年级, so eid 1 has no previous item and eid 10 has no next one. The
 * removal test reaches the detail from a row of the list, then brings the list back to show it
 * reloaded without the item.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.imgborwser.ImageBrowser;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class WrongActivityTest extends WrongBookTestBase {

    /**
     * Set by open() or directly in the removal test, and read by text() and waitForTitle().
     */
    private WrongActivity activity;

    private void open(String eid) {
        activity = launch(WrongActivity.class, intent(WrongActivity.class,
                "item_ids", eid, "grade_ids", "8", "subject_ids", MATH));
        // Only eids "1" and "10" are opened, and the title is chosen for those two.
        waitForTitle(eid.equals("1") ? "一次函数与坐标轴的交点" : "待定系数法求解析式");
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void waitForTitle(String title) {
        // Waits for both the pager to be shown and the title to match, since the item loads after
        // launch.
        waitFor("item " + title, () -> activity.findViewById(R.id.viewpager_view).isShown() && title.equals(text(R.id.viewpager_name)));
    }

    private String images(int id) {
        // Joins the adapter's URLs with ";" and strips the server base, so for example base +
        // "/img/wrong_1.png" becomes "/img/wrong_1.png".
        return String.join(";", ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(id)).getAdapter())
                .getData().toArray(new String[0])).replace(server.baseUrl(), "");
    }

    private Dialog confirmRemoval() {
        click(activity.findViewById(R.id.wrong_remove));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您确定要移除该错题吗？", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        return dialog;
    }

    @Test
    public void showsTheItemAndStepsToThePreviousAndNext() {
        open("1");
        assertEquals("/img/wrong_1.png", images(R.id.recycler));
        assertEquals("/img/my_1.png", images(R.id.recycler_1));
        assertEquals("/img/answer_1.png", images(R.id.recycler_2));
        assertEquals("/img/wrong_1.png", images(R.id.recycler_3));
        assertEquals(Arrays.asList("x=1/2", "x=-1/2", "令 y=0 解方程。"),
                Arrays.asList(text(R.id.viewpager1_desc), text(R.id.viewpager2_desc), text(R.id.viewpager3_desc)));
        RecyclerView answers = (RecyclerView) activity.findViewById(R.id.recycler_2);
        // The answer image view must be laid out before the test can click it.
        waitFor("the answer image", () -> answers.getChildCount() == 1);
        click(answers.getChildAt(0).findViewById(R.id.image_iv));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageBrowser);
        ShadowDialog.getLatestDialog().dismiss();

        click(activity.findViewById(R.id.wrong_up));
        // eid 1 is first, so "previous" only shows a toast.
        waitForNewToast("已经是第一页啦");
        click(activity.findViewById(R.id.wrong_next));
        waitForTitle("全等三角形的判定");
        assertEquals("SSA", text(R.id.viewpager1_desc));
        click(activity.findViewById(R.id.wrong_up));
        waitForTitle("一次函数与坐标轴的交点");
    }

    private void swipe(float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // Touch events go down at y=600, move in four steps 20 ms apart and lift at 90 ms; for
        // 900→100 the moves land at 700, 500, 300 and 100.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 600, 0));
        for (int i = 1; i <= 4; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, 600, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, toX, 600, 0));
        idle();
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void swipesStepLikeTheButtonsAndStopAtTheLastItem() {
        open("10");
        // A leftward swipe acts like "next", so on the last item, eid 10, it only shows a toast.
        swipe(900, 100);
        waitForNewToast("已经是最后一页啦");
        // A rightward swipe steps back to the previous item.
        swipe(100, 900);
        waitForTitle("最短路径问题");
    }

    @Test
    public void removesTheItemAfterConfirmationAndTheListNoLongerShowsIt() {
        SubjectListActivity subjects = launch(SubjectListActivity.class,
                intent(SubjectListActivity.class, "ids", MATH, "subject", "数学"));
        PullToRefreshRecyclerView list = (PullToRefreshRecyclerView) subjects.findViewById(R.id.user_recycler);
        waitForRows(list, 10);
        click(list.getRefreshableView().getChildAt(0).findViewById(R.id.subject_list_item_view));
        // Pauses and stops the list, as a covering screen would, so that restart().resume() can
        // bring it back later.
        controllers.get(0).pause().stop();
        // Launches the detail with the exact intent that the row click started.
        activity = launch(WrongActivity.class, waitForStarted(WrongActivity.class));
        waitForTitle("一次函数与坐标轴的交点");

        Dialog dialog = confirmRemoval();
        click(dialog.findViewById(R.id.dialog_cancel));
        assertFalse(dialog.isShowing());
        // Cancelling leaves the item on the server.
        assertEquals(1, storedItems("1"));

        click(confirmRemoval().findViewById(R.id.dialog_sure));
        waitForNewToast("移除错题成功");
        // A successful removal closes the detail screen.
        assertTrue(activity.isFinishing());
        assertEquals(0, storedItems("1"));

        controllers.get(0).restart().resume();
        waitFor("the list without the item", () -> shownRows(list).get(0).startsWith("八年级数学 - 全等三角形|判定条件用错"));
        // Ten items remain, nine of 八年级 and one of 七年级, so the reloaded first page is still full;
        // the "del_wrong" entry must not be left behind.
        assertEquals(10, rows(list));
        assertFalse(SharedPrefsUtils.contains2(app(), "del_wrong"));
    }

    @Test
    public void aFailedRemovalKeepsTheItemOpen() {
        open("1");
        // The item is removed on the server behind the open screen, so the removal request fails.
        removeStoredItem("1");
        click(confirmRemoval().findViewById(R.id.dialog_sure));
        waitForNewToast("该错题不存在");
        assertFalse(activity.isFinishing());
        // After a failure the screen stays open and the button keeps its label.
        assertEquals("移除错题", text(R.id.wrong_remove));
        assertFalse(SharedPrefsUtils.contains2(app(), "del_wrong"));
    }
}
