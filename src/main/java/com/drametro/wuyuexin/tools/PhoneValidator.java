/*
 * Checks whether a string is an 11-digit mobile number matching MOBILE. A null string counts as
 * invalid.
 */
package com.drametro.wuyuexin.tools;

import java.util.regex.Pattern;

public class PhoneValidator {
    // 11 digits: 1, then 3-9, then 9 more digits
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isValid(String phone) {
        // Accepts exactly the strings isMobileNumber accepts.
        return isMobileNumber(phone);
    }
}
