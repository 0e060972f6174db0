/*
 * Robolectric test of the system messages screen. It pages through the list as the end scrolls
 * into view, checks that the end marker stays once no pages are left, then opens one message. The
 * detail screen is launched with the Intent that the list produced, and the test checks that the
 * message's HTML from the server reaches its WebView.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.drametro.wuyuexin.R;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

public class SysNewsActivityTest extends UserCenterTestBase {

    @Test
    public void messagesComePageByPageAndOneOpensItsPage() throws Exception {
        logIn();
        final SysNewsActivity news = launch(SysNewsActivity.class);
        waitForText(root(news), "期末成绩已发布");
        final RecyclerView list = (RecyclerView) news.findViewById(R.id.user_recycler);
        // 12 messages, 10 a page: the first page, then the rest when the end of the list shows
        list.scrollToPosition(10);
        // After the second page the adapter holds 13 items, the twelve messages plus one extra
        // item.
        waitFor("second page", () -> list.getAdapter().getItemCount() == 12 + 1);
        list.scrollToPosition(12);
        waitForText(root(news), "没有更多数据啦");
        // Moving the main looper's clock on by one second runs any delayed callbacks, and the end
        // marker must still be shown afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertNotNull("the end stays", find(root(news), "没有更多数据啦"));
        // Scrolling back to the top and idling lays the first rows out again, so the row to tap
        // can be found among the attached views.
        list.scrollToPosition(0);
        idle();
        tap(root(news), "系统维护通知");
        Intent opened = waitForStarted(SysNewsDetailActivity.class);
        // The detail screen receives the message id as the string extra sys_tid, "3" for this
        // message.
        assertEquals("3", opened.getStringExtra("sys_tid"));

        final SysNewsDetailActivity detail = launch(SysNewsDetailActivity.class, opened);
        final WebView page = (WebView) detail.findViewById(R.id.webview);
        waitFor("page", () -> page.getVisibility() == View.VISIBLE);
        assertEquals("<p>维护期间暂停服务。</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
    }
}
