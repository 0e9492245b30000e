// Stand-in for the ad network SDK's entry point, for tests and local runs: init keeps the app id
// and key, start logs.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    private static final String TAG = "ATSDK";

    private static String appId;
    private static String appKey;

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
        Log.i(TAG, "init appId=" + appId);
    }

    public static void start() {
        Log.i(TAG, "start appId=" + appId + (appKey == null || appKey.isEmpty() ? " (no app key)" : ""));
    }
}
