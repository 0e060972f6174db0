/*
 * Drives a video's page for a given video id against the test server. Each test logs in and
 * launches the page through open, then acts on the views and checks the screen, toasts, dialogs
 * and the server state. The helpers find views by their shown text, using RaiseActivityTest's
 * helpers. They also climb from a text to its comment row, read the comment adapter, and copy a
 * user's history out of the server state under its lock. Tests that seed or remove server data do
 * so before open, under the same lock, so the page loads with it.
 */
package com.drametro.wuyuexin.ui.activity.raise;

import static com.drametro.wuyuexin.ui.activity.raise.RaiseActivityTest.find;
import static com.drametro.wuyuexin.ui.activity.raise.RaiseActivityTest.tap;
import static com.drametro.wuyuexin.ui.activity.raise.RaiseActivityTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametro.wuyuexin.AppTestBase;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.UsersComment;
import com.drametro.wuyuexin.ui.activity.usercenter.LookRecoderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

/** A video's page, its player, its counts and toggles, share, report, comments, related videos. */
@Config(qualifiers = "w360dp-h1500dp")
public class RaiseDetailActivityTest extends AppTestBase {

    /**
     * Set by open and used by every helper afterwards; each test here calls open before anything
     * else.
     */
    private RaiseDetailActivity activity;
    private View root;

    /**
     * Puts the id in the string extra video_ids, then waits for the comment header text and for
     * the view count and dislike view, so each test starts from a loaded page.
     */
    private void open(String videoId) throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RaiseDetailActivity.class);
        intent.putExtra("video_ids", videoId);
        activity = launch(RaiseDetailActivity.class, intent);
        root = activity.getWindow().getDecorView();
        waitForText(root, "全部评论");
        // num is filled from the server's reply, so a nonzero length marks the counts as arrived.
        waitFor("counts", () -> activity.viewHolder.num.length() > 0 && activity.viewHolder.caiView.isShown());
    }

    private TextView text(int id) {
        return (TextView) activity.findViewById(id);
    }

    /**
     * The most recently shown dialog as Robolectric records it; where a second sheet follows a
     * first, callers wait for isShowing before using it.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Searches the dialog's own window, because dialog views do not sit under the activity's decor
     * view.
     */
    private static void tapIn(Dialog dialog, String text) {
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** The comment row showing this text. */
    private View row(String text) {
        // Climbs from the matched text until its parent is the RecyclerView, so the result is the
        // whole row; it gives null when the text is not shown.
        View view = find(root, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The text if the row shows it, else null. */
    private static String name(View row, String text) {
        // Lets a list of expected texts use null for a text the row does not show, so one
        // assertEquals checks presence and absence together.
        return find(row, text) == null ? null : text;
    }

    /** The comment rows (the list also holds the header). */
    private BaseQuickAdapter<?, ?> comments() {
        // getData holds only the comments while getItemCount also counts the header, so the tests
        // count pages with getData and scroll with getItemCount.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.raise_detail_video_release_list)).getAdapter();
    }

    /** The user's history as the server keeps it, newest first. */
    private JSONArray history(String userId) {
        // Returns a parsed copy taken while holding the lock, so the caller can read it afterwards
        // without racing the server; null when no user has this id.
        synchronized (server.state()) {
            for (Object user : server.state().getJSONArray("users")) {
                if (userId.equals(((JSONObject) user).getString("userid"))) {
                    return JSONArray.parseArray(((JSONObject) user).getJSONArray("history").toJSONString());
                }
            }
        }
        return null;
    }

    @Test
    public void watchingShowsTheVideoAndLeavingRecordsTheTimeInTheHistory() throws Exception {
        open("1");
        for (String shown : Arrays.asList("一次函数的图像与性质", "第一中学", "陈老师", "2018-06-01 10:00:00",
                "简介：从图像理解 k 和 b 的意义", "1人收藏", "全等三角形判定方法", "勾股定理及其应用")) {
            assertNotNull(shown, find(root, shown));
        }
        // The views are asked for together with the page, which counts this view.
        assertTrue(Arrays.asList("320", "321").contains(activity.viewHolder.num.getText().toString()));
        // Video 1 starts with 1 like and 0 dislikes, the same start values the toggle test counts
        // from.
        assertEquals("1", text(R.id.raise_detail_video_zan_num).getText().toString());
        assertEquals("0", text(R.id.raise_detail_video_cai_num).getText().toString());
        // Newest comment first; only one's own comment can be deleted, the others reported.
        View mine = row("k 的意义终于懂了。");
        View other = row("讲得很清楚，谢谢老师！");
        // Rows are laid out top to bottom, so the smaller top is the row shown first.
        assertTrue(mine.getTop() < other.getTop());
        // Each list spells which of name, delete and report the row shows, with null for the one
        // that is absent.
        assertEquals(Arrays.asList("张三", "删除", null), Arrays.asList(name(mine, "张三"), name(mine, "删除"), name(mine, "举报")));
        assertEquals(Arrays.asList("王五", null, "举报"), Arrays.asList(name(other, "王五"), name(other, "删除"), name(other, "举报")));

        // Not on Wi-Fi: the player asks first. The host gives the player its surface and the file's length.
        assertTrue(((TextView) dialog().findViewById(android.R.id.message)).getText().toString().contains("移动数据"));
        // Registers the file's info with Robolectric's player shadow before the dialog is
        // accepted, so preparing finds a source of 920000 ms; 920000 ms is 920 s, which is 15 min
        // 20 s, the end time checked below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "/media/1.mp4"),
                new ShadowMediaPlayer.MediaInfo(920000, 100));
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        JCMediaManager.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 360, 210);
        // A start time other than 00:00:00 shows playback has advanced, so the play time recorded
        // later is a real value.
        waitFor("playing", () -> activity.standard.isPlaying() && !"00:00:00".equals(activity.standard.getStartTime()));
        assertEquals("00:15:20", activity.standard.getEndTime());

        // Leaving triggers the play time upload; the start time read right after is what the
        // server must hold as playtime.
        activity.onBackPressed();
        String watched = activity.standard.getStartTime();
        // history is newest first, so index 0 is the entry for this visit.
        waitFor("play time sent", () -> watched.equals(history("1001").getJSONObject(0).getString("playtime")));
        assertEquals("1", history("1001").getJSONObject(0).getString("videoid"));
        assertEquals("00:15:20", history("1001").getJSONObject(0).getString("totaltime"));

        // The viewing record screen reads the same history and shows the watched time after its
        // label.
        View recoder = launch(LookRecoderActivity.class).getWindow().getDecorView();
        waitForText(recoder, "浏览时长：" + watched);
        assertNotNull(find(recoder, "一次函数的图像与性质"));
    }

    @Test
    public void aVideoWithoutCommentsStillShowsItsPage() throws Exception {
        // Removing every comment of video 1 checks that an empty comment reply still lets the page
        // load, since open waits on the header and counts.
        synchronized (server.state()) {
            server.state().getJSONArray("video_comments").removeIf(c -> ((JSONObject) c).getIntValue("videoid") == 1);
        }
        open("1");
        assertNotNull(find(root, "一次函数的图像与性质"));
    }

    @Test
    public void videoNotPlayedSendsNoPlayTime() throws Exception {
        open("2");
        // Declining the mobile data prompt leaves the player stopped, so there is no play time to
        // send.
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(activity.standard.isPlaying());
        click(activity.findViewById(R.id.back_detail));
        assertTrue(activity.isFinishing());
        // Two entries mean this visit has been filed; the 500 ms pause then gives any later play
        // time request time to arrive before the entry is checked.
        waitFor("history", () -> history("1001").size() == 2);
        Thread.sleep(500);
        // Still as watch_video filed it: no play time with the length "00:00:00" came.
        assertEquals(Arrays.asList("2", "00:00:00", "00:18:05"), Arrays.asList(history("1001").getJSONObject(0).getString("videoid"),
                history("1001").getJSONObject(0).getString("playtime"), history("1001").getJSONObject(0).getString("totaltime")));
    }

    @Test
    public void collectLikeAndDislikeToggleAndRecount() throws Exception {
        open("1");
        // Collect and dislike are each pressed twice and return to 1 and 0; like is pressed once
        // and stays at 2.
        click(activity.findViewById(R.id.raise_detail_collect_view));
        waitForToast("收藏成功");
        waitForText(root, "2人收藏");
        click(activity.findViewById(R.id.raise_detail_collect_view));
        waitForToast("取消收藏成功");
        waitForText(root, "1人收藏");

        click(activity.findViewById(R.id.raise_detail_video_zan));
        waitForToast("点赞成功");
        waitFor("likes", () -> "2".equals(text(R.id.raise_detail_video_zan_num).getText().toString()));
        click(activity.findViewById(R.id.raise_detail_video_cai));
        waitForToast("踩成功");
        waitFor("dislikes", () -> "1".equals(text(R.id.raise_detail_video_cai_num).getText().toString()));
        click(activity.findViewById(R.id.raise_detail_video_cai));
        waitForToast("取消踩成功");
        waitFor("dislikes", () -> "0".equals(text(R.id.raise_detail_video_cai_num).getText().toString()));
        // The server's likers end with 1001 appended after 1003, and after the second collect tap
        // 1001 is no longer among the collectors.
        synchronized (server.state()) {
            JSONObject video = server.state().getJSONArray("videos").getJSONObject(0);
            assertEquals(Arrays.asList("1003", "1001"), video.getJSONArray("likers"));
            assertFalse(video.getJSONArray("collectors").contains("1001"));
        }
    }

    @Test
    public void videoAndCommentAreReportedWithTheServersTypes() throws Exception {
        open("1");
        click(activity.findViewById(R.id.raise_detail_video_jubao));
        // The sheet's options come from the server's report types, so the wait is for an option to
        // appear before the texts are read.
        waitFor("sheet", () -> find(dialog().getWindow().getDecorView(), "其他") != null);
        assertEquals(Arrays.asList("举报", "垃圾广告", "色情低俗", "人身攻击", "其他", "取消"), texts(dialog().getWindow().getDecorView()));
        tapIn(dialog(), "其他");
        waitForToast("举报成功");

        tap(row("讲得很清楚，谢谢老师！"), "举报");
        waitFor("sheet", () -> dialog().isShowing() && find(dialog().getWindow().getDecorView(), "垃圾广告") != null);
        // Clears earlier toasts so the wait below matches this comment report, not the video
        // report just shown.
        org.robolectric.shadows.ShadowToast.reset();
        tapIn(dialog(), "垃圾广告");
        waitForToast("举报成功");
        synchronized (server.state()) {
            JSONArray reports = server.state().getJSONArray("reports");
            // The two reports just made are the last two entries, video first and then comment;
            // reporttype carries the server's id for the reason picked.
            JSONObject video = reports.getJSONObject(reports.size() - 2);
            JSONObject comment = reports.getJSONObject(reports.size() - 1);
            assertEquals(Arrays.asList("video", "1", "其他", "4"), Arrays.asList(video.getString("kind"),
                    video.getString("target"), video.getString("reason"), video.getString("reporttype")));
            assertEquals(Arrays.asList("video_comment", "1", "垃圾广告", "1"), Arrays.asList(comment.getString("kind"),
                    comment.getString("target"), comment.getString("reason"), comment.getString("reporttype")));
        }
        // Reporting the same video again, even with another reason, only gets the already-reported
        // toast.
        click(activity.findViewById(R.id.raise_detail_video_jubao));
        waitFor("sheet", () -> dialog().isShowing() && find(dialog().getWindow().getDecorView(), "其他") != null);
        tapIn(dialog(), "色情低俗");
        waitForToast("您已举报过");
    }

    @Test
    public void commentIsPostedDeletedAndMoreArePaged() throws Exception {
        synchronized (server.state()) {
            JSONArray all = server.state().getJSONArray("video_comments");
            for (int i = 1; i <= 10; i++) {
                // Ten extra comments by user 1003 take the total to 12: the first load shows 10
                // and scrolling to the end brings the other 2. The hour is "1" followed by i % 10,
                // so i = 1..9 gives 11..19 and i = 10 gives 10.
                all.add(JSONObject.parseObject("{\"commentid\":\"" + (100 + i) + "\",\"videoid\":1,\"userid\":\"1003\",\"content\":\"早前评论"
                        + i + "\",\"createtime\":\"2018-06-01 1" + (i % 10) + ":00:00\",\"replayid\":\"\"}"));
            }
        }
        open("1");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.raise_detail_video_release_list);
        assertEquals(10, comments().getData().size());
        // Scrolling to the last adapter position, header included, is what triggers the next page.
        list.scrollToPosition(comments().getItemCount() - 1);
        waitFor("more comments", () -> comments().getData().size() == 12);

        EditText box = activity.viewHolder.releaseText;
        // Whitespace alone is refused with a toast before anything is posted.
        box.setText("   ");
        click(activity.viewHolder.releaseView);
        waitForToast("请输入有效评论内容");
        box.setText("终于会画图像了");
        click(activity.viewHolder.releaseView);
        waitForToast("评论成功");
        // After posting, the box is emptied and the list is reloaded with the new comment first.
        waitFor("reloaded", () -> "".equals(box.getText().toString()) && !comments().getData().isEmpty()
                && "终于会画图像了".equals(((UsersComment) comments().getData().get(0)).getContent()));
        list.scrollToPosition(0);
        waitForText(list, "终于会画图像了");
        // One's own comment offers delete and never report.
        assertNull(find(row("终于会画图像了"), "举报"));
        tap(row("终于会画图像了"), "删除");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("您确定要删除该评论吗？"));
        tapIn(dialog(), "确定");
        waitForToast("删除评论成功");
        // Requiring the older own comment to remain shows the list was reloaded and not just
        // emptied.
        waitFor("gone", () -> find(list, "终于会画图像了") == null && find(list, "k 的意义终于懂了。") != null);
    }

    @Test
    public void shareOffersThePlatformsAndRelatedVideoOpensItsPage() throws Exception {
        open("1");
        // The share sheet lists four platforms; tapping the first without its client installed
        // only shows a toast.
        click(activity.findViewById(R.id.raise_detail_share_view));
        assertEquals(Arrays.asList("分享到", "微信", "朋友圈", "QQ", "微博", "取消"), texts(dialog().getWindow().getDecorView()));
        tapIn(dialog(), "微信");
        waitForToast("您还未安装微信客户端");

        // A related video does not open directly: this page finishes and starts EmptyActivity with
        // the new id, which then starts the detail page for it.
        tap(activity.findViewById(R.id.raise_new_list), "勾股定理及其应用");
        assertTrue(activity.isFinishing());
        Intent next = waitForStarted(EmptyActivity.class);
        assertEquals("3", next.getStringExtra("video_ids"));
        launch(EmptyActivity.class, next);
        assertEquals("3", waitForStarted(RaiseDetailActivity.class).getStringExtra("video_ids"));
    }
}
