/*
 * Drives the SDK from the game side in the order its callbacks allow: initSDK gets the game code
 * and one IZhuYueCallback, login starts only from initCallback, and pay and the ad start only from
 * a loginCallBack with status 1. Every other callback just prints its arguments, so the console
 * shows the whole sequence. The SDK instance is fetched once and captured by the anonymous
 * callback.
 */
package com.zendalia.example;

import android.app.Activity;
import android.os.Bundle;

import com.zendalia.sdk.ZhuyueSDK;
import com.zendalia.service.IZhuYueCallback;
import com.zendalia.service.entity.PayParams;

/**
 * The game's part, in short: init the SDK, log in through the channel, then pay and play a
 * rewarded ad, printing every callback. `bash run.sh start example` runs it.
 */
public class GameExampleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZhuyueSDK sdk = ZhuyueSDK.getInstance();
        sdk.initSDK(this, "demo_game", new IZhuYueCallback() {
            @Override
            public void initCallback(String message) {
                System.out.println("initCallback: " + message);
                // Login waits for initCallback instead of following initSDK directly, so it only
                // runs once the SDK has reported its init.
                sdk.getService().login(GameExampleActivity.this);
            }

            @Override
            public void loginCallBack(int status, String uid, String token) {
                System.out.println("loginCallBack: " + status + " uid=" + uid + " token=" + token);
                // Any status other than 1 ends here, so a failed or cancelled login starts neither
                // the payment nor the ad.
                if (status != 1) {
                    return;
                }
                PayParams params = new PayParams();
                params.setUserId(uid);
                params.setGame("demo_game");
                params.setZoneId("1");
                params.setRoleId("role_1");
                params.setRoleName("hero");
                params.setMoney("600");
                params.setProductId("gem_60");
                params.setProductName("60 gems");
                // The game's own order id, "cp_" plus the current milliseconds, so each run sends
                // a different one.
                params.setOrderId("cp_" + System.currentTimeMillis());
                sdk.getService().pay(params);
                // Runs right after pay without waiting for payCallBack; the ad result comes back
                // only through the lambda.
                sdk.playAds("rewared", msg -> System.out.println("onAdBack: " + msg), "reward_1");
            }

            @Override
            public void closeLogin() {
                System.out.println("closeLogin");
            }

            @Override
            public void quitCallBack(String message) {
                System.out.println("quitCallBack: " + message);
            }

            @Override
            public void payCallBack(String message) {
                System.out.println("payCallBack: " + message);
            }

            @Override
            public void loginOutCallBack(String message) {
                System.out.println("loginOutCallBack: " + message);
            }
        });
    }
}
