/*
 * Robolectric tests of binding an exam ticket number to the logged-in account. The tests cover
 * three cases: binding in the area saved on the account, a ticket that belongs to another class,
 * and the checks for an empty, foreign or already-bound number. After each bind the tests read the
 * user record in the server state to confirm the binding list and the saved area.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.drametro.wuyuexin.R;

import org.junit.Test;

public class BangDingActivityTest extends UserCenterTestBase {

    /**
     * These two area codes differ only in their last segment. The ticket used below belongs to the
     * class of CLASS_2, whose name the screen shows.
     */
    private static final String CLASS_1 = "11_1101_110101_s1_s1g8_s1g8c1";
    private static final String CLASS_2 = "11_1101_110101_s1_s1g8_s1g8c2";

    @Test
    public void ticketIsBoundInTheSavedArea() throws Exception {
        logIn("13800000003", PASSWORD);
        openMeTab();
        BangDingActivity bind = launch(BangDingActivity.class);
        assertEquals("王五", ((TextView) bind.findViewById(R.id.tv_name)).getText().toString());
        waitForText(root(bind), "北京市北京市东城区第一中学八年级2班");
        type(bind, R.id.edt_zkzh, "20180801003");
        click(bind.findViewById(R.id.bangding));
        waitForToast("绑定成功");
        // The ticket number maps to binding id 2003 on the server; the quotes make contains match
        // the id as a whole JSON string and not as part of a longer one.
        assertTrue(user("1003").getJSONArray("bindings").toString().contains("\"2003\""));
        assertEquals(CLASS_2, user("1003").getString("area"));
    }

    @Test
    public void ticketOfAnotherAreaIsBoundThereAndTheUserMovesWhenAsked() throws Exception {
        logIn("13800000003", PASSWORD);
        synchronized (server.state()) {
            // Moving account 1003 to the other class before the screen opens makes the saved area
            // differ from the ticket's class, so the first attempt is refused.
            user("1003").put("area", CLASS_1);
        }
        openMeTab();
        BangDingActivity bind = launch(BangDingActivity.class);
        type(bind, R.id.edt_zkzh, "20180801003");
        // Waits until the area lists have loaded, so the area picker opened later has entries to
        // tap.
        waitFor("area lists", () -> bind.areaLoaded);
        click(bind.findViewById(R.id.bangding));
        waitForToast("准考证号与姓名或地区不符");

        click(bind.findViewById(R.id.ll_area));
        // Picking the second class in the picker updates the area text; the ck box is then ticked
        // before the retry, and the bind succeeds and moves the account to CLASS_2.
        tap(dialogView(), "2班");
        assertEquals("北京市北京市东城区第一中学八年级2班", ((TextView) bind.findViewById(R.id.tv_area)).getText().toString());
        click(bind.findViewById(R.id.ck));
        click(bind.findViewById(R.id.bangding));
        waitForToast("绑定成功");
        assertEquals(CLASS_2, user("1003").getString("area"));
    }

    @Test
    public void ticketMustBeGivenAndMatchTheUser() throws Exception {
        // The default account 1001 already has two bindings. The test tries no number, a number
        // that is not this user's, and one that is already bound, and the binding count stays 2.
        logIn();
        openMeTab();
        BangDingActivity bind = launch(BangDingActivity.class);
        waitForText(root(bind), "北京市北京市东城区第一中学八年级2班");
        click(bind.findViewById(R.id.bangding));
        waitForToast("请输入准考证号");
        type(bind, R.id.edt_zkzh, "20180801002");
        click(bind.findViewById(R.id.bangding));
        waitForToast("准考证号与姓名或地区不符");
        type(bind, R.id.edt_zkzh, "20180801001");
        click(bind.findViewById(R.id.bangding));
        waitForToast("您已绑定过该准考证号");
        assertEquals(2, user("1001").getJSONArray("bindings").size());
    }
}
