package com.drametro.wuyuexin.ui.activity.usercenter;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametro.wuyuexin.AppTestBase;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.tools.UserHelper;
import com.drametro.wuyuexin.ui.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the user-centre tests: the "me" tab, texts on screen, dialogs and the server's users. */
public abstract class UserCenterTestBase extends AppTestBase {

    /** Opens the "me" tab, which fetches the signed-in user and caches it as the screens read it. */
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
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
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

    protected static void waitForText(final View root, final String text) {
        waitFor("text " + text, () -> find(root, text) != null);
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    protected static View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static int rows(Activity activity, int recyclerId) {
        RecyclerView list = (RecyclerView) activity.findViewById(recyclerId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The server's record of a user (live state: lock on server.state() to change it). */
    protected JSONObject user(String userid) {
        synchronized (server.state()) {
            for (Object o : server.state().getJSONArray("users")) {
                if (userid.equals(((JSONObject) o).getString("userid"))) {
                    return (JSONObject) o;
                }
            }
        }
        throw new AssertionError("no user " + userid);
    }
}
