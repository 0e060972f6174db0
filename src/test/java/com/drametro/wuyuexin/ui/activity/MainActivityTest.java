/*
 * Tests MainActivity's three-item bottom bar. Clicking item1, item2 and item3 selects tabs 0, 1
 * and 2. assertSelected checks each tab's icon level and text colour, and that only the matching
 * fragment is not hidden. The other tests cover recreation falling back to the first tab, the
 * "load_type" extra picking the tab, a type-2 JPush notification raising the red dot on the
 * interaction tab, and two back presses within two seconds leaving the app.
 */
package com.drametro.wuyuexin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drametro.wuyuexin.AppTestBase;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.ui.fragment.HomeFragment;
import com.drametro.wuyuexin.ui.fragment.InteractionFragment;
import com.drametro.wuyuexin.ui.fragment.UserFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

public class MainActivityTest extends AppTestBase {

    @Test
    public void tabsSwitchWithTheirSelectedStates() throws Exception {
        logIn();
        MainActivity main = launch(MainActivity.class);
        assertSelected(main, 0, HomeFragment.class);
        click(main.findViewById(R.id.item2));
        assertSelected(main, 1, InteractionFragment.class);
        click(main.findViewById(R.id.item3));
        assertSelected(main, 2, UserFragment.class);
        click(main.findViewById(R.id.item1));
        assertSelected(main, 0, HomeFragment.class);
    }

    @Test
    public void aRecreatedMainScreenShowsOnlyItsFirstTab() throws Exception {
        logIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Kept in the base class's controllers list along with the other open screens.
        controllers.add(controller);
        click(controller.get().findViewById(R.id.item2));
        // Recreated while tab 1 is selected, yet the assertion expects tab 0.
        controller.recreate();
        idle();
        assertSelected(controller.get(), 0, HomeFragment.class);
    }

    @Test
    public void loadTypeExtraPicksTheTab() throws Exception {
        logIn();
        // A "load_type" of "3" selects tab index 2, and "1" selects index 1.
        MainActivity user = launch(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("load_type", "3"));
        assertSelected(user, 2, UserFragment.class);
        MainActivity interaction = launch(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("load_type", "1"));
        assertSelected(interaction, 1, InteractionFragment.class);
        // handed on through the "Load_Type" pref: the interaction tab opens on its second page
        assertEquals(1, ((ViewPager) interaction.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void typeTwoPushShowsTheRedDotUntilTheTabIsOpened() throws Exception {
        logIn();
        MainActivity main = launch(MainActivity.class);
        View dot = main.findViewById(R.id.view2);
        assertEquals(View.INVISIBLE, dot.getVisibility());
        // setPackage makes the broadcast reach only this app's receivers; the JSON extra's "type"
        // of "2" is the kind that raises the dot.
        app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .setPackage(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"2\",\"loadtype\":\"0\",\"tid\":\"1\"}"));
        idle();
        assertEquals(View.VISIBLE, dot.getVisibility());
        click(main.findViewById(R.id.item2));
        assertEquals(View.INVISIBLE, dot.getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        logIn();
        MainActivity main = launch(MainActivity.class);
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // the app reads the wall clock: a first press 2.1 s ago only warns again
        main.lastBackPressTime = System.currentTimeMillis() - 2100;
        // Clears the first warning so the next assertion sees a fresh toast.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // This press comes straight after the previous one, inside the two-second window, so the
        // screen finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Fails unless tab is the only selected one and shown is the only visible tab fragment.
     */
    private static void assertSelected(MainActivity main, int tab, Class<? extends Fragment> shown) {
        int[] icons = {R.id.iv1, R.id.iv2, R.id.iv3};
        int[] texts = {R.id.tv1, R.id.tv2, R.id.tv3};
        int on = main.getResources().getColor(R.color.text4_color);
        int off = main.getResources().getColor(R.color.text2_color);
        for (int i = 0; i < 3; i++) {
            ImageView icon = (ImageView) main.findViewById(icons[i]);
            // The selected icon's drawable sits at level 2 and the others at level 1; for tab 1,
            // iv2 must be at 2 while iv1 and iv3 stay at 1.
            assertEquals("level of tab " + i, i == tab ? 2 : 1, icon.getBackground().getLevel());
            assertEquals("colour of tab " + i, i == tab ? on : off,
                    ((TextView) main.findViewById(texts[i])).getCurrentTextColor());
        }
        // Only the three tab fragments are checked, since the manager may hold others.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment || f instanceof InteractionFragment || f instanceof UserFragment) {
                assertEquals(f.getClass().getSimpleName() + " shown", shown.isInstance(f), !f.isHidden());
            }
        }
    }
}
