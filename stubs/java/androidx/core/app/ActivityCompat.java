// Stand-in for the AndroidX core library's ActivityCompat (Google's registry is not reachable
// here), for tests and local runs: requestPermissions goes straight to the activity.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    private ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
