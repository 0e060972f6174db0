package com.drametro.wuyuexin.ui.activity.interaction;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drametro.wuyuexin.AppTestBase;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.ui.activity.MainActivity;
import com.drametro.wuyuexin.ui.fragment.InteractionFragment;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** Helpers of the interaction tests: the main screen and the tab lists of the interaction tab. */
public abstract class InteractionTestBase extends AppTestBase {

    protected static PullToRefreshRecyclerView pull(MainActivity main, Class<? extends Fragment> tab) {
        for (Fragment parent : main.getSupportFragmentManager().getFragments()) {
            if (parent instanceof InteractionFragment) {
                for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                    if (tab.isInstance(f)) {
                        return (PullToRefreshRecyclerView) f.getView().findViewById(R.id.interaction_list);
                    }
                }
            }
        }
        throw new AssertionError(tab.getSimpleName() + " not shown");
    }

    protected static RecyclerView list(MainActivity main, Class<? extends Fragment> tab) {
        return pull(main, tab).getRefreshableView();
    }

    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.hot_subject)).getText().toString();
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The badge shown on a row: the mipmap id, or 0 when hidden. */
    protected static int badge(View row) {
        ImageView icon = (ImageView) row.findViewById(R.id.hot_icon);
        return icon.getVisibility() != View.VISIBLE ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** A finger dragged over a view from one height to another and lifted: a pull down or up. */
    protected static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float step = fromY + Math.signum(toY - fromY) * 50;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, step, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, toY, 0));
        idle();
    }

    /**
     * Opens the main screen. The server is held until the first frame has laid out the pages, as a
     * device's network is slower than a frame (here the fake clock would let the reply win).
     */
    protected MainActivity launchMain(String loadType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("load_type", loadType);
        synchronized (server.state()) {
            MainActivity main = launch(MainActivity.class, intent);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return main;
        }
    }
}
