/*
 * A dialog in the SDK's user-center style that shows the saved user number, masked by
 * ZYTextUtils.tokenPhone, and wires four taps. Change password hands off to ZYSetPasWordDialog,
 * customer service goes to CustomerSDK, switch account goes to ZYGameCenter and then the SDK
 * service, and close just dismisses. The constructor's context must be an Activity, because the
 * customer-service tap casts it.
 */
package com.zendalia.chal_zhuyue.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.zendalia.chal_zhuyue.ZYGameCenter;
import com.zendalia.chal_zhuyue.utils.ZYSPUtils;
import com.zendalia.chal_zhuyue.utils.ZYTextUtils;
import com.zendalia.sdk.ZhuyueSDK;
import com.zendalia.service.CustomerSDK;
import com.zendalia.service.entity.ZyCustomEntity;

import peltetix.gamesdk.R;

/**
 * 个人中心: the signed-in account, change password, customer service and switch account.
 */
public class ZYUserCenterDialog extends Dialog {

    private final Context mContext;
    private final ZyCustomEntity mUserInfo;

    public ZYUserCenterDialog(ZyCustomEntity userInfo, Context context) {
        super(context, R.style.usercenter_dialog_style);
        mContext = context;
        mUserInfo = userInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zy_user_center);
        // With no saved number, the default "" is shown as is, since tokenPhone returns empty
        // input unchanged.
        String number = ZYSPUtils.getString(mContext, ZYSPUtils.USERNUMBER, "");
        ((TextView) findViewById(R.id.tv_user_account)).setText(ZYTextUtils.tokenPhone(number));
        findViewById(R.id.tv_tj_edit_password).setOnClickListener(v -> {
            // The password dialog gets the same user info and context, and this dialog closes
            // behind it.
            new ZYSetPasWordDialog(mUserInfo, mContext).show();
            dismiss();
        });
        findViewById(R.id.tv_tj_customer).setOnClickListener(v ->
                CustomerSDK.getInstance().goCuntomServer(mUserInfo, (Activity) mContext));
        // 切换账号: the saved account is cleared and the game is told of the logout.
        findViewById(R.id.tv_tj_changeuser).setOnClickListener(v -> {
            dismiss();
            ZYGameCenter.getInstance().loginOut(mContext);
            ZhuyueSDK.getInstance().getService().logout(mContext);
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}
