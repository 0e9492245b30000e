/*
 * Checks the utility rules under Robolectric: ID-number validation and age, MD5, phone and
 * password checks, phone masking, and how jsonPost reports failures. The failure callback records
 * whether it ran on the main thread, so each failure check covers the thread as well as the code
 * and message.
 */
package com.zendalia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.zendalia.TestSupport;
import com.zendalia.chal_zhuyue.constants.ZYHttpConstants;
import com.zendalia.chal_zhuyue.utils.ZYHttpKit;
import com.zendalia.chal_zhuyue.utils.ZYSPUtils;
import com.zendalia.chal_zhuyue.utils.ZYTextUtils;
import com.zendalia.service.entity.BLHttpCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The rules the SDK rests on: ID numbers, MD5, input checks and jsonPost's error path. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void idNumberNeedsDateAndCheckDigitAndAgeUsesServerTime() {
        // An 18-character number is valid only with a real date and a matching check digit, and
        // the final X may be either case.
        assertTrue(Stringutils.isIDNumber("11010519491231002X"));
        assertTrue(Stringutils.isIDNumber("11010519491231002x"));
        assertFalse(Stringutils.isIDNumber("110105194912310021")); // wrong check digit
        assertFalse(Stringutils.isIDNumber("110105194902300012")); // 30 February, check digit right

        Context c = RuntimeEnvironment.getApplication();
        ZYSPUtils.putLong(c, ZYSPUtils.CURRENTIME, 1592222400L); // 2020-06-15 12:00 UTC
        // The age is counted against the saved server time, not the device clock; the birthday in
        // the number has not yet passed in that year, so the age is one less than the difference
        // in years.
        assertEquals(70, Stringutils.getAgeByIDNumber("11010519491231002X", c));
    }

    @Test
    public void md5AndInputChecks() {
        // The standard MD5 digest of abc, written as 32 lower-case hex digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Stringutils.MD5Encode("abc"));
        // A phone number is eleven digits starting with 1, so ten digits or a leading 2 fail.
        assertTrue(ZYTextUtils.isPhone("13812345678"));
        assertFalse(ZYTextUtils.isPhone("1381234567"));
        assertFalse(ZYTextUtils.isPhone("23812345678"));
        // Passwords are 6 to 20 letters or digits; 5 or 21 characters, or an underscore, fail.
        assertTrue(ZYTextUtils.isPassword("abc123"));
        assertTrue(ZYTextUtils.isPassword("abcdefghij0123456789"));
        assertFalse(ZYTextUtils.isPassword("abc12"));
        assertFalse(ZYTextUtils.isPassword("abcdefghij0123456789x"));
        assertFalse(ZYTextUtils.isPassword("abc_123"));
        // Masking keeps the first three and last four digits and replaces the middle four with
        // asterisks.
        assertEquals("138****5678", ZYTextUtils.tokenPhone("13812345678"));
    }

    @Test
    public void jsonPostFailsOnTheMainThreadWithMinusOneOrTheServerCode() {
        Context c = RuntimeEnvironment.getApplication();
        String[] got = new String[2];
        // An unreachable host fails with code -1; an empty phone number fails with the server's
        // code 30 and its message.
        ZYHttpKit.jsonPost(c, "https://nohost.invalid/passport/ipme", Collections.emptyMap(), callback(got, 0));
        ZYHttpKit.jsonPost(c, ZYHttpConstants.SMSCODE, Collections.singletonMap("phonenumber", ""), callback(got, 1));
        TestSupport.await(() -> got[0] != null && got[1] != null);
        assertTrue(got[0], got[0].startsWith("main -1:"));
        assertEquals("main 30:phone number is nil", got[1]);
    }

    private static BLHttpCallback callback(String[] got, int i) {
        return new BLHttpCallback() {
            public void successFul(String result) { got[i] = "success " + result; }
            public void failFul(int code, String msg) {
                // The prefix shows which thread called back, so the checks prove that failures are
                // delivered on the main thread.
                got[i] = (Looper.myLooper() == Looper.getMainLooper() ? "main " : "other ") + code + ":" + msg;
            }
        };
    }
}
