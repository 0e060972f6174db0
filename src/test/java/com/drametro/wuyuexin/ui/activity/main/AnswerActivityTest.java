/*
 * Checks the answer screen for a single item, reached the way a user reaches it: through
 * SubjectActivity's item grid for paper p3s2 (数学), whose click intent is captured and then
 * launched. One test covers the question, score and answer texts, the image browser, and paging
 * with the buttons and with swipes. The other adds the item to the question bank through
 * AddWrongDialog, checks the entry saved in the server state, and reopens the screen to see the
 * server report the item as added. A probe subscribed on EventBus makes sure the item's status
 * reply has arrived before the save.
 */
package com.drametro.wuyuexin.ui.activity.main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.ui.imgborwser.ImageBrowser;
import com.drametro.wuyuexin.widget.AddWrongDialog;
import com.drametro.wuyuexin.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AnswerActivityTest extends ScoreTestBase {

    /**
     * The question texts of items 1 and 2; the tests compare the shown question against them to
     * tell which page is displayed.
     */
    private static final String Q1 = "已知一次函数 y=2x+1，求它与 x 轴的交点。";
    private static final String Q2 = "数学第2题（全等三角形）";

    /** The answer screen as the item grid of 数学 opens it for the item at this position. */
    private AnswerActivity openItem(int position) throws Exception {
        // paperIntent supplies project p3 and score 82.0 alongside the paper id and name.
        SubjectActivity grid = launch(SubjectActivity.class, paperIntent(SubjectActivity.class, "p3s2", "数学"));
        RecyclerView items = list(grid, R.id.subject_list);
        // The grid must have laid out all four items of the paper, otherwise row() returns null
        // for the clicked position.
        waitFor("items", () -> items.getChildCount() == 4);
        click(row(items, position).findViewById(R.id.subject_text));
        // The grid only fires the intent, so the test launches AnswerActivity itself with the
        // captured intent.
        Intent intent = waitForStarted(AnswerActivity.class);
        AnswerActivity a = launch(AnswerActivity.class, intent);
        waitShown(a.findViewById(R.id.viewpager_view));
        return a;
    }

    /**
     * Sends a down, a move to the midpoint and an up event at y 300 within 40 ms, then drains the
     * main looper; for example, 100 to 600 is a 500 px swipe to the right.
     */
    private static void swipe(AnswerActivity a, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 300, 0));
        idle();
    }

    @Test
    public void showsTheItemWithItsAnswerAndPagesThroughThePaper() throws Exception {
        logIn();
        AnswerActivity a = openItem(0);
        assertEquals(asList(Q1, "得分：30/30", "令 y=0，得 x=-1/2，交点为 (-1/2, 0)。"), asList(text(a, R.id.viewpager_name),
                text(a, R.id.viewpager1_desc), text(a, R.id.viewpager2_desc)));

        click(row(list(a, R.id.recycler_2), 0).findViewById(R.id.image_iv));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageBrowser);
        ShadowDialog.getLatestDialog().dismiss();

        click(a.findViewById(R.id.wrong_up));
        assertEquals("已经是第一页啦", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.wrong_next));
        // The title shows the 1-based number of the current item, so after "next" it reads 2.
        assertEquals("2", ((TitleBar) a.findViewById(R.id.title)).getTitleView().getText().toString());
        waitFor("second item", () -> text(a, R.id.viewpager_name).equals(Q2));
        // a swipe to the right of 450 px or more goes back; a shorter one stays
        swipe(a, 100, 600);
        waitFor("first item", () -> text(a, R.id.viewpager_name).equals(Q1));
        swipe(a, 600, 300);
        assertEquals(View.VISIBLE, a.findViewById(R.id.viewpager_view).getVisibility());
    }

    @Test
    public void addsTheItemToTheQuestionBankWithADescription() throws Exception {
        logIn();
        StatusProbe probe = new StatusProbe();
        // The probe is registered before the screen opens so that it cannot miss the status event.
        EventBus.getDefault().register(probe);
        AnswerActivity a = openItem(0);
        // the item's status reply must not land after the save's
        waitFor("status", () -> probe.arrived);
        // Unregistering keeps the probe from staying subscribed after this test.
        EventBus.getDefault().unregister(probe);
        click(a.findViewById(R.id.wrong_remove_view));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AddWrongDialog);
        click(dialog.findViewById(R.id.dialog_sure));
        // An empty description is rejected with a toast, and the dialog stays open.
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        EditText description = (EditText) dialog.findViewById(R.id.dialog_content);
        // A run of 205 '错' characters; the field caps the input at 200, and its counter reads
        // 200/200.
        description.setText(new String(new char[205]).replace('\0', '错'));
        assertEquals(200, description.getText().length());
        assertEquals("200/200", ((TextView) dialog.findViewById(R.id.dialog_num)).getText().toString());
        click(dialog.findViewById(R.id.dialog_sure));
        assertFalse(dialog.isShowing());
        waitForToast("加入题库成功");
        assertEquals("已加入题库", text(a, R.id.wrong_remove));
        assertFalse(a.findViewById(R.id.wrong_remove_view).isClickable());
        // Reads the saved entry while holding the state object's lock; item position 0 is saved as
        // item id "1", and the length of 200 shows that the capped text was sent.
        synchronized (server.state()) {
            JSONObject saved = server.state().getJSONArray("wrong_items").getJSONObject(0);
            assertEquals(asList("p3s2", "1", 200), asList(saved.getString("paperid"), saved.getString("itemid"),
                    saved.getString("desc").length()));
        }

        // opened again, the server reports it as added
        AnswerActivity again = launch(AnswerActivity.class, a.getIntent());
        waitFor("added", () -> text(again, R.id.wrong_remove).equals("已加入题库"));
        assertFalse(again.findViewById(R.id.wrong_remove_view).isClickable());
    }

    /** Sees the reply that tells whether the opened item is in the question bank. */
    public static class StatusProbe {
        volatile boolean arrived;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(CommonEvent event) {
            // Only the status event type counts; any other CommonEvent is ignored.
            if ("IS_EXIST_PAPER".equals(event.getEventType())) {
                arrived = true;
            }
        }
    }
}
