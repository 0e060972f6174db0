/*
 * Checks the "me" tab. After logIn, openMeTab shows a header with the user's name, school, class
 * and a round avatar. Each of the five menu rows shows its title from R.array.usercenter_text and
 * opens its screen. A second test stops the server after launch and taps item3, then expects the
 * get_user_info mark, the network toast and no stored user.
 */
package com.drametro.wuyuexin.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.tools.UserHelper;
import com.drametro.wuyuexin.ui.activity.MainActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.BangDingActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.SettingActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.SysNewsActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.UnBangDingActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.UserCenterTestBase;
import com.drametro.wuyuexin.ui.activity.usercenter.UserMsgActivity;

import org.junit.Test;

public class UserFragmentTest extends UserCenterTestBase {

    @Test
    public void headerShowsTheUserAndEachRowOpensItsScreen() throws Exception {
        logIn();
        MainActivity main = openMeTab();
        assertEquals("张三", text(main, R.id.user_name));
        assertEquals("第一中学", text(main, R.id.user_schools));
        assertEquals("( 八年级2班 )", text(main, R.id.user_grade));
        final ImageView photo = (ImageView) main.findViewById(R.id.user_photo);
        // The avatar counts as loaded only once its drawable is a RoundedBitmapDrawable.
        waitFor("round avatar", () -> photo.getDrawable() instanceof RoundedBitmapDrawable);

        final RecyclerView menu = (RecyclerView) main.findViewById(R.id.user_recycler);
        String[] titles = main.getResources().getStringArray(R.array.usercenter_text);
        // Listed in row order, so screens[i] must be the screen that the row titled titles[i]
        // opens.
        Class<?>[] screens = {UserMsgActivity.class, BangDingActivity.class, UnBangDingActivity.class,
                SysNewsActivity.class, SettingActivity.class};
        assertEquals(screens.length, menu.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            final int row = i;
            // A RecyclerView has view holders only for rows it has laid out, and returns null for
            // the others, so each row is scrolled into view before it is looked up.
            menu.scrollToPosition(row);
            waitFor("row " + row, () -> menu.findViewHolderForAdapterPosition(row) != null);
            RecyclerView.ViewHolder holder = menu.findViewHolderForAdapterPosition(row);
            assertEquals(titles[row], ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
            click(holder.itemView.findViewById(R.id.user_item_view));
            // asSubclass turns Class<?> into an Activity class for waitForStarted, and throws
            // ClassCastException if an entry is not an Activity.
            waitForStarted(screens[row].asSubclass(Activity.class));
        }
    }

    @Test
    public void userInfoThatCannotBeFetchedIsMarkedAndSaid() throws Exception {
        logIn();
        MainActivity main = launch(MainActivity.class);
        // The server stops only after MainActivity is up, so it is the request made when item3 is
        // tapped that fails.
        server.stop();
        click(main.findViewById(R.id.item3));
        waitFor("marker", () -> SharedPrefsUtils.contains2(app(), "get_user_info"));
        waitForToast("网络连接异常！");
        // No user is stored after the failed fetch.
        assertNull(UserHelper.getUser(app()));
    }

    /**
     * Casts the view to TextView, so the id must name a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
