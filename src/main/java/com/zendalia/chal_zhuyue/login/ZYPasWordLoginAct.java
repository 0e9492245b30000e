/*
 * Username-and-password sign-in screen. The login button accepts at most one press per second and
 * requires the agreement checkbox. It posts the typed username and password with device details to
 * the sign-in endpoint. On success the response is saved through ZYSaveInfoUtils and the activity
 * finishes; on failure a toast is shown and the screen stays. The other controls only navigate:
 * back to ZYCodeLoginAct, forgot-password to ZYSetPasWordAct, the agreement and privacy links to
 * ZYWebViewAct, and the help icon to CustomerSDK's customer service screen.
 */
package com.zendalia.chal_zhuyue.login;

import android.content.Intent;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendalia.chal_zhuyue.ZYGameCenter;
import com.zendalia.chal_zhuyue.base.ZYBaseActivity;
import com.zendalia.chal_zhuyue.linstener.ZYHttpCallback;
import com.zendalia.chal_zhuyue.utils.ZYHttpKit;
import com.zendalia.chal_zhuyue.utils.ZYSaveInfoUtils;
import com.zendalia.chal_zhuyue.utils.ZYTextUtils;
import com.zendalia.chal_zhuyue.webview.ZYWebViewAct;
import com.zendalia.sdk.ZhuyueSDK;
import com.zendalia.service.CustomerSDK;
import com.zendalia.service.entity.ZyCustomEntity;
import com.zendalia.utils.DeviceUtils;
import com.zendalia.utils.ZYToastUtils;

import java.util.HashMap;
import java.util.Map;

import peltetix.gamesdk.R;

public class ZYPasWordLoginAct extends ZYBaseActivity {

    private EditText etNumber;
    private CheckBox cbAgreement;
    private TextView tvCbAgreement;
    private EditText etPassword;
    /**
     * Time in ms of the last accepted login press; 0 lets the first press through.
     */
    private long lastClickTime = 0;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_zy_pawd_login);

    }

    @Override
    protected void initView() {
        ImageView ivQuestion = findViewById(R.id.tv_question);
        TextView tvPrivacy = findViewById(R.id.tv_privacy);
        TextView tvAgreement = findViewById(R.id.tv_agreement);
        etNumber = findViewById(R.id.et_number);
        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvForgetPassword = findViewById(R.id.tv_forgetPassword);
        Button btnLogin = findViewById(R.id.btn_login);
        cbAgreement = findViewById(R.id.cb_agreement);
        tvCbAgreement = findViewById(R.id.tv_cb_agreement);
        etPassword = findViewById(R.id.et_password);
        // Caps the username field at 18 characters.
        etNumber.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(18)
        });
        ivBack.setOnClickListener(v -> {
            finish();
            startActivity(new Intent(this, ZYCodeLoginAct.class));
            overridePendingTransition(R.anim.anim_zy_in, R.anim.anim_zy_out);
        });
        tvForgetPassword.setOnClickListener(v -> {
            finish();
            startActivity(new Intent(this, ZYSetPasWordAct.class));
            overridePendingTransition(R.anim.anim_zy_in, R.anim.anim_zy_out);
        });
        btnLogin.setOnClickListener(v -> {
            long timeNow = System.currentTimeMillis();
            // A press counts only if more than 1000 ms have passed since the last accepted one.
            // With a press accepted at 5000, a press at 5600 (600 elapsed) is ignored and one at
            // 6001 is accepted.
            if ((timeNow - lastClickTime) > 1000) {
                lastClickTime = timeNow;
                // lastClickTime is already updated here, so a press rejected for the unchecked
                // agreement still starts a new one-second window.
                if (!cbAgreement.isChecked()) {
                    ZYToastUtils.showToast(ZYPasWordLoginAct.this, getResources().getString(R.string.zy_read_blow_agreement));
                } else {
                    Map<String, String> map = new HashMap<>();
                    // utype is 0 when ZYTextUtils.isPhone accepts the typed name and 1 otherwise,
                    // so the server is told which kind of username was entered.
                    if (ZYTextUtils.isPhone(etNumber.getText().toString())) {
                        map.put("utype", "0");
                    } else {
                        map.put("utype", "1");
                    }
                    map.put("username", etNumber.getText().toString());
                    map.put("password", etPassword.getText().toString());
                    map.put("gamecode", ZYGameCenter.getInstance().getmGameCode());
                    map.put("ip", DeviceUtils.getLocalIpAddress_(this));
                    map.put("devinfo", DeviceUtils.getAndroidId_(this));
                    ZYHttpKit.jsonPost(this, "https://api.sdkhost.example/passport/signin", map, new ZYHttpCallback() {

                        @Override
                        public void successFul(String response) {
                            if (response != null) {
                                ZhuyueSDK.getInstance().setLoginType("账号密码登录");
                                // The username is read from the field again when the response
                                // arrives, so if the text was edited while the request was in
                                // flight, the current text is saved.
                                ZYSaveInfoUtils.saveUserInfo(etNumber.getText().toString(), response, ZYPasWordLoginAct.this, true);
                                finish();
                                overridePendingTransition(R.anim.anim_zy_in, R.anim.anim_zy_out);
                            } else {
                                ZYToastUtils.showToast(ZYPasWordLoginAct.this, getResources().getString(R.string.zy_login_failed));
                            }
                        }

                        @Override
                        public void failFul(int errorCode, String response) {
                            // Codes 50, 20, 30 and 60 pick service, SMS-code, password and token
                            // messages when the response is non-null. Codes 10 and 40 pick the
                            // account-or-password message. Anything else toasts the raw response.
                            if (response != null && errorCode == 50) {
                                ZYToastUtils.showToast(ZYPasWordLoginAct.this, getResources().getString(R.string.zy_service_error));
                            } else if (response != null && errorCode == 20) {
                                ZYToastUtils.showToast(ZYPasWordLoginAct.this, getResources().getString(R.string.zy_sms_error));
                            } else if (response != null && errorCode == 30) {
                                ZYToastUtils.showToast(ZYPasWordLoginAct.this, getResources().getString(R.string.zy_password_error));
                            } else if (response != null && errorCode == 60) {
                                ZYToastUtils.showToast(ZYPasWordLoginAct.this, getResources().getString(R.string.zy_create_account_token_error));
                            } else if (response != null && errorCode == 10 || errorCode == 40) {
                                ZYToastUtils.showToast(ZYPasWordLoginAct.this, getResources().getString(R.string.zy_account_or_password_error));
                            } else {
                                ZYToastUtils.showToast(ZYPasWordLoginAct.this, response);
                            }
                        }
                    });
                }
            }
        });
        cbAgreement.setOnClickListener(v -> {
            if (!cbAgreement.isChecked()) {
                cbAgreement.setChecked(false);
            } else {
                cbAgreement.setChecked(true);
            }
        });
        tvCbAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cbAgreement.isChecked()) {
                    cbAgreement.setChecked(true);
                } else {
                    cbAgreement.setChecked(false);
                }
            }
        });
        ivQuestion.setOnClickListener(v -> CustomerSDK.getInstance().goCuntomServer(new ZyCustomEntity(), this));
        // Both document links open ZYWebViewAct, passing a fixed address in the "webUrl" extra.
        tvAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(this, ZYWebViewAct.class);
            intent.putExtra("webUrl", "https://static.sdkhost.example/docs/policy-user.html");
            startActivity(intent);
        });
        tvPrivacy.setOnClickListener(v -> {
            Intent intent = new Intent(this, ZYWebViewAct.class);
            intent.putExtra("webUrl", "https://static.sdkhost.example/docs/privacy.html");
            startActivity(intent);
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            event.getRepeatCount();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Empty override, so the system back press does nothing; the back icon returns to
     * ZYCodeLoginAct instead.
     */
    @Override
    public void onBackPressed() {
    }
}
