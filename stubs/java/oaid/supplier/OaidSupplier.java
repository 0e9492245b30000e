// Stand-in for the OAID (advertising id) supplier, for tests and local runs: the id is derived
// from the device's ANDROID_ID, so it stays the same on one device; "" when that is unavailable.
package oaid.supplier;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class OaidSupplier {
    private static final String TAG = "OaidSupplier";

    private OaidSupplier() {
    }

    public static String getOAID(Context context) {
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (RuntimeException e) {
            Log.w(TAG, "ANDROID_ID unavailable", e);
        }
        if (TextUtils.isEmpty(androidId)) {
            return "";
        }
        return UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
