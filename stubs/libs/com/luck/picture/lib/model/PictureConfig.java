// Stand-in for PictureSelector 1.x (com.luck.picture.lib, com.yalantis.ucrop), not served by any registry:
// only the members this app calls.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * There is no gallery or camera here: the "gallery" is one folder, named by the system property
 * {@value #GALLERY_DIR_PROPERTY} (default: the external Pictures folder), and "taking a photo" hands
 * back the newest file of that folder.
 */
public class PictureConfig {
    public static final String GALLERY_DIR_PROPERTY = "picture.gallery.dir";
    /** Request code and extra under which a picked list returns to the activity's onActivityResult. */
    private static final int REQUEST_IMAGE = 6;
    private static final String EXTRA_RESULT = "select_result";
    private static final int MODE_SINGLE = 2;
    private static final int TYPE_VIDEO = 2;
    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi");

    private static PictureConfig instance;
    private FunctionOptions options = new FunctionOptions();

    public interface OnSelectResultCallback {
        /** Multiple-select mode: the picked files. */
        void onSelectSuccess(List<LocalMedia> resultList);

        /** Single-select mode: the picked file. */
        void onSelectSuccess(LocalMedia media);
    }

    public static synchronized PictureConfig getInstance() {
        if (instance == null) {
            instance = new PictureConfig();
        }
        return instance;
    }

    public PictureConfig init(FunctionOptions options) {
        this.options = options;
        return this;
    }

    /**
     * Hands the folder's files (newest first, at most maxSelectNum) to the callback on the main
     * thread; with fewer than minSelectNum, or none, nothing is picked.
     */
    public void openPhoto(Activity activity, final OnSelectResultCallback callback) {
        List<LocalMedia> folder = listGallery();
        final List<LocalMedia> picked = new ArrayList<>(
                folder.subList(0, Math.min(folder.size(), options.maxSelectNum)));
        if (picked.isEmpty() || picked.size() < options.minSelectNum) {
            Log.i("PictureConfig", "nothing to pick in " + galleryDir());
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (options.selectMode == MODE_SINGLE) {
                    callback.onSelectSuccess(picked.get(0));
                } else {
                    callback.onSelectSuccess(picked);
                }
            }
        });
    }

    /**
     * The "photo taken" is the folder's newest file, returned to the activity's onActivityResult
     * (request code 6, extra "select_result": a one-item list); an empty folder returns
     * RESULT_CANCELED, as when the camera is closed without a photo.
     */
    public void startOpenCamera(final Activity activity) {
        List<LocalMedia> folder = listGallery();
        final Intent data;
        final int resultCode;
        if (folder.isEmpty()) {
            resultCode = Activity.RESULT_CANCELED;
            data = null;
        } else {
            resultCode = Activity.RESULT_OK;
            data = new Intent().putExtra(EXTRA_RESULT, new ArrayList<>(folder.subList(0, 1)));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onResult.setAccessible(true);
                    onResult.invoke(activity, REQUEST_IMAGE, resultCode, data);
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    private static File galleryDir() {
        String dir = System.getProperty(GALLERY_DIR_PROPERTY);
        if (dir != null && !dir.isEmpty()) {
            return new File(dir);
        }
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    /** The folder's files of the chosen type, newest first. */
    private List<LocalMedia> listGallery() {
        List<String> extensions = options.type == TYPE_VIDEO ? VIDEO_EXTENSIONS : IMAGE_EXTENSIONS;
        List<File> files = new ArrayList<>();
        File[] all = galleryDir().listFiles();
        if (all != null) {
            for (File file : all) {
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                if (file.isFile() && dot >= 0
                        && extensions.contains(name.substring(dot + 1).toLowerCase(Locale.US))) {
                    files.add(file);
                }
            }
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                long x = a.lastModified();
                long y = b.lastModified();
                return x < y ? 1 : (x == y ? 0 : -1);
            }
        });
        List<LocalMedia> media = new ArrayList<>();
        for (File file : files) {
            media.add(new LocalMedia(file.getAbsolutePath()));
        }
        return media;
    }
}
