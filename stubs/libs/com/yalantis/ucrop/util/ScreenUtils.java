// Stand-in for PictureSelector 1.x (com.luck.picture.lib, com.yalantis.ucrop), not served by any registry:
// only the members this app calls.
package com.yalantis.ucrop.util;

import android.content.Context;

public class ScreenUtils {
    /** Screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
