package com.zendalia.plugin;

import android.app.Activity;
import android.content.Intent;

import com.zendalia.listener.ShareCallback;
import com.zendalia.sdk.ZhuyueSDK;
import com.zendalia.service.entity.ShareParams;

/**
 * 分享插件: opens the system share chooser; ChannelService.onActivityResult reports the result for
 * request code 10009.
 */
public class ZYShare {

    private static final int REQUEST_CODE_SHARE = 10009;
    private static ZYShare instance;

    private Activity mActivity;

    public static ZYShare getInstance() {
        if (instance == null) {
            instance = new ZYShare();
        }
        return instance;
    }

    /**
     * Takes the activity that initSDK was given, so it must run after initSDK.
     */
    public void init() {
        mActivity = ZhuyueSDK.getInstance().getContext();
    }

    public void share(int shareType, ShareParams shareParams, ShareCallback shareCallback) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, shareParams.getContent());
        mActivity.startActivityForResult(Intent.createChooser(send, shareParams.getTitle()), REQUEST_CODE_SHARE);
    }
}
