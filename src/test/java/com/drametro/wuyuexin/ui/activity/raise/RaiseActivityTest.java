package com.drametro.wuyuexin.ui.activity.raise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drametro.wuyuexin.AppTestBase;
import com.drametro.wuyuexin.R;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 15 and 16: the recommended tab, and the videos of a subject by knowledge point. */
@Config(qualifiers = "w360dp-h1200dp")
public class RaiseActivityTest extends AppTestBase {

    /**
     * The knowledge label bar lays itself out again on every draw (its pre-draw listener stays), so
     * frames follow the clock, paced as a device's vsync paces them, instead of running back to back.
     */
    @Before
    public void paceFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** The shown view with exactly this text under root, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user would: the nearest view that handles clicks. */
    static void tap(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("tappable " + text, view);
        click(view);
    }

    static void waitForText(final View root, final String text) {
        waitFor("text " + text, () -> find(root, text) != null);
    }

    /** The names shown under a list, in order (grid and list rows show the name first, then the description). */
    static List<String> shown(View list, List<String> names) {
        List<String> out = new ArrayList<>();
        for (String text : texts(list)) {
            if (names.contains(text) && find(list, text) != null) {
                out.add(text);
            }
        }
        return out;
    }

    /** A finger drag over a view, from one height to another (fractions of its height). */
    static void drag(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, view.getHeight() * from, 0));
        for (int i = 1; i <= 10; i++) {
            float y = view.getHeight() * (from + (to - from) * i / 10);
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, view.getHeight() * to, 0));
        idle();
    }

    /** Scrolls the pull-to-refresh list to its end and pulls it up further: the next page. */
    static void pullUp(View ptr, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        drag(ptr, 0.8f, 0.1f);
    }

    /** Adds videos to the server: name + i for i = 1..count, of a subject and knowledge point. */
    static void addVideos(JSONObject state, String name, int count, int subjectId, int pointId) {
        synchronized (state) {
            JSONArray videos = state.getJSONArray("videos");
            for (int i = 1; i <= count; i++) {
                JSONObject v = JSONObject.parseObject(videos.getJSONObject(0).toJSONString());
                v.put("videoid", 100 + videos.size());
                v.put("videoname", name + i);
                v.put("subjectid", subjectId);
                v.put("pointid", pointId);
                v.put("banner", false);
                videos.add(v);
            }
        }
    }

    private static final List<String> ALL = Arrays.asList("一次函数的图像与性质", "全等三角形判定方法", "勾股定理及其应用",
            "古诗文阅读方法", "记叙文写作技巧", "完形填空解题策略", "阅读理解长难句", "液体压强", "宪法的基本原则");

    private RaiseActivity open() throws Exception {
        logIn();
        RaiseActivity activity = launch(RaiseActivity.class);
        waitForText(activity.getWindow().getDecorView(), "政治");
        return activity;
    }

    @Test
    public void recommendedTabShowsBannerNewestAndHottestWithAnotherBatch() throws Exception {
        RaiseActivity activity = open();
        View root = activity.getWindow().getDecorView();
        assertEquals(Arrays.asList("推荐", "语文", "数学", "英语", "物理", "化学", "生物", "历史", "地理", "政治"),
                texts(activity.findViewById(R.id.raise_subject_list)));
        waitForText(root, "最热视频");
        View banner = activity.findViewById(R.id.viewpagers);
        waitFor("banner", () -> texts(banner).size() == 3);
        assertEquals(Arrays.asList("一次函数的图像与性质", "全等三角形判定方法", "古诗文阅读方法"), texts(banner));
        View newest = activity.findViewById(R.id.raise_new_listss);
        View hottest = activity.findViewById(R.id.raise_hot_list);
        waitFor("grids", () -> shown(newest, ALL).size() == 4 && shown(hottest, ALL).size() == 4);
        assertEquals(Arrays.asList("液体压强", "完形填空解题策略", "古诗文阅读方法", "一次函数的图像与性质"), shown(newest, ALL));
        assertEquals(Arrays.asList("勾股定理及其应用", "一次函数的图像与性质", "完形填空解题策略", "全等三角形判定方法"),
                shown(hottest, ALL));

        // 换一换: the next four newest; the hottest stay.
        click(activity.findViewById(R.id.raise_new_other));
        waitFor("next batch", () -> shown(newest, ALL).contains("阅读理解长难句"));
        assertEquals(Arrays.asList("全等三角形判定方法", "勾股定理及其应用", "记叙文写作技巧", "阅读理解长难句"), shown(newest, ALL));
        assertEquals("勾股定理及其应用", shown(hottest, ALL).get(0));
        click(activity.findViewById(R.id.raise_hot_other));
        waitFor("next hottest", () -> shown(hottest, ALL).contains("液体压强"));

        tap(newest, "记叙文写作技巧");
        assertEquals("5", waitForStarted(RaiseDetailActivity.class).getStringExtra("video_ids"));
        tap(banner, "古诗文阅读方法");
        assertEquals("4", waitForStarted(RaiseDetailActivity.class).getStringExtra("video_ids"));
    }

    @Test
    public void subjectShowsItsPointsSingleSelectWithAllFirst() throws Exception {
        RaiseActivity activity = open();
        View root = activity.getWindow().getDecorView();
        View tags = activity.findViewById(R.id.search_hot_label);
        View list = activity.findViewById(R.id.raise_new_video_list);
        tap(activity.findViewById(R.id.raise_subject_list), "数学");
        waitForText(list, "勾股定理及其应用");
        assertEquals(Arrays.asList("全部", "一次函数", "全等三角形", "勾股定理"), texts(tags));
        assertEquals(View.GONE, activity.findViewById(R.id.container).getVisibility());
        // "全部" is marked and lists the whole subject.
        assertTrue(((TextView) find(tags, "全部")).getCurrentTextColor() != ((TextView) find(tags, "勾股定理")).getCurrentTextColor());
        assertEquals(Arrays.asList("一次函数的图像与性质", "全等三角形判定方法", "勾股定理及其应用"), shown(list, ALL));

        tap(tags, "全等三角形");
        waitFor("one point", () -> shown(list, ALL).equals(Arrays.asList("全等三角形判定方法")));
        int marked = ((TextView) find(tags, "全等三角形")).getCurrentTextColor();
        assertFalse(marked == ((TextView) find(tags, "全部")).getCurrentTextColor());
        tap(tags, "全部");
        waitFor("whole subject", () -> shown(list, ALL).size() == 3);
        assertEquals(marked, ((TextView) find(tags, "全部")).getCurrentTextColor());

        // Another subject: its own points; the search icon opens the search.
        tap(activity.findViewById(R.id.raise_subject_list), "英语");
        waitFor("english", () -> shown(list, ALL).equals(Arrays.asList("完形填空解题策略", "阅读理解长难句")));
        assertEquals(Arrays.asList("全部", "完形填空", "阅读理解"), texts(tags));
        tap(list, "阅读理解长难句");
        assertEquals("7", waitForStarted(RaiseDetailActivity.class).getStringExtra("video_ids"));
        tap(activity.findViewById(R.id.raise_subject_list), "推荐");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container).getVisibility());
        assertNull(find(root, "阅读理解长难句"));
        ViewGroup title = (ViewGroup) activity.findViewById(R.id.title);
        click(title.getChildAt(title.getChildCount() - 1));
        waitForStarted(RaiseSearchActivity.class);
    }

    @Test
    public void subjectVideosComePageByPageForThePointShown() throws Exception {
        addVideos(server.state(), "函数练习", 11, 2, 201);
        RaiseActivity activity = open();
        View list = activity.findViewById(R.id.raise_new_video_list);
        RecyclerView grid = ((PullToRefreshRecyclerView) list).getRefreshableView();
        tap(activity.findViewById(R.id.raise_subject_list), "数学");
        waitFor("page 1", () -> grid.getAdapter().getItemCount() == 10);
        View tags = activity.findViewById(R.id.search_hot_label);
        tap(tags, "一次函数");
        waitForText(list, "函数练习1");
        tap(tags, "全部");
        waitForText(list, "全等三角形判定方法");
        // Page 2 of the whole subject (14 videos), not of the point picked before.
        pullUp(list, grid);
        waitFor("page 2", () -> grid.getAdapter().getItemCount() == 14);
        pullUp(list, grid);
        waitForToast("没有更多数据啦");
        assertEquals(14, grid.getAdapter().getItemCount());
    }

    @Test
    public void subjectWithoutPointsListsAllItsVideos() throws Exception {
        RaiseActivity activity = open();
        View list = activity.findViewById(R.id.raise_new_video_list);
        tap(activity.findViewById(R.id.raise_subject_list), "数学");
        waitForText(list, "勾股定理及其应用");
        tap(activity.findViewById(R.id.search_hot_label), "勾股定理");
        waitFor("one point", () -> shown(list, ALL).size() == 1);

        tap(activity.findViewById(R.id.raise_subject_list), "政治");
        waitForText(list, "宪法的基本原则");
        assertEquals(View.GONE, activity.findViewById(R.id.search_hot_label_view).getVisibility());
        // Pulling down reloads the whole subject, not the point picked in the subject before.
        addVideos(server.state(), "法治专题", 1, 9, 0);
        drag(list, 0.1f, 0.8f);
        waitForText(list, "法治专题1");
        assertNotNull(find(list, "宪法的基本原则"));
        // Pulled down again with no videos left: the header goes back once the reply comes.
        synchronized (server.state()) {
            server.state().getJSONArray("videos").removeIf(v -> ((JSONObject) v).getIntValue("subjectid") == 9);
        }
        drag(list, 0.1f, 0.8f);
        waitForToast("暂无数据！");
        assertEquals(0, list.getScrollY());

        // A subject with points but no videos.
        tap(activity.findViewById(R.id.raise_subject_list), "历史");
        waitForToast("暂无数据！");
        assertEquals(View.GONE, list.getVisibility());
    }
}
