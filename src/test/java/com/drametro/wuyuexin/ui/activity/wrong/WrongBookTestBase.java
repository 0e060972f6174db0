package com.drametro.wuyuexin.ui.activity.wrong;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drametro.wuyuexin.AppTestBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The wrong-question book's screens, signed in as the seed student, whose 数学 (subject 2) book holds 11 items:
 * 10 of 八年级 (eids 1..10, in list order) and 1 of 七年级 (eid 11). A list page holds 10.
 */
public abstract class WrongBookTestBase extends AppTestBase {

    static final String MATH = "2";

    @Before
    public void signIn() throws IOException {
        logIn();
    }

    static Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** The server's wrong items with this eid (0 or 1). */
    int storedItems(String eid) {
        synchronized (server.state()) {
            JSONArray items = server.state().getJSONArray("wrong_items");
            int n = 0;
            for (int i = 0; i < items.size(); i++) {
                n += eid.equals(items.getJSONObject(i).getString("eid")) ? 1 : 0;
            }
            return n;
        }
    }

    void removeStoredItem(String eid) {
        synchronized (server.state()) {
            server.state().getJSONArray("wrong_items").removeIf(w -> eid.equals(((JSONObject) w).getString("eid")));
        }
    }

    static int rows(PullToRefreshRecyclerView list) {
        return list.getRefreshableView().getAdapter().getItemCount();
    }

    static void waitForRows(PullToRefreshRecyclerView list, int n) {
        waitFor(n + " rows", () -> list.getVisibility() == View.VISIBLE && rows(list) == n
                && !list.getRefreshableView().isLayoutRequested());
    }

    /** The texts of the rows the list shows now. */
    static List<String> shownRows(PullToRefreshRecyclerView list) {
        List<String> out = new ArrayList<>();
        RecyclerView recycler = list.getRefreshableView();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            out.add(String.join("|", texts(recycler.getChildAt(i))));
        }
        return out;
    }

    /** Scrolls the list by hand to its end (pull-up starts there) or, with a negative sign, to its top. */
    static void scroll(PullToRefreshRecyclerView list, int sign) {
        list.getRefreshableView().scrollBy(0, sign * 100000);
        idle();
    }

    /** Drags a finger over the list by dy pixels (down > 0) and lifts it. */
    static void drag(PullToRefreshRecyclerView list, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /** Waits for a toast with this text shown after the last call of this method. */
    static void waitForNewToast(String text) {
        waitForToast(text);
        ShadowToast.reset();
    }
}
