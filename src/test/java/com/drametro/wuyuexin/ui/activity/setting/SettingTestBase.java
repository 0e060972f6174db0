package com.drametro.wuyuexin.ui.activity.setting;

import android.app.Dialog;

import com.drametro.wuyuexin.ui.activity.usercenter.UserCenterTestBase;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Helpers of the settings tests, beside the user centre's: the latest dialog of a type, files in the caches. */
public abstract class SettingTestBase extends UserCenterTestBase {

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
