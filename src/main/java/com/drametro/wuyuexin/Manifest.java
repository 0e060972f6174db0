/*
 * Holds the app's own push-message permission name as one string constant.
 */
package com.drametro.wuyuexin;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.drametro.wuyuexin.permission.JPUSH_MESSAGE";
    }
}
