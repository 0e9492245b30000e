/*
 * Static helpers that collect device, app and network identifiers, and on the failure paths they
 * handle usually return a fallback value such as an empty string instead of null. The OAID, VAID
 * and AAID getters only read values cached in shared preferences through ZYSPUtils. getOAIDToSP
 * fills the OAID entry from OaidSupplier, so it must run before getOAID or getExtend can report a
 * real OAID. getExtend bundles the Android ID, the cached OAID and the package name into a JSON
 * string. The IMEI lookup falls back through a reflection path and then a direct TelephonyManager
 * path.
 */
package com.zendalia.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zendalia.chal_zhuyue.utils.ZYLogUtils;
import com.zendalia.chal_zhuyue.utils.ZYSPUtils;
import com.zendalia.sdk.ZhuyueSDK;

import oaid.supplier.OaidSupplier;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Package: com.zendalia.utils
 */
public class DeviceUtils {

    /** 得到设备的Wi-Fi Mac地址 */
    public static String getMacAddress(Context ctx) {
        // Returns "" when there is no WifiManager, no connection info, or a null or empty address.
        WifiManager manager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info=null;
        if(manager == null) {
            info = null;
        } else {
            info = manager.getConnectionInfo();
        }
        if(info != null) {
            String macAddress = info.getMacAddress();
            if(macAddress!=null && !macAddress.equals("")) {
                return macAddress;
            }
        }
        return "";
    }

    public static String getAndroidId(Context context) {
        String result = null;
        try {
            result =  Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception or an empty ID ends in "" rather than null.
        if (TextUtils.isEmpty(result)){
            return "";
        }
        return result;
    }

    /**
     * Uses the same lookup and the same fallback to "" as getAndroidId.
     */
    public static String getAndroidId_(Context context) {
        String result = null;
        try {
            result =  Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(result)){
            return "";
        }
        return result;
    }
    /**
     * 获取安卓设备的IMSI
     * @param context
     * @return IMSI
     */
    public static String getIMSI(Context context) {
        // On versions above Android P (API 28), returns "" without querying anything.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = "";
        return imsi;
    }

    /**
     * 获取安卓设备的MEID
     * @param context
     * @return MEID
     */
    public static String getMEID(Context context) {
        String meid = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Class<?> telephonyClass = telephonyManager.getClass();
            // Looks up getDeviceId(int) by reflection and calls it with slot index 2. If the
            // lookup or the call fails with one of the caught exceptions, meid stays "".
            Method method = telephonyClass.getMethod("getDeviceId", int.class);
            meid=(String)method.invoke(telephonyManager,2);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return meid;
    }

    /**
     * 获取安卓设备的OAID
     * @param context
     * @return OAID
     */
    public static String getOAID(Context context) {
        // Reads only the cached value and fetches nothing here, so the result is "" until
        // getOAIDToSP has stored an OAID.
        String oaid = ZYSPUtils.getString(context, ZYSPUtils.DEVICE_OAID, "");
        if (!TextUtils.isEmpty(oaid)){
            return oaid;
        }
        return "";
    }
    /**
     * Does the same cache-only read as getOAID, for the VAID key; nothing in this class writes
     * that key.
     */
    public static String getVAID(Context context) {
        String vaid = ZYSPUtils.getString(context, ZYSPUtils.DEVICE_VAID, "");
        if (!TextUtils.isEmpty(vaid)){
            return vaid;
        }
        return "";
    }
    public static String getAAID(Context context) {
        String aaid = ZYSPUtils.getString(context, ZYSPUtils.DEVICE_AAID, "");
        if (!TextUtils.isEmpty(aaid)){
            return aaid;
        }
        return "";
    }
    /**
     * 获取操作系统版本
     */
    public static String getOsVer() {
        String version = null;
        try {
            version = Build.VERSION.RELEASE;
        } catch (NumberFormatException e) {
            ZYLogUtils.e(e.toString());
        }
        // If Build.VERSION.RELEASE is null or empty, the method returns "".
        if (TextUtils.isEmpty(version)){
            return "";
        }
        return version;
    }

    /**
     * 获取终端信息
     */
    public static String getTerminInfo() {
        String userModel = null;
        try {
            userModel = Build.BRAND + " " + Build.MODEL;
        } catch (NumberFormatException e) {
            ZYLogUtils.e(e.toString());
        }
        if (TextUtils.isEmpty(userModel)){
            return "";
        }
        return userModel;
    }
    public static String getTerminInfo_() {
        String userModel = null;
        try {
            userModel = Build.BRAND + " " + Build.MODEL;
        } catch (NumberFormatException e) {
            ZYLogUtils.e(e.toString());
        }
        if (TextUtils.isEmpty(userModel)){
            return "";
        }
        return userModel;
    }

    public static String getVersionName(Context context) {
        String versioncode = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            // Flags 0 requests no extra package data; only versionName is read.
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versioncode = packageInfo.versionName;
            // A missing or empty name returns "", and an exception also leaves "".
            if (versioncode == null || versioncode.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            ZYLogUtils.e("VersionInfo: " + e);
            e.printStackTrace();
        }
        return versioncode;
    }

    // 获取版本号
    public static int getVersionCode(Context context) {
        int versioncode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Stays 0 if the package lookup throws.
            versioncode = packageInfo.versionCode;
        } catch (Exception e) {
            ZYLogUtils.e("VersionInfo: " + e);
            e.printStackTrace();
        }
        return versioncode;
    }

    /**
     * 获取ex的数据
     * @param context
     * @return
     */
    public static String getExtend(Context context){
        JSONObject jsonObject = new JSONObject();
        try {
            // encode is always "1". If put throws JSONException, the keys already added are still
            // returned.
            jsonObject.put("encode","1");
            jsonObject.put("androidId",DeviceUtils.getAndroidId(context));
            jsonObject.put("oaid",DeviceUtils.getOAID(context));
            jsonObject.put("package_name",context.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /** 得到设备的手机IMEI */
    public static String getIMEI(Context ctx) {
        String deviceId = null;
        try {
            // On versions above Android P (API 28), returns a sixteen-zero placeholder without
            // querying the telephony service.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
                return "0000000000000000";
            }
            TelephonyManager phonyManager = (TelephonyManager) ctx
                    .getSystemService(Context.TELEPHONY_SERVICE);

            // Reflection resolves getImei at run time, and any failure lands in the catch below.
            Class<?> c = phonyManager.getClass ();
            //反射获取Method对象
            Method m = c.getMethod ("getImei");
            //跳过访问检查
            m.setAccessible (true);
            //执行方法
            deviceId = (String) m.invoke(phonyManager);
        } catch (Exception e) {
            e.printStackTrace();
            // Left empty, so getIMEIByDeviceId is tried next.
            deviceId = null;
        }
        // Makes a second attempt through TelephonyManager.getDeviceId. If that also gives nothing,
        // the zero placeholder is returned, so the result is never empty.
        if(TextUtils.isEmpty(deviceId)) {
            deviceId = getIMEIByDeviceId(ctx);
        }
        if (TextUtils.isEmpty(deviceId)){
            return "0000000000000000";
        }
        return deviceId;
    }

    private static String getIMEIByDeviceId(Context ctx) {
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
                return "0000000000000000";
            }
            TelephonyManager phonyManager = (TelephonyManager) ctx
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Returning null here, and on any exception, lets getIMEI substitute the placeholder.
            if(phonyManager == null) {
                return null;
            }
            // May return null, which getIMEI treats the same as an empty result.
            return phonyManager.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 获取本机IP
     * @param context
     * @return
     */
    public static String getLocalIpAddress(final Context context) {
        // Delegates to the synchronous lookup on the ZhuyueSDK singleton; getLocalIpAddress_
        // instead calls that SDK's separate getIpAddressSync_.
        return ZhuyueSDK.getInstance().getIpAddressSync();
    }
    public static String getLocalIpAddress_(final Context context) {
        return ZhuyueSDK.getInstance().getIpAddressSync_();
    }

    /**
     * 检测是否有网络连接
     * @param context
     * @return
     */
    public static boolean checkEnable(Context context) {
        boolean result = false;
        ConnectivityManager myManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo myNetworkInfo = myManager.getActiveNetworkInfo();
        // True only when an active network exists and reports itself available; no active network
        // gives false.
        if (myNetworkInfo != null && myNetworkInfo.isAvailable()) {
            result = true;
        }
        return result;
    }

    public static String int2ip(int ipInt) {
        StringBuilder builder = new StringBuilder();
        builder.append(ipInt & 0xFF).append(".");
        builder.append(0xFF & ipInt >> 8).append(".");
        builder.append(0xFF & ipInt >> 16).append(".");
        builder.append(0xFF & ipInt >> 24);
        return builder.toString();
    }

    public static void getOAIDToSP(Context context) {
        // Writes only when the cache is empty, so an OAID already stored is kept and OaidSupplier
        // is not called again.
        if (TextUtils.isEmpty(getOAID(context))) {
            ZYSPUtils.putString(context, ZYSPUtils.DEVICE_OAID, OaidSupplier.getOAID(context));
        }
    }
}
