// Stand-in for SwipeBackHelper (com.jude.swipbackhelper), not served by any registry: only the members this
// app calls. The swipe gesture and its drawing are not rebuilt; each page keeps its settings and listeners.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** One {@link SwipeBackPage} per live activity, from onCreate to onDestroy. */
public class SwipeBackHelper {
    private static final List<SwipeBackPage> PAGES = new ArrayList<>();

    public static synchronized void onCreate(Activity activity) {
        if (findPage(activity) == null) {
            PAGES.add(new SwipeBackPage(activity));
        }
    }

    /** The swipe layout is not rebuilt here, so there is nothing to attach to the window. */
    public static void onPostCreate(Activity activity) {
    }

    public static synchronized void onDestroy(Activity activity) {
        PAGES.remove(findPage(activity));
    }

    public static synchronized SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = findPage(activity);
        if (page == null) {
            throw new RuntimeException("You Should call SwipeBackHelper.onCreate(activity) first");
        }
        return page;
    }

    private static SwipeBackPage findPage(Activity activity) {
        for (SwipeBackPage page : PAGES) {
            if (page.activity == activity) {
                return page;
            }
        }
        return null;
    }
}
