/*
 * A process-wide holder, reached through getInstance, for the game code, the orientation flag, the
 * logged-in user and the login callback. init stores the game code that the login screens put into
 * their requests. login saves the callback and then opens either the auto-login screen or the
 * SMS-code login screen. setLoginSuccess forwards a result to the saved callback when one exists.
 * pay refuses with a toast until setmUser has stored a user, and after that it opens the H5 pay
 * screen with the order details as extras.
 */
package com.zendalia.chal_zhuyue;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zendalia.chal_zhuyue.linstener.ZYLoginCallback;
import com.zendalia.chal_zhuyue.login.ZYCodeLoginAct;
import com.zendalia.chal_zhuyue.login.ZYUserCenterDialog;
import com.zendalia.chal_zhuyue.login.ZYtimeCountAct;
import com.zendalia.chal_zhuyue.login.entity.ZyUserEntity;
import com.zendalia.chal_zhuyue.pay.ZYH5PayAct;
import com.zendalia.chal_zhuyue.utils.ZYLogUtils;
import com.zendalia.chal_zhuyue.utils.ZYSPUtils;
import com.zendalia.sdk.ZhuyueSDK;
import com.zendalia.service.entity.PayParams;
import com.zendalia.service.entity.ZyCustomEntity;
import com.zendalia.utils.ZYToastUtils;

import peltetix.gamesdk.R;

public class ZYGameCenter {

    private static ZYGameCenter instance;

    private boolean mIsCurOriLand;

    private String mGameCode;
    private ZyUserEntity mUser;

    private ZYLoginCallback mLoginCallback = null;

    public boolean isCurOriLand() {
        return mIsCurOriLand;
    }

    public String getmGameCode() {
        return mGameCode;
    }

    public ZyUserEntity getmUser() {
        return mUser;
    }

    public void setmUser(ZyUserEntity mUser) {
        this.mUser = mUser;
    }

    /**
     * Created on the first call; every later call returns the same object.
     */
    public static ZYGameCenter getInstance() {

        if (instance == null) {
            instance = new ZYGameCenter();
        }

        return instance;
    }

    /**
     * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
     */
    public void init(String gameCode, Boolean isCurOriLand) {
        mGameCode = gameCode;
        mIsCurOriLand = isCurOriLand;
    }

    public void pay(Context context, PayParams data) {

        // mUser is set only through setmUser, so pay goes ahead only after that has been called
        // with a non-null user.
        if (mUser == null) {
            ZYToastUtils.showToast(context,context.getResources().getString(R.string.zy_please_login_first));
        } else {
            Intent intent = new Intent(context, ZYH5PayAct.class);
            intent.putExtra("price", data.getMoney());
            intent.putExtra("productId", data.getProductId());
            intent.putExtra("roleId", data.getRoleId());
            intent.putExtra("notifyUri", data.getNotifyUri());
            // The whole PayParams object travels with the separate extras.
            intent.putExtra("PayParams", data);

            context.startActivity(intent);
        }
    }


    /**
     * Returns whatever clearUserInfo reports, and the context argument plays no part.
     */
    public boolean loginOut(Context context) {
        return ZhuyueSDK.getInstance().clearUserInfo();
    }

    /**
     * Used only by userCenter. It starts at 0, so the first call always passes the 2-second check.
     */
    private long lastClickTime;

    public void userCenter(ZyCustomEntity userInfo, Context context) {
        // Opens at most one user-center dialog every 2000 ms. A call 1500 ms after the last
        // accepted one is ignored, while one at 2500 ms opens a dialog and resets the timer.
        if (System.currentTimeMillis() - lastClickTime > 2000) {
            lastClickTime = System.currentTimeMillis();
            ZYLogUtils.i("---打开个人中心");
            new ZYUserCenterDialog(userInfo, context).show();
        }
    }


    public void login(Context context, ZYLoginCallback loginCallback) {

        // The callback is stored before any screen launches, so setLoginSuccess can reach it
        // later.
        mLoginCallback = loginCallback;

        String refreshToken = ZYSPUtils.getString(context, ZYSPUtils.REFRESHTOKEN, "");
        String number = ZYSPUtils.getString(context, ZYSPUtils.USERNUMBER, "");

        // Both the stored phone number and the refresh token must be non-empty. If either is
        // missing or empty, the code login screen opens instead.
        if (!TextUtils.isEmpty(number)&& !TextUtils.isEmpty(refreshToken)) {
            //保存过账号，跳转自动登录界面
            Intent dialogIntent = new Intent(context, ZYtimeCountAct.class);
            dialogIntent.putExtra("number", number);
            context.startActivity(dialogIntent);
        } else {
            context.startActivity(new Intent(context, ZYCodeLoginAct.class));
        }
    }

    public void setLoginSuccess(String userName, String uid, String authToken) {
        // With no saved callback, the login result is only logged and then dropped.
        if(mLoginCallback != null){
            ZYLogUtils.i("setLoginSuccess:" + userName+"  "+uid);
            mLoginCallback.loginListener(userName,uid,authToken);
        }else {
            ZYLogUtils.i("setLoginSuccess:mLoginCallback is null");
        }
    }
}
