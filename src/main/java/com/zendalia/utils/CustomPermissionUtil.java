/*
 * Requests comma-separated permissions, showing a custom explanation dialog before the system
 * prompt. requestPermission stores the callback in a static field, then either reports granted at
 * once or shows PermissionDialog. In that dialog, Yes leads to ActivityCompat.requestPermissions
 * and No reports denied. The system answer reaches the callback only when the Activity forwards
 * onRequestPermissionsResult to handlePermissionResult, which reads that stored callback, so only
 * the latest request's callback is notified.
 */
package com.zendalia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.zendalia.chal_zhuyue.widget.PermissionDialog;

public class CustomPermissionUtil {

    // 定义权限请求码，可以自定义
    public static final int PERMISSION_REQUEST_CODE = 100;
    private static PermissionCallback mPermissionCallback;

    /**
     * 请求权限
     */
    public static void requestPermission(final Activity activity, String permission,String permissionMessage, PermissionCallback callback) {
        // The callback is stored before the check because the system result is delivered later to
        // handlePermissionResult, not to this call.
        mPermissionCallback = callback;
        if (!hasPermission(activity, permission)) {
            // 没有权限，展示自定义弹窗
            showPermissionDialog(activity, permission,permissionMessage,callback);
        } else {
            // 已经有权限，直接回调授权成功
            callback.onPermissionGranted();
        }
    }

    /**
     * 展示自定义权限请求弹窗
     */
    private static void showPermissionDialog(final Activity activity, final String permission, String permissionMessage,final PermissionCallback callback) {
        final PermissionDialog dialog = new PermissionDialog(activity,permissionMessage);
        dialog.setYesOnclickListener(new PermissionDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // 关闭弹窗
                dialog.dismiss();
                // 去请求系统权限
                requestPermissionInternal(activity, permission, callback);
            }
        });
        dialog.setNoOnclickListener(new PermissionDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                // 关闭弹窗
                dialog.dismiss();
                // 回调授权失败
                callback.onPermissionDenied();
            }
        });
        dialog.show();
    }
    /**
     * 调用系统权限请求，多个权限以逗号分隔
     */
    private static void requestPermissionInternal(Activity activity, String permission, PermissionCallback callback) {
        // Names are split on commas without trimming, so the string must list them as "a,b" with
        // no spaces around the commas.
        ActivityCompat.requestPermissions(activity, permission.split(","),PERMISSION_REQUEST_CODE);
    }

    /**
     * 处理权限请求结果
     */
    public static void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored, so this method can share an Activity's result handler.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Granted only when every result is granted. An empty result array counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                // Example: the results [GRANTED, DENIED] leave granted false after the second
                // result.
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                // 授权成功
                mPermissionCallback.onPermissionGranted();
            } else {
                // 授权失败
                mPermissionCallback.onPermissionDenied();
            }
        }
    }

    /**
     * 检查是否已经授权
     */
    public static boolean hasPermission(Context context, String permission) {
        // Returns false at the first name in the list that is not granted; every name must be
        // granted for the method to return true.
        String[] permissionArr = permission.split(",");
        for (int i = 0;i < permissionArr.length;i ++){
            if (context.getPackageManager().checkPermission(permissionArr[i], context.getPackageName()) != PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }
        return true;
    }

    /**
     * 授权回调
     */
    public interface PermissionCallback {
        void onPermissionGranted(); // 授权成功
        void onPermissionDenied(); // 授权失败
    }
}
