/*
 * Robolectric tests of unbinding exam tickets. The tests cover four cases: removing one of two
 * bindings, the rule that keeps the last binding, an account with no bindings, and the server
 * having no bindings left when the unbind is confirmed. Tapping a listed ticket opens a dialog,
 * and the server state is read or changed under its lock to check or set up each case.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.drametro.wuyuexin.R;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.login.LoginActivity;

import org.junit.Test;

public class UnBangDingActivityTest extends UserCenterTestBase {

    @Test
    public void boundTicketsAreListedAndOneIsUnbound() throws Exception {
        logIn();
        UnBangDingActivity unbind = launch(UnBangDingActivity.class);
        waitForText(root(unbind), "20170701001");
        // Account 1001 starts with two bindings, so the adapter holds two rows.
        assertEquals(2, adapterRows(unbind));
        waitForText(root(unbind), "北京市北京市东城区第一中学八年级2班");
        tap(root(unbind), "20170701001");
        waitForText(dialogView(), "您确定要解绑吗？");
        click(dialogView().findViewById(R.id.dialog_sure));
        waitForToast("解绑成功");
        waitFor("list without it", () -> adapterRows(unbind) == 1);
        assertNull(find(root(unbind), "20170701001"));
        assertEquals(1, user("1001").getJSONArray("bindings").size());
    }

    @Test
    public void theLastTicketCannotBeUnbound() throws Exception {
        logIn();
        synchronized (server.state()) {
            // Removing the second binding leaves one. Tapping it shows the keep-at-least-one
            // message, and the confirm button only closes the dialog, so the binding count stays
            // 1.
            user("1001").getJSONArray("bindings").remove(1);
        }
        UnBangDingActivity unbind = launch(UnBangDingActivity.class);
        waitForText(root(unbind), "20180801001");
        tap(root(unbind), "20180801001");
        waitForText(dialogView(), "不能全部解绑哦，至少保留一个准考证号。");
        click(dialogView().findViewById(R.id.dialog_sure));
        assertFalse(dialog().isShowing());
        assertEquals(1, user("1001").getJSONArray("bindings").size());
    }

    @Test
    public void noTicketsShowsNoData() throws Exception {
        // Account 1003 has no bindings, so the screen shows the no-data toast and an empty
        // adapter.
        logIn("13800000003", PASSWORD);
        UnBangDingActivity unbind = launch(UnBangDingActivity.class);
        waitForToast("暂无数据！");
        assertEquals(0, adapterRows(unbind));
    }

    @Test
    public void unbindingWhenTheServerHasNoneLeftLogsOut() throws Exception {
        logIn();
        UnBangDingActivity unbind = launch(UnBangDingActivity.class);
        waitForText(root(unbind), "20170701001");
        synchronized (server.state()) {
            // The bindings are cleared on the server after the list has loaded, so the screen
            // still shows the ticket; confirming the unbind then leads to the log-in screen and
            // removes login_key.
            user("1001").getJSONArray("bindings").clear();
        }
        tap(root(unbind), "20170701001");
        click(dialogView().findViewById(R.id.dialog_sure));
        waitForStarted(LoginActivity.class);
        assertFalse(SharedPrefsUtils.contains2(app(), "login_key"));
    }

    /**
     * user_recycler is a PullToRefreshRecyclerView wrapper, so the count is taken from the adapter
     * of its inner refreshable view; that count includes rows that are not on screen.
     */
    private static int adapterRows(UnBangDingActivity activity) {
        return ((PullToRefreshRecyclerView) activity.findViewById(R.id.user_recycler)).getRefreshableView()
                .getAdapter().getItemCount();
    }
}
