/*
 * Robolectric tests of the collection list. The first test checks that a collected video opens the
 * detail screen with its id. The second test checks that in edit mode tapping rows ticks them,
 * that the select-all box follows those ticks, and that delete removes only the ticked rows, from
 * the screen and from each video's collectors on the server.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.ui.activity.raise.RaiseDetailActivity;
import com.drametro.wuyuexin.widget.TitleBar;

import org.junit.Test;

public class MyCollectionActivityTest extends UserCenterTestBase {

    @Test
    public void collectedVideoIsListedAndOpens() throws Exception {
        logIn();
        MyCollectionActivity collection = launch(MyCollectionActivity.class);
        waitForText(root(collection), "勾股定理及其应用");
        tap(root(collection), "勾股定理及其应用");
        Intent opened = waitForStarted(RaiseDetailActivity.class);
        assertEquals("3", opened.getStringExtra("video_ids"));
    }

    @Test
    public void rowsPickedInEditModeAreDeletedAndFollowSelectAll() throws Exception {
        logIn();
        synchronized (server.state()) {
            // Adding account 1001 to video 1's collectors gives the list two rows, one of which
            // will be deleted.
            video(1).getJSONArray("collectors").add("1001");
        }
        MyCollectionActivity collection = launch(MyCollectionActivity.class);
        waitForText(root(collection), "一次函数的图像与性质");
        // The title's right button starts edit mode, where tapping a row ticks it instead of
        // opening the video.
        click(((TitleBar) collection.findViewById(R.id.title)).getRightBtn());
        CheckBox all = (CheckBox) collection.findViewById(R.id.user_check);
        // The select-all box is checked only while every row is ticked, and its label then
        // changes. Unticking the second row unchecks it again, leaving only the first row ticked.
        tap(root(collection), "一次函数的图像与性质");
        assertFalse(all.isChecked());
        tap(root(collection), "勾股定理及其应用");
        assertTrue(all.isChecked());
        assertEquals("取消全选", all.getText().toString());
        tap(root(collection), "勾股定理及其应用");
        assertFalse(all.isChecked());
        // Only video 1 is ticked, so only its row and its collector entry go; video 3 keeps
        // account 1001.
        click(collection.findViewById(R.id.user_del));
        waitForToast("删除成功");
        waitFor("list without it", () -> find(root(collection), "一次函数的图像与性质") == null);
        assertNotNull(find(root(collection), "勾股定理及其应用"));
        assertFalse(video(1).getJSONArray("collectors").contains("1001"));
        assertTrue(video(3).getJSONArray("collectors").contains("1001"));
    }

    /**
     * Finds a video in the server state by id; no match throws AssertionError instead of returning
     * null.
     */
    private JSONObject video(int id) {
        for (Object o : server.state().getJSONArray("videos")) {
            if (((JSONObject) o).getIntValue("videoid") == id) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no video " + id);
    }
}
