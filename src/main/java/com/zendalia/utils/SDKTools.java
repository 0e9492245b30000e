/*
 * Reports whether the given Activity is laid out in landscape right now; any other orientation
 * gives false.
 */
package com.zendalia.utils;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * 屏幕方向
 */
public class SDKTools {

    public static boolean isCurOriLand(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
