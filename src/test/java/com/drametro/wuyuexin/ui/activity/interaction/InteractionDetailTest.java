/*
 * Opens InteractionDetailActivity with "tid", "title" and "type" extras against the fake server's
 * notices and comments. Row 0 of its list is the post, and each later row is a comment, loaded
 * eight at a time. The helpers read the adapter's comments, scroll a row into view, find and tap
 * views inside dialogs, locate the image browser's pager and read the server's state under its
 * lock. The tests cover picture layouts, pull refresh, posting, deleting and reporting, and the
 * "release_refresh" value left after each change.
 */
package com.drametro.wuyuexin.ui.activity.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.Request;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametro.wuyuexin.AppTestBase;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.CommentBean;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.imgborwser.ImageBrowser;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A post with its pictures and comments; commenting, deleting and reporting. */
public class InteractionDetailTest extends AppTestBase {

    /**
     * Reassigned by every open call, so the helpers always read the most recently opened screen.
     */
    private RecyclerView list;

    private InteractionDetailActivity open(String tid, String title, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InteractionDetailActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        InteractionDetailActivity activity = launch(InteractionDetailActivity.class, intent);
        list = (RecyclerView) activity.findViewById(R.id.detail_hot_recycler);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private List<CommentBean> comments() {
        // The adapter's data holds only the comments, without the post row, so comments().get(0)
        // is shown in row 1.
        return ((BaseQuickAdapter<CommentBean, ?>) list.getAdapter()).getData();
    }

    /** The list row at an adapter position: 0 is the post, then one row a comment. */
    private View row(int position) {
        // A view holder exists only once the row has been laid out on screen, hence the scroll and
        // idle first.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int visibility(View parent, int id) {
        return parent.findViewById(id).getVisibility();
    }

    /** Waits for the report sheet and taps one of its types. */
    private static void pick(String item) {
        waitFor("sheet with " + item, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(item));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
    }

    /** Taps the shown view whose text is this one, under a root. */
    private static void clickText(View root, String text) {
        // The return ends only this branch, so matching views elsewhere in the tree are tapped
        // too.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            click(root);
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    private static ViewPager pager(View root) {
        if (root instanceof ViewPager) {
            return (ViewPager) root;
        }
        // Depth-first; returns the first ViewPager found, or null when there is none.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The picture browser now open: its pages and the page shown. */
    private static ViewPager browser() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ImageBrowser && dialog.isShowing());
        return pager(dialog.getWindow().getDecorView());
    }

    /** A row of the server's state, or null. */
    private JSONObject stored(String table, String key, String value) {
        synchronized (server.state()) {
            for (Object o : server.state().getJSONArray(table)) {
                // Compares as strings, so numeric ids match their text form.
                if (value.equals(((JSONObject) o).getString(key))) {
                    return (JSONObject) o;
                }
            }
            return null;
        }
    }

    /** The reports the server holds: kind, target id, type id and reason. */
    private List<String> reports() {
        List<String> out = new ArrayList<>();
        synchronized (server.state()) {
            for (Object o : server.state().getJSONArray("reports")) {
                JSONObject r = (JSONObject) o;
                // Gives strings such as "notice 1 3 人身攻击".
                out.add(r.getString("kind") + " " + r.getString("target") + " " + r.getString("reporttype")
                        + " " + r.getString("reason"));
            }
        }
        return out;
    }

    @Test
    public void postWithItsPicturesAndCommentsEightAPage() throws Exception {
        logIn();
        InteractionDetailActivity activity = open("1", "通知", 0);
        ImageView avatar = (ImageView) activity.findViewById(R.id.detail_hot_teacher_photo);
        // The first page holds eight comments.
        waitFor("first comments", () -> comments().size() == 8);
        // The avatar counts as loaded once the Glide request kept in its tag has completed.
        waitFor("teacher's avatar", () -> avatar.getTag() instanceof Request && ((Request) avatar.getTag()).isComplete());
        // The screen title is the passed title followed by "详情".
        assertEquals("通知详情", text(activity.getWindow().getDecorView(), R.id.title_text));
        View post = row(0);
        assertEquals("关于期末考试安排的通知", text(post, R.id.detail_hot_title));
        assertEquals("李老师", text(post, R.id.detail_hot_name));
        assertEquals("2018-06-18 08:00:00", text(post, R.id.detail_hot_date));
        assertEquals("期末考试将于6月25日开始，请同学们按时参加。", text(post, R.id.detail_hot_content));
        assertEquals(View.VISIBLE, visibility(post, R.id.detail_hot_icon));
        // With two pictures the single-picture view is hidden and the grid shows both.
        assertEquals(View.GONE, visibility(post, R.id.detail_hot_picture));
        RecyclerView grid = (RecyclerView) post.findViewById(R.id.detail_hot_picture_1);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());

        assertEquals(Arrays.asList("王五", "1楼", "加油！", "2018-06-18 12:00:00"), texts(row(1)).subList(0, 4));
        // Someone else's comment offers reporting; the user's own comment, in row 2, offers
        // deleting.
        assertEquals(View.VISIBLE, visibility(row(1), R.id.interaction_detail_jubao));
        assertEquals(View.GONE, visibility(row(1), R.id.interaction_detail_del));
        assertEquals("张三", text(row(2), R.id.interaction_detail_name));
        assertEquals(View.VISIBLE, visibility(row(2), R.id.interaction_detail_del));
        assertEquals(View.GONE, visibility(row(2), R.id.interaction_detail_jubao));

        // Scrolling to the bottom loads the next page, which holds one more comment.
        list.scrollBy(0, 100000);
        waitFor("second page", () -> comments().size() == 9);
        assertEquals(Arrays.asList("9楼", "收到，谢谢老师。"), texts(row(9)).subList(1, 3));

        // Scrolls back up so the post's picture grid is laid out again before its second picture
        // is tapped.
        row(0);
        click(grid.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(2, browser().getAdapter().getCount());
        // The browser opens on the tapped picture, index 1 of 2.
        assertEquals(1, browser().getCurrentItem());
    }

    @Test
    public void aPullReloadsThePostWithoutDoublingItsPictures() throws Exception {
        logIn();
        InteractionDetailActivity activity = open("1", "通知", 0);
        waitFor("comments", () -> comments().size() == 8);
        synchronized (server.state()) {
            // Adds a comment that the reloaded first page is expected to list first.
            server.state().getJSONArray("comments").add(JSONObject.parseObject(
                    "{cid:'50',tid:'1',author_id:'1003',comment:'老师辛苦了',create_time:'2018-06-18 13:00:00'}"));
        }
        // what the pull-to-refresh frame calls once pulled (its own scroll animation never ends on the fake clock)
        activity.onRefreshBegin((PtrFrameLayout) activity.findViewById(R.id.ptr));
        waitFor("reloaded", () -> "老师辛苦了".equals(comments().get(0).getComment()));
        RecyclerView grid = (RecyclerView) row(0).findViewById(R.id.detail_hot_picture_1);
        // After the reload the grid still has two pictures, not four.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void oneManyAndNinePictures() throws Exception {
        logIn();
        // Nine comma-separated picture addresses, n1 to n9, for notice 2.
        StringBuilder nine = new StringBuilder("{base}img/n1.png");
        for (int i = 2; i <= 9; i++) {
            nine.append(",{base}img/n").append(i).append(".png");
        }
        synchronized (server.state()) {
            stored("notices", "tid", "2").put("imgs", nine.toString());
        }
        // Post 9 shows a single picture, so only the single-picture view is visible, and tapping
        // it opens a browser of one page.
        open("9", "通知", 0);
        waitFor("post", () -> list.getVisibility() == View.VISIBLE);
        View post = row(0);
        assertEquals(View.VISIBLE, visibility(post, R.id.detail_hot_picture));
        assertEquals(View.GONE, visibility(post, R.id.detail_hot_picture_1));
        assertEquals(View.GONE, visibility(post, R.id.detail_hot_picture_2));
        click(post.findViewById(R.id.detail_hot_picture));
        assertEquals(1, browser().getAdapter().getCount());

        open("2", "通知", 0);
        waitFor("post", () -> list.getVisibility() == View.VISIBLE);
        RecyclerView grid = (RecyclerView) row(0).findViewById(R.id.detail_hot_picture_2);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(9, grid.getAdapter().getItemCount());
        // Nine pictures go to the second grid, laid out three to a row; tapping index 4 opens the
        // browser at page 4 of 9.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        click(grid.findViewHolderForAdapterPosition(4).itemView);
        assertEquals(9, browser().getAdapter().getCount());
        assertEquals(4, browser().getCurrentItem());
    }

    @Test
    public void aCommentIsPostedAndThePageReloads() throws Exception {
        logIn();
        InteractionDetailActivity activity = open("1", "通知", 0);
        waitFor("comments", () -> comments().size() == 8);
        EditText input = (EditText) activity.findViewById(R.id.detail_hot_mine_content);
        // Whitespace alone is refused with a toast.
        input.setText("   ");
        click(activity.findViewById(R.id.detail_hot_mine_replay));
        assertEquals("请输入有效评论", ShadowToast.getTextOfLatestToast());

        input.setText("我也想知道");
        click(activity.findViewById(R.id.detail_hot_mine_replay));
        waitForToast("评论成功");
        // After posting, page 1 reloads with the new comment first and the input is cleared.
        waitFor("page 1 again", () -> comments().size() == 8 && "我也想知道".equals(comments().get(0).getComment()));
        assertEquals("", input.getText().toString());
        assertEquals(0, SharedPrefsUtils.getObject(activity, "release_refresh"));
        list.scrollBy(0, 100000);
        // The second page now brings the total to ten, one more than before.
        waitFor("page 2 again", () -> comments().size() == 10);
    }

    @Test
    public void ownCommentIsDeletedAfterConfirming() throws Exception {
        logIn();
        // Post 12 holds a single comment, written by the logged-in user.
        InteractionDetailActivity activity = open("12", "作业", 1);
        waitFor("comments", () -> comments().size() == 1);
        click(row(1).findViewById(R.id.interaction_detail_del));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要删除该评论吗？", text(confirm.getWindow().getDecorView(), R.id.dialog_content));
        click(confirm.findViewById(R.id.dialog_sure));
        waitForToast("删除评论成功");
        waitFor("list reloaded", () -> comments().isEmpty());
        assertEquals(null, stored("comments", "cid", "12"));
        // Deleting a comment leaves "release_refresh" at 1, posting leaves it at 0, and deleting a
        // post leaves it at 2.
        assertEquals(1, SharedPrefsUtils.getObject(activity, "release_refresh"));
    }

    @Test
    public void onlyOwnPostsAreDeleted() throws Exception {
        logIn();
        InteractionDetailActivity others = open("14", "问答", 2);
        waitFor("post", () -> list.getVisibility() == View.VISIBLE);
        // Deleting someone else's post is refused with a toast.
        click(others.findViewById(R.id.title_del));
        assertEquals("您没有权限", ShadowToast.getTextOfLatestToast());

        InteractionDetailActivity mine = open("15", "问答", 2);
        waitFor("post", () -> list.getVisibility() == View.VISIBLE);
        click(mine.findViewById(R.id.title_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure));
        waitForToast("帖子删除成功");
        // Deleting one's own post closes the screen and removes the post from the server.
        assertTrue(mine.isFinishing());
        assertEquals(null, stored("notices", "tid", "15"));
        assertEquals(2, SharedPrefsUtils.getObject(mine, "release_refresh"));
    }

    @Test
    public void thePostAndACommentAreReported() throws Exception {
        logIn();
        InteractionDetailActivity activity = open("1", "通知", 0);
        waitFor("comments", () -> comments().size() == 8);
        click(activity.findViewById(R.id.title_jubao));
        pick("人身攻击");
        waitForToast("举报成功");

        click(row(1).findViewById(R.id.interaction_detail_jubao));
        pick("其他");
        // The comment's report lands before its toast is awaited, so the list check sees both
        // reports.
        waitFor("comment reported", () -> reports().size() == 2);
        waitForToast("举报成功");
        // The post is reported with type 3 and the comment in row 1, id 9, with type 4.
        assertEquals(Arrays.asList("notice 1 3 人身攻击", "comment 9 4 其他"), reports());

        click(row(1).findViewById(R.id.interaction_detail_jubao));
        pick("其他");
        // Reporting the same comment again only gives this toast.
        waitForToast("您已举报过");
    }

    @Test
    public void aRemovedPostSaysSo() throws Exception {
        logIn();
        open("99", "通知", 0);
        // An unknown post gives a toast and the list stays hidden.
        waitForToast("该内容已被删除");
        assertEquals(View.INVISIBLE, list.getVisibility());
    }
}
