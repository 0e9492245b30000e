// Stand-in for the Tap sign-in SDK, for tests and local runs: login answers this install's Tap
// account (an open id kept in SharedPreferences "tap_stub", a fresh access token each time)
// through the callback given to init.
package tapsdk.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class TapSignIn {
    private static final String TAG = "TapSignIn";
    private static final String PREFS = "tap_stub";
    private static final String KEY_OPEN_ID = "open_id";

    public interface Callback {
        void onSuccess(String openId, String accessToken);
    }

    private static Context context;
    private static Callback callback;

    private TapSignIn() {
    }

    public static void init(Context context, Callback callback) {
        TapSignIn.context = context;
        TapSignIn.callback = callback;
        Log.i(TAG, "init");
    }

    public static void login() {
        if (context == null || callback == null) {
            Log.w(TAG, "login before init, ignored");
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String openId = prefs.getString(KEY_OPEN_ID, null);
        if (openId == null) {
            openId = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_OPEN_ID, openId).apply();
        }
        String accessToken = UUID.randomUUID().toString();
        Log.i(TAG, "login success, openId=" + openId);
        callback.onSuccess(openId, accessToken);
    }
}
