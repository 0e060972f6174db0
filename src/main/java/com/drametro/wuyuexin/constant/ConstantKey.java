/*
 * Holds shared keys, request codes and lookup arrays. It has string keys for stored or passed
 * values, integer codes for matching permission and image-crop results, and fixed arrays for
 * permissions, months, colour resources and grade names.
 */
package com.drametro.wuyuexin.constant;

import android.Manifest;
import android.os.Environment;

import com.drametro.wuyuexin.R;

public class ConstantKey {

    public static final String PUSH_ALIAS = "pushAlias";
    public static final String SEARCH_KEYWORDS = "search_keywords";
    public static final String SEARCH_PROJECT_ID = "search_project_id";
    public static final String SEARCH_PROJECT_NAME = "search_project_name";
    public static final int CROP_IMG = 123;
    public static final int REQUEST_PERMISSION_CAMERA = 2001;
    public static final int REQUEST_PERMISSION_STORAGE = 2002;
    public static final int REQUEST_PERMISSION_LOCATION = 2003;
    public static final int REQUEST_PERMISSION_CALLPHONE = 2004;
    public static final String USER_KEY = "user_key";
    public static final String LOGIN_KEY = "login_key";
    /**
     * Manifest here is android.Manifest, not the app's own Manifest class that has the same simple
     * name.
     */
    public static final String[] REQUEST_PERMISSION = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};
    /**
     * Months run from December down to January, so month m is at index 12 - m; for example, March
     * is at index 9.
     */
    public static final String[] MONTHS = {"12", "11", "10", "09", "08", "07", "06", "05", "04", "03", "02", "01"};
    public static final int[] FULL_COLORS = {R.color.bill1_color, R.color.bill2_color, R.color.bill3_color, R.color.bill4_color,
            R.color.bill5_color, R.color.bill6_color};
    public static final String[] SUBJECTS = {"高三", "高二", "高一", "初三", "初二", "初一"};
    //裁剪后的头像图片
    public static final String IMAGE_PATH = Environment.getExternalStorageDirectory().getPath() + "/crop_avatar.jpg";

}
