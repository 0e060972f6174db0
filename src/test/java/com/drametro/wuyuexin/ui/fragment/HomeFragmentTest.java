/*
 * Signs in, launches MainActivity and checks the home page against the stub server. With two ads
 * the banner turns by itself, shows one dot per page, and opens CommWebActivity only for an ad
 * that has a link. With one ad it stays still and shows no dots. The four tiles each open their
 * screen. A failed load leaves the get_banner mark and a toast until the home tab is tapped again.
 * A test that changes the served ads edits server.state() under its lock before it signs in and
 * launches.
 */
package com.drametro.wuyuexin.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drametro.wuyuexin.AppTestBase;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.MainActivity;
import com.drametro.wuyuexin.ui.activity.main.AllAnalyseActivity;
import com.drametro.wuyuexin.ui.activity.main.CommWebActivity;
import com.drametro.wuyuexin.ui.activity.main.ScoreActivity;
import com.drametro.wuyuexin.ui.activity.raise.RaiseActivity;
import com.drametro.wuyuexin.ui.activity.wrong.ChooseSubjectActivty;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

public class HomeFragmentTest extends AppTestBase {

    @Test
    public void severalBannersTurnAndOnlyALinkedOneOpensItsPage() throws Exception {
        logIn();
        MainActivity main = launch(MainActivity.class);
        ViewGroup banner = (ViewGroup) main.findViewById(R.id.convenientBanner);
        ViewPager pages = waitForPages(banner, 2);
        // The banner's child 1 is the dot row and child 0 the pager, the order in which the banner
        // adds them.
        assertEquals("one dot a page", 2, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        int first = pages.getCurrentItem();
        // Advancing the main looper by 2000 ms must turn exactly one page. With two pages, (first
        // + 1) % 2 turns 0 into 1 or 1 into 0.
        shadowOf(Looper.getMainLooper()).idleFor(2000, TimeUnit.MILLISECONDS);
        assertEquals((first + 1) % 2, pages.getCurrentItem());

        click(pages.getChildAt(0)); // action "#"
        // No started activity is queued, so the tap opened nothing.
        assertNull(shadowOf(app()).getNextStartedActivity());
        click(pages.getChildAt(1));
        // The expected URL is built from the stub server's base URL, so it matches whatever port
        // the server got.
        assertEquals(server.baseUrl() + "/api/v1/share.html?type=1",
                waitForStarted(CommWebActivity.class).getStringExtra("url"));
    }

    @Test
    public void oneBannerStandsStillAndOpensItsLink() throws Exception {
        synchronized (server.state()) {
            JSONArray ads = server.state().getJSONArray("banner_ads");
            // Dropping the first ad leaves one, which then gets an absolute link.
            ads.remove(0);
            ads.getJSONObject(0).put("action", "http://example.org/news.html");
        }
        logIn();
        MainActivity main = launch(MainActivity.class);
        ViewGroup banner = (ViewGroup) main.findViewById(R.id.convenientBanner);
        ViewPager pages = waitForPages(banner, 1);
        assertEquals("no dots", 0, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        // Even after 4000 ms the single page is still page 0, so it never turns.
        shadowOf(Looper.getMainLooper()).idleFor(4000, TimeUnit.MILLISECONDS);
        assertEquals(0, pages.getCurrentItem());
        click(pages.getChildAt(0));
        assertEquals("http://example.org/news.html", waitForStarted(CommWebActivity.class).getStringExtra("url"));
    }

    @Test
    public void theFourTilesOpenTheirScreens() throws Exception {
        logIn();
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.home_item1));
        waitForStarted(ScoreActivity.class);
        click(main.findViewById(R.id.home_item2));
        waitForStarted(AllAnalyseActivity.class);
        click(main.findViewById(R.id.home_item3));
        waitForStarted(ChooseSubjectActivty.class);
        click(main.findViewById(R.id.home_item4));
        waitForStarted(RaiseActivity.class);
    }

    @Test
    public void aFailedLoadIsToldAndTheHomeTabRetries() throws Exception {
        logIn();
        // The port is kept so the server can be started again on the same address. Stopping it
        // before the launch makes the first banner load fail.
        int port = server.port();
        server.stop();
        MainActivity main = launch(MainActivity.class);
        waitFor("failure mark", () -> SharedPrefsUtils.contains2(app(), "get_banner"));
        assertEquals("网络连接异常！", ShadowToast.getTextOfLatestToast());

        server = StubServer.start(port);
        logIn(); // the restarted server starts from its seed: a new sign-in code
        click(main.findViewById(R.id.item1));
        // The mark must already be gone right after the tab tap, before the banner pages are back.
        assertFalse(SharedPrefsUtils.contains2(app(), "get_banner"));
        waitForPages((ViewGroup) main.findViewById(R.id.convenientBanner), 2);
        assertTrue(main.findViewById(R.id.convenientBanner).isShown());
    }

    /**
     * Takes the pager from the banner's child 0 and waits until the adapter reports count pages
     * and the pager holds count page views. The adapter count alone is not enough, because page
     * views are only added once instantiated. By default a ViewPager keeps one page on each side
     * of the current one, so counting child views works for the one or two pages used here.
     */
    private static ViewPager waitForPages(ViewGroup banner, int count) {
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        waitFor(count + " banner pages", () -> pages.getAdapter() != null
                && pages.getAdapter().getCount() == count && pages.getChildCount() == count);
        return pages;
    }
}
