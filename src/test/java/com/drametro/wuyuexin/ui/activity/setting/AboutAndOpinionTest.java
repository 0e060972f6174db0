/*
 * Robolectric tests of the about screen and the five-star screen, run against the shared test
 * server. The about tests check two things: the page the server returns reaches the WebView as
 * HTML, and the loading dialog is dismissed both when the request succeeds and when the server is
 * down. The rating test checks that submitting gives a thank-you toast and leaves the screen open.
 */
package com.drametro.wuyuexin.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.drametro.wuyuexin.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The about page and the five-star page of the settings. */
public class AboutAndOpinionTest extends SettingTestBase {

    @Test
    public void aboutShowsTheServersPage() {
        AboutActivity about = launch(AboutActivity.class);
        final ShadowWebView web = shadowOf((WebView) about.findViewById(R.id.about_webview));
        // The WebView is filled only after the network reply, so the test waits until a
        // loadDataWithBaseURL call has been recorded before it reads the data and MIME type.
        waitFor("the about page", () -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("客服电话：400-000-0000"));
        assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);
        assertFalse(about.loadingDialog.isShowing());
    }

    @Test
    public void withoutTheServerTheAboutPageSaysSo() {
        // Stopping the server before launch makes the page request fail, so the test expects the
        // error toast and no recorded WebView load.
        server.stop();
        AboutActivity about = launch(AboutActivity.class);
        waitForToast("网络连接异常！");
        assertNull(shadowOf((WebView) about.findViewById(R.id.about_webview)).getLastLoadDataWithBaseURL());
        assertFalse(about.loadingDialog.isShowing());
    }

    @Test
    public void fiveStarsThanksTheUserAndStays() {
        GvieOpinionActivity opinion = launch(GvieOpinionActivity.class);
        click(opinion.findViewById(R.id.give_opinion_submit));
        // The toast is read straight after the click, without waiting, so it must be shown on the
        // click itself and not after a network reply.
        assertEquals("感谢您对我们的支持，我们将会做得更好！", ShadowToast.getTextOfLatestToast());
        assertFalse(opinion.isFinishing());
    }
}
