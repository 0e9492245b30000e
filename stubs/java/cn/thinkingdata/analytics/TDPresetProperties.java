// Stand-in for the analytics SDK's preset properties, for tests and local runs: a few values read
// from the device and the app given at init.
package cn.thinkingdata.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class TDPresetProperties {
    public final String os;
    public final String osVersion;
    public final String deviceModel;
    public final String manufacturer;
    public final String bundleId;
    public final String appVersion;

    TDPresetProperties(Context context) {
        os = "Android";
        osVersion = Build.VERSION.RELEASE;
        deviceModel = Build.MODEL;
        manufacturer = Build.MANUFACTURER;
        String packageName = "";
        String versionName = "";
        if (context != null) {
            packageName = context.getPackageName();
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                if (info.versionName != null) {
                    versionName = info.versionName;
                }
            } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                Log.w("TDAnalytics", "app version unavailable", e);
            }
        }
        bundleId = packageName;
        appVersion = versionName;
    }

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public JSONObject toEventPresetProperties() {
        JSONObject json = new JSONObject();
        try {
            json.put("#os", os);
            json.put("#os_version", osVersion);
            json.put("#device_model", deviceModel);
            json.put("#manufacturer", manufacturer);
            json.put("#bundle_id", bundleId);
            json.put("#app_version", appVersion);
        } catch (JSONException e) {
            Log.w("TDAnalytics", "preset properties incomplete", e);
        }
        return json;
    }
}
