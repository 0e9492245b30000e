/*
 * ZYBaseActivity's onCreate sets the layout and then calls initView, which reads the number extra
 * and starts a three-second CountDownTimer. The timer's onFinish calls autoLogin, which posts the
 * refresh request through ZYHttpKit and handles the reply on the main thread. mTimer is shared by
 * initView, the change tap and onDestroy. Leaving this screen before the count ends, by tap or by
 * destroy, cancels the timer, so autoLogin cannot fire afterwards.
 */
package com.zendalia.chal_zhuyue.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.zendalia.chal_zhuyue.ZYGameCenter;
import com.zendalia.chal_zhuyue.base.ZYBaseActivity;
import com.zendalia.chal_zhuyue.constants.ZYHttpConstants;
import com.zendalia.chal_zhuyue.linstener.ZYHttpCallback;
import com.zendalia.chal_zhuyue.utils.ZYHttpKit;
import com.zendalia.chal_zhuyue.utils.ZYSPUtils;
import com.zendalia.chal_zhuyue.utils.ZYSaveInfoUtils;
import com.zendalia.chal_zhuyue.utils.ZYTextUtils;
import com.zendalia.sdk.ZhuyueSDK;
import com.zendalia.utils.DeviceUtils;
import com.zendalia.utils.ZYToastUtils;

import java.util.HashMap;
import java.util.Map;

import peltetix.gamesdk.R;

/**
 * 自动登录: shows the saved number, counts down three seconds and signs in with the saved refresh
 * token; switching account or an expired token opens ZYCodeLoginAct.
 */
public class ZYtimeCountAct extends ZYBaseActivity {

    /**
     * Set from the "number" extra; it is shown masked and passed on as the user name that
     * saveUserInfo stores.
     */
    private String number;
    private CountDownTimer mTimer;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_zy_time_count);
    }

    @Override
    protected void initView() {
        number = getIntent().getStringExtra("number");
        ((TextView) findViewById(R.id.tv_user_account)).setText(ZYTextUtils.tokenPhone(number));
        TextView tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.tv_change).setOnClickListener(v -> {
            mTimer.cancel();
            finish();
            startActivity(new Intent(this, ZYCodeLoginAct.class));
        });
        mTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: about 2995 ms left gives (2995 + 999) / 1000 = 3, so
                // the first tick shows "3s" instead of "2s".
                tvContent.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                autoLogin();
            }
        }.start();
    }

    private void autoLogin() {
        Map<String, String> map = new HashMap<>();
        // With no saved refresh token, the request is still sent, carrying "".
        map.put("refresh_token", ZYSPUtils.getString(this, ZYSPUtils.REFRESHTOKEN, ""));
        map.put("gamecode", ZYGameCenter.getInstance().getmGameCode());
        map.put("ip", DeviceUtils.getLocalIpAddress_(this));
        map.put("devinfo", DeviceUtils.getAndroidId_(this));
        ZYHttpKit.jsonPost(this, ZYHttpConstants.REFRESH_TOKEN, map, new ZYHttpCallback() {
            @Override
            public void successFul(String response) {
                ZhuyueSDK.getInstance().setLoginType("自动登录");
                // saveNumber is true, so the number stays saved for the next automatic sign-in.
                ZYSaveInfoUtils.saveUserInfo(number, response, ZYtimeCountAct.this, true);
                finish();
            }

            @Override
            public void failFul(int errorCode, String msg) {
                // Any failure, whether a non-zero code or a network error, ends the same way: a
                // toast, then the code-login screen.
                ZYToastUtils.showToast(ZYtimeCountAct.this, getResources().getString(R.string.zy_local_userinfo_Expired));
                finish();
                startActivity(new Intent(ZYtimeCountAct.this, ZYCodeLoginAct.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTimer.cancel();
    }
}
