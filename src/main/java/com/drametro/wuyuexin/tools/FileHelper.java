package com.drametro.wuyuexin.tools;

import android.content.Context;

public class FileHelper {

    /** The folder where the app keeps its own images (AppCacheDirs' photo folder). */
    public static String getImageCachePath(Context context) {
        return AppCacheDirs.getPhotoDir(context);
    }
}
