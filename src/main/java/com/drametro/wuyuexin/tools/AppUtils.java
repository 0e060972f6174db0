package com.drametro.wuyuexin.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * This package's versionName. Appending "" turns a null versionName into the text "null".
     */
    public static String getVersionName(Context context) {
        PackageInfo packInfo = null;
        try{
            packInfo=context.getPackageManager().getPackageInfo(context.getPackageName(),PackageManager.GET_CONFIGURATIONS);
        }catch (Exception e){
            e.printStackTrace();
        }
        return packInfo.versionName+"";
    }
}
