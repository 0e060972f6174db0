/*
 * Robolectric tests of the viewing history. The first test checks that a watched video is listed
 * with its viewing time and that tapping it opens the video detail screen with its id. The second
 * test checks that edit mode, select-all and delete clear the history both on screen and in the
 * server state, and that the title button then returns to its normal label.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.ui.activity.raise.RaiseDetailActivity;
import com.drametro.wuyuexin.widget.TitleBar;

import org.junit.Test;

public class LookRecoderActivityTest extends UserCenterTestBase {

    @Test
    public void watchedVideoIsListedAndOpens() throws Exception {
        logIn();
        LookRecoderActivity look = launch(LookRecoderActivity.class);
        waitForText(root(look), "勾股定理及其应用");
        // The history entry's playtime is shown after the duration label in the same text, so the
        // test matches the whole string.
        waitForText(root(look), "浏览时长：00:03:10");
        tap(root(look), "勾股定理及其应用");
        Intent opened = waitForStarted(RaiseDetailActivity.class);
        // The detail screen receives the video id as the string extra video_ids, "3" for this
        // fixture entry.
        assertEquals("3", opened.getStringExtra("video_ids"));
    }

    @Test
    public void selectAllDeletesTheWholeHistory() throws Exception {
        logIn();
        synchronized (server.state()) {
            // A second history entry is added so select-all has to cover more than one row.
            user("1001").getJSONArray("history").add(new JSONObject().fluentPut("videoid", 1).fluentPut("playtime", "00:01:00"));
        }
        LookRecoderActivity look = launch(LookRecoderActivity.class);
        waitForText(root(look), "一次函数的图像与性质");
        TitleBar title = (TitleBar) look.findViewById(R.id.title);
        click(look.findViewById(R.id.user_del));
        // The title's right button turns edit mode on: its label changes and the bottom bar with
        // select-all and delete becomes visible.
        click(title.getRightBtn());
        assertEquals("完成", title.getRightText());
        assertEquals(View.VISIBLE, look.findViewById(R.id.bottom_view).getVisibility());
        // In edit mode, a delete with nothing ticked is refused with a prompt toast.
        click(look.findViewById(R.id.user_del));
        waitForToast("请选择");
        // Ticking user_check selects every row. The delete then empties the list and the server
        // history, and it also leaves edit mode, so the label and bottom bar are restored.
        click(look.findViewById(R.id.user_check));
        click(look.findViewById(R.id.user_del));
        waitForToast("删除成功");
        waitFor("empty list", () -> rows(look, R.id.user_recycler) == 0);
        assertTrue(user("1001").getJSONArray("history").isEmpty());
        assertEquals("编辑", title.getRightText());
        assertEquals(View.GONE, look.findViewById(R.id.bottom_view).getVisibility());
    }
}
