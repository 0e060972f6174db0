// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.utils), not served by any registry: only the members this app calls.
package com.blankj.utilcode.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    /** The intent held by the first item of the clipboard, or null when there is none. */
    public static Intent getIntent() {
        ClipboardManager cm = (ClipboardManager) Utils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            return clip.getItemAt(0).getIntent();
        }
        return null;
    }
}
