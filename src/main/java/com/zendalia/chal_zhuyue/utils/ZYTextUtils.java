package com.zendalia.chal_zhuyue.utils;

import android.text.TextUtils;

/**
 * 输入校验
 */
public class ZYTextUtils {

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 6 to 20 characters with at least one letter and one digit, letters and digits only.
     */
    public static boolean isPassword(String password) {
        return password != null && password.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,20}");
    }

    /**
     * Masks the middle of a phone number: 13812345678 becomes 138****5678.
     */
    public static String tokenPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
