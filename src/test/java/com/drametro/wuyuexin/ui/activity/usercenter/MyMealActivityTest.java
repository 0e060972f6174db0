/*
 * Robolectric tests of the package screen: an account with a package sees the list, and an account
 * with none sees the empty view with the server's message. Account 1001 has one package and
 * account 1003 has none.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.drametro.wuyuexin.R;

import org.junit.Test;

public class MyMealActivityTest extends UserCenterTestBase {

    @Test
    public void userWithAPackageSeesIt() throws Exception {
        logIn();
        final MyMealActivity meal = launch(MyMealActivity.class);
        // The list is shown only after the reply arrives, so the test waits for it to become
        // visible before counting its single row.
        waitFor("package list", () -> meal.findViewById(R.id.meal_lists).getVisibility() == View.VISIBLE);
        assertEquals(1, rows(meal, R.id.meal_lists));
        assertEquals(View.GONE, meal.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void userWithoutOneSeesTheServersMessage() throws Exception {
        logIn("13800000003", PASSWORD);
        final MyMealActivity meal = launch(MyMealActivity.class);
        waitFor("empty view", () -> meal.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        // For an account with no package, the empty view shows the server's message on its first
        // line and hides the second line and the list.
        assertEquals("您还没有开通套餐", ((TextView) meal.findViewById(R.id.no_data_tv1)).getText().toString());
        assertEquals(View.GONE, meal.findViewById(R.id.no_data_tv2).getVisibility());
        assertEquals(View.GONE, meal.findViewById(R.id.meal_lists).getVisibility());
    }
}
