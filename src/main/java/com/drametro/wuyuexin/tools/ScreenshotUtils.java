package com.drametro.wuyuexin.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;

import com.drametro.wuyuexin.MyApplication;

import java.io.FileOutputStream;

public class ScreenshotUtils {

    /**
     * Draws the whole content of the scroll view (also the part scrolled out of sight) into a
     * JPEG at path, then opens the share sheet for that image.
     */
    public static void captureScrollView(Activity activity, NestedScrollView scrollView, String path) {
        try {
            int height = 0;
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                height += scrollView.getChildAt(i).getHeight();
            }
            Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            scrollView.draw(canvas);
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            bitmap.recycle();
            DialogUtils.showShare(activity, "1", path, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** True while one of the app's screens is in front (MyApplication.enabled). */
    public static boolean isAppForeground(Context context) {
        return MyApplication.enabled;
    }
}
