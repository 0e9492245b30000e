/*
 * A lazily created single instance whose goCuntomServer starts ZYWebViewAct from the given
 * activity, passing the customer page URL as the "webUrl" extra.
 */
package com.zendalia.service;

import android.app.Activity;
import android.content.Intent;

import com.zendalia.chal_zhuyue.ZYGameCenter;
import com.zendalia.chal_zhuyue.constants.ZYHttpConstants;
import com.zendalia.chal_zhuyue.webview.ZYWebViewAct;
import com.zendalia.service.entity.ZyCustomEntity;

/**
 * 客服: opens the customer service page of the current game in ZYWebViewAct.
 */
public class CustomerSDK {

    private static CustomerSDK instance;

    public static CustomerSDK getInstance() {
        if (instance == null) {
            instance = new CustomerSDK();
        }
        return instance;
    }

    public void goCuntomServer(ZyCustomEntity userInfo, Activity activity) {
        Intent intent = new Intent(activity, ZYWebViewAct.class);
        // The URL is GAME_WEB plus "/customer.php?gamecode=" and the game code held by
        // ZYGameCenter.
        intent.putExtra("webUrl", ZYHttpConstants.GAME_WEB + "/customer.php?gamecode=" + ZYGameCenter.getInstance().getmGameCode());
        activity.startActivity(intent);
    }
}
