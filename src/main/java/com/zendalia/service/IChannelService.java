/*
 * Declares the channel operations the game can call: account actions (login, closing the login
 * screen, logout, token refresh, real-name registration, user center), payment, quitting,
 * forwarding of the host Activity's lifecycle, new-intent, activity-result and permission events,
 * role reports and sharing. Every method returns void except logout and isDyCloud, which return a
 * boolean, and getExitFlag, which returns an int. Outcomes therefore have to come back through
 * callbacks: each of the four report methods takes an IZhuYueCallback, and share takes a
 * ShareCallback.
 */
package com.zendalia.service;

import android.content.Context;
import android.content.Intent;

import com.zendalia.listener.ShareCallback;
import com.zendalia.service.entity.CreateRoleParams;
import com.zendalia.service.entity.LevelUpParams;
import com.zendalia.service.entity.LoginParams;
import com.zendalia.service.entity.PayParams;
import com.zendalia.service.entity.ShareParams;

/**
 * What the game reaches through ZhuyueSDK.getService(): the channel's login, pay, quit, reports,
 * share and lifecycle forwarding.
 */
public interface IChannelService {

    void login(Context context);

    void closeLogin(Context context);

    boolean logout(Context context);

    void refreshToken(Context context);

    int getExitFlag();

    void realNameRegister();

    void quit(Context context);

    void pay(PayParams param);

    void userCenter();

    void onCreate(Context context);

    void onStart(Context context);

    void onResume(Context context);

    void onReStart(Context context);

    boolean isDyCloud();

    void onPause(Context context);

    void onStop(Context context);

    void onDestory(Context context);

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void loginReport(LoginParams param, IZhuYueCallback iZhuYueCallback);

    void createRoleReport(CreateRoleParams param, IZhuYueCallback iZhuYueCallback);

    void levelUpReport(LevelUpParams param, IZhuYueCallback iZhuYueCallback);

    /**
     * exitReport reuses the plain LoginParams type from loginReport, while the create-role and
     * level-up reports take their own LoginParams subclasses.
     */
    void exitReport(LoginParams param, IZhuYueCallback iZhuYueCallback);

    void share(int shareType, ShareParams shareParams, ShareCallback shareCallback);
}
