/*
 * Publishes notices, homework and questions through the release screen and checks what reaches the
 * test server's notices array. Pictures come from a temporary folder named through the
 * picture.gallery.dir system property. lastNotice reads the newest server entry under the server's
 * lock. get downloads an uploaded picture so its bytes can be compared with the file written. Each
 * test fills title and content, presses the publish button and waits for the toast that ends the
 * attempt.
 */
package com.drametro.wuyuexin.ui.activity.interaction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.LoginBean;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.MainActivity;
import com.drametro.wuyuexin.ui.fragment.InteractionFragment;
import com.drametro.wuyuexin.widget.TitleBar;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Publishing a notice, homework or question from the "+" of the interaction tab. */
public class ReleaseCardTest extends InteractionTestBase {

    @Rule
    public TemporaryFolder gallery = new TemporaryFolder();

    @After
    public void forgetGallery() {
        // Runs after every test, failed ones too, so a later test never sees a gallery path
        // pointing at a folder TemporaryFolder has already deleted.
        System.clearProperty("picture.gallery.dir");
    }

    private JSONObject lastNotice() {
        synchronized (server.state()) {
            JSONArray notices = server.state().getJSONArray("notices");
            // The tests expect a publish to append its post, so the last element is the one just
            // published; an empty array gives index -1 and throws.
            return notices.getJSONObject(notices.size() - 1);
        }
    }

    private ReleaseCardActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseCardActivity.class);
        intent.putExtra("type", type);
        return launch(ReleaseCardActivity.class, intent);
    }

    private static void fill(ReleaseCardActivity activity, String title, String content) {
        ((EditText) activity.findViewById(R.id.release_card_title)).setText(title);
        ((EditText) activity.findViewById(R.id.release_card_content)).setText(content);
        click(activity.findViewById(R.id.release_card_goto));
    }

    private static byte[] get(String url) throws Exception {
        // try-with-resources closes the response once its body is read, releasing the connection.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    @Test
    public void aQuestionWithPicturesTopsItsList() throws Exception {
        // Two files that begin with the PNG signature bytes and differ only in their last byte, so
        // each download can be matched to its file.
        byte[][] pictures = {{(byte) 0x89, 'P', 'N', 'G', 1}, {(byte) 0x89, 'P', 'N', 'G', 2}};
        for (int i = 0; i < pictures.length; i++) {
            File file = gallery.newFile("p" + i + ".png");
            Files.write(file.toPath(), pictures[i]);
            // Gives the second file the later modification time, 2,000,000 ms against 1,000,000
            // ms; the post below lists it first.
            assertTrue(file.setLastModified(1000000L * (i + 1)));
        }
        System.setProperty("picture.gallery.dir", gallery.getRoot().getPath());
        logIn();
        MainActivity main = launchMain("2");
        waitFor("questions", () -> list(main, QuestionFragment.class).getAdapter().getItemCount() == 2);
        InteractionFragment interaction = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InteractionFragment) {
                interaction = (InteractionFragment) f;
            }
        }
        // The right button of the interaction tab's title bar asks for the release screen with the
        // type of the tab shown, here questions, type "2".
        click(((TitleBar) interaction.getView().findViewById(R.id.title)).getRightBtn());
        Intent asked = waitForStarted(ReleaseCardActivity.class);
        assertEquals("2", asked.getStringExtra("type"));

        ReleaseCardActivity release = launch(ReleaseCardActivity.class, asked);
        RecyclerView cards = (RecyclerView) release.findViewById(R.id.release_card_recycler);
        assertEquals(1, cards.getAdapter().getItemCount());
        // After the tap the adapter grows from one card to three, and the post below carries both
        // gallery pictures.
        click(cards.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(3, cards.getAdapter().getItemCount());
        fill(release, "三角形内角和怎么证明？", "求老师讲一下辅助线。");
        waitForToast("发布成功");
        assertTrue(release.isFinishing());

        JSONObject posted = lastNotice();
        assertEquals("2", posted.getString("notice_type"));
        assertEquals("求老师讲一下辅助线。", posted.getString("content"));
        // imgs is one comma-separated string of URLs; the newer file comes first, so imgs[0]
        // downloads the bytes of pictures[1].
        String[] imgs = posted.getString("imgs").split(",");
        assertEquals(2, imgs.length);
        assertArrayEquals(pictures[1], get(imgs[0]));
        assertArrayEquals(pictures[0], get(imgs[1]));

        // The release stores its type under release_refresh. Pausing and resuming the first
        // controller then makes the questions list reload with the new post on top, three rows
        // instead of two.
        assertEquals(2, SharedPrefsUtils.getObject(main, "release_refresh"));
        controllers.get(0).pause().resume();
        RecyclerView questions = list(main, QuestionFragment.class);
        waitFor("new question on top", () -> questions.getAdapter().getItemCount() == 3);
        assertEquals("三角形内角和怎么证明？", title(questions, 0));
    }

    @Test
    public void titleAndContentAreNeededPicturesAreNot() throws Exception {
        logIn();
        ReleaseCardActivity release = open("1");
        assertEquals("发布作业", ((TitleBar) release.findViewById(R.id.title)).getTitleView().getText().toString());
        // A title of a single space is refused like an empty one.
        fill(release, " ", "内容");
        waitForToast("请输入标题");
        // Content is checked after the title, and empty content is refused.
        fill(release, "物理作业", "");
        waitForToast("请输入内容");
        fill(release, "物理作业", "完成练习册第3页。");
        waitForToast("发布成功");
        assertEquals("物理作业", lastNotice().getString("noticetitle"));
        assertEquals("1", lastNotice().getString("notice_type"));
        // With no picture chosen, imgs is stored as an empty string.
        assertEquals("", lastNotice().getString("imgs"));
    }

    @Test
    public void anUnreachableUploadKeepsTheForm() throws Exception {
        Files.write(gallery.newFile("p.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        System.setProperty("picture.gallery.dir", gallery.getRoot().getPath());
        LoginBean account = logIn();
        // Points the stored account's interaction address at a local port where the upload cannot
        // connect. The account is stored again under login_key so the release screen reads the
        // changed address.
        account.setInteraction_url("http://127.0.0.1:1/");
        SharedPrefsUtils.putObject(app(), "login_key", account);
        ReleaseCardActivity release = open("0");
        RecyclerView cards = (RecyclerView) release.findViewById(R.id.release_card_recycler);
        click(cards.findViewHolderForAdapterPosition(0).itemView);
        fill(release, "通知", "内容");
        waitForToast("网络连接异常！");
        // The failed upload only shows a toast; the screen stays open with the form still filled.
        assertFalse(release.isFinishing());
    }
}
