package com.drametro.wuyuexin.ui.activity.setting;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drametro.wuyuexin.AppTestBase;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.tools.UserHelper;
import com.drametro.wuyuexin.ui.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Helpers of the settings tests: texts on screen, taps on them, the latest dialog, files in the caches. */
public abstract class SettingTestBase extends AppTestBase {

    /** Opens the "me" tab as a user reaches the settings, which caches the signed-in user. */
    protected MainActivity openMeTab() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.item3));
        waitFor("cached user", () -> UserHelper.getUser(app()) != null);
        return main;
    }

    /** The first shown view under root whose text is this one, or null. */
    protected static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text as a finger would: the nearest view around it that answers a click. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The latest dialog, once it is of this type and showing. */
    protected static <T extends Dialog> T shown(final Class<T> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    protected static void fill(File dir, String name, int bytes) throws IOException {
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), new byte[bytes]);
    }
}
