package com.drametro.wuyuexin.tools;

import android.content.Context;

import java.io.File;

/**
 * The app's own folders under its cache directory: "cache" (files the app keeps, counted and
 * emptied by the settings screen), "photo" (avatar images) and "temp" (emptied at each start).
 */
public class AppCacheDirs {

    public static String getCacheDir(Context context) {
        return new File(context.getCacheDir(), "cache").getAbsolutePath();
    }

    public static String getPhotoDir(Context context) {
        return new File(context.getCacheDir(), "photo").getAbsolutePath();
    }

    public static String getTempDir(Context context) {
        return new File(context.getCacheDir(), "temp").getAbsolutePath();
    }

    public static void createCacheDir(Context context) {
        new File(getCacheDir(context)).mkdirs();
    }

    public static void createPhotoDir(Context context) {
        new File(getPhotoDir(context)).mkdirs();
    }

    public static void initDirs(Context context) {
        new File(getTempDir(context)).mkdirs();
    }

    /** Creates all three folders. */
    public static void createDirs(Context context) {
        createCacheDir(context);
        createPhotoDir(context);
        initDirs(context);
    }

    public static void createCacheDirs(Context context) {
        createCacheDir(context);
    }

    public static void ensureCacheDirs(Context context) {
        createDirs(context);
    }
}
