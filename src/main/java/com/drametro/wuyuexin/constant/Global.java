/*
 * Supplies the server base address, taken either from a local flag or from a system property.
 */
package com.drametro.wuyuexin.constant;

public class Global {

    public static final boolean isDebug = true;

    private static boolean isLocalServer = false;
    public static String getApiUrl() {

        if (isLocalServer) {
            return "http://dev.service.example:90";

        } else {
            // Reads the property on each call and falls back to the default base when it is unset.
            return System.getProperty("wuyuexin.api.url", "http://www.service.example");
        }

    }


}
