/*
 * Second step of phone login: shows the formatted number the code was sent to, lets the user
 * resend the SMS code on a countdown, and signs in as soon as the code input view reports a
 * complete code. The phone number and two optional third-party values arrive as intent extras.
 * When both third-party values are present, a successful sign-in does not end the login. Instead
 * the returned id_token goes to thirdBind, which binds the account and reports the outcome through
 * reportShushuBind. Either path ends by saving a server response with ZYSaveInfoUtils and
 * finishing the activity; failures only show toasts and leave the screen open.
 */
package com.zendalia.chal_zhuyue.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.thinkingdata.analytics.TDAnalytics;

import com.alibaba.fastjson.JSONObject;
import com.zendalia.chal_zhuyue.ZYGameCenter;
import com.zendalia.chal_zhuyue.base.ZYBaseActivity;
import com.zendalia.chal_zhuyue.linstener.ZYHttpCallback;
import com.zendalia.chal_zhuyue.login.entity.ZySmsCodeEntity;
import com.zendalia.chal_zhuyue.utils.ZYHttpKit;
import com.zendalia.chal_zhuyue.utils.ZYLogUtils;
import com.zendalia.chal_zhuyue.utils.ZYSaveInfoUtils;
import com.zendalia.chal_zhuyue.utils.ZYTextUtils;
import com.zendalia.chal_zhuyue.widget.TimeCount;
import com.zendalia.chal_zhuyue.widget.VerificationCodeInputView;
import com.zendalia.sdk.ZhuyueSDK;
import com.zendalia.service.CustomerSDK;
import com.zendalia.service.entity.ZyCustomEntity;
import com.zendalia.utils.DeviceUtils;
import com.zendalia.utils.ZYToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import peltetix.gamesdk.R;

public class ZYInputCodeAct extends ZYBaseActivity {

    /**
     * Phone number from the "number" extra; used for the label, the resend request, the sign-in
     * username and the saved user name.
     */
    private String number;
    /**
     * Third-party values from the "tapmackey" and "taptoken" extras; if either is empty, sign-in
     * takes the plain SMS path and no bind is attempted.
     */
    private String mTapMackey;
    private String mTapAccessToken;
    /**
     * Kept as a field so the resend handler can restart it and onDestroy can cancel it.
     */
    private TimeCount mTimeCount;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_zy_input_vercode);
    }

    @Override
    protected void initView() {
        TextView tvReget = findViewById(R.id.tv_reget);
        TextView tvCodeNumber = findViewById(R.id.tv_get_codenumber);
        VerificationCodeInputView codeInputView = findViewById(R.id.vciv_code);
        ImageView ivQuestion = findViewById(R.id.tv_question);
        ImageView ivBack = findViewById(R.id.iv_back);
        // Countdown of 59000 ms in 1000 ms steps, bound to the resend view.
        mTimeCount = new TimeCount(tvReget, 59000, 1000);
        // Extras are read and the first countdown starts only when an intent is present; otherwise
        // the three fields stay null.
        if (getIntent() != null) {
            number = getIntent().getStringExtra("number");
            mTapMackey = getIntent().getStringExtra("tapmackey");
            mTapAccessToken = getIntent().getStringExtra("taptoken");
            tvCodeNumber.setText(getResources().getString(R.string.zy_send_msg_to) + ZYTextUtils.tokenPhone(number));
            mTimeCount.start();
        }
        ivQuestion.setOnClickListener(v -> CustomerSDK.getInstance().goCuntomServer(new ZyCustomEntity(), this));
        // The countdown is restarted before the request is sent, so it runs whether or not the
        // send succeeds.
        tvReget.setOnClickListener(v -> {
            mTimeCount.start();
            Map<String, String> map = new HashMap<>();
            map.put("phonenumber", number);
            map.put("gamecode", ZYGameCenter.getInstance().getmGameCode());
            ZYHttpKit.jsonPost(this, "https://api.sdkhost.example/passport/smscode", map, new ZYHttpCallback() {
                @Override
                public void successFul(String response) {
                    JSONObject object = JSONObject.parseObject(response);
                    ZySmsCodeEntity entity = new ZySmsCodeEntity();
                    entity.setRs((String) object.get("rs"));
                    entity.setCode((Integer) object.get("code"));
                    entity.setErr((String) object.get("err"));
                }

                @Override
                public void failFul(int errorCode, String response) {
                    // Codes 111/121 show the too-often message and 112/122 the daily-limit
                    // message, with no response check. For 20 (send failed) and 30 (enter a
                    // number) the response must be non-null. Every other case, including 20 or 30
                    // with a null response, toasts the raw response.
                    if (errorCode == 111 || errorCode == 121) {
                        ZYToastUtils.showToast(ZYInputCodeAct.this, getResources().getString(R.string.zy_get_sms_too_often));
                    } else if (errorCode == 112 || errorCode == 122) {
                        ZYToastUtils.showToast(ZYInputCodeAct.this, getResources().getString(R.string.zy_today_sms_has_limit));
                    } else if (response != null && errorCode == 20) {
                        ZYToastUtils.showToast(ZYInputCodeAct.this, getResources().getString(R.string.zy_send_sms_failed));
                    } else if (response != null && errorCode == 30) {
                        ZYToastUtils.showToast(ZYInputCodeAct.this, getResources().getString(R.string.zy_please_input_phone_number));
                    } else {
                        ZYToastUtils.showToast(ZYInputCodeAct.this, response);
                    }
                }
            });
        });
        // The back icon is the way out of this screen, because onBackPressed is empty; it closes
        // this screen and reopens ZYCodeLoginAct.
        ivBack.setOnClickListener(v -> {
            finish();
            startActivity(new Intent(this, ZYCodeLoginAct.class));
            overridePendingTransition(R.anim.anim_zy_in, R.anim.anim_zy_out);
        });
        codeInputView.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String code) {
                Map<String, String> map = new HashMap<>();
                map.put("utype", "0");
                map.put("username", number);
                map.put("smscode", code);
                map.put("gamecode", ZYGameCenter.getInstance().getmGameCode());
                map.put("ip", DeviceUtils.getLocalIpAddress_(ZYInputCodeAct.this));
                map.put("devinfo", DeviceUtils.getAndroidId_(ZYInputCodeAct.this));
                ZYHttpKit.jsonPost(ZYInputCodeAct.this, "https://api.sdkhost.example/passport/signin", map, new ZYHttpCallback() {
                    @Override
                    public void successFul(String response) {
                        // Both third-party values present: sign-in is only a step toward binding,
                        // so nothing is saved and the activity is not finished here.
                        if (!TextUtils.isEmpty(mTapMackey) && !(TextUtils.isEmpty(mTapAccessToken))) {
                            ZYLogUtils.i("开始绑定三方渠道");
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            JSONObject dataBean = jsonObject == null ? null : jsonObject.getJSONObject("data");
                            if (dataBean == null) {
                                ZYToastUtils.showToast(ZYInputCodeAct.this, getResources().getString(R.string.zy_login_failed));
                                return;
                            }
                            // The id_token is read from the "data" object of the sign-in response
                            // and passed on; the screen stays open until the bind result arrives.
                            String idToken = (String) dataBean.get("id_token");
                            thirdBind(idToken);
                        } else {
                            if (response != null) {
                                // The login type label is set before the user info is saved, with
                                // the number as name and the flag true.
                                ZhuyueSDK.getInstance().setLoginType("短信登录");
                                ZYSaveInfoUtils.saveUserInfo(number, response, ZYInputCodeAct.this, true);
                                finish();
                                overridePendingTransition(R.anim.anim_zy_in, R.anim.anim_zy_out);
                            } else {
                                ZYToastUtils.showToast(ZYInputCodeAct.this, getResources().getString(R.string.zy_login_failed));
                            }
                        }
                    }

                    @Override
                    public void failFul(int errorCode, String response) {
                        // A toast is chosen only when the response is non-null: 50 account
                        // creation failed, 20 SMS code error, 30 password error, 60 token error,
                        // 200 IP or device limit. Anything else shows the raw response.
                        if (response != null && errorCode == 50) {
                            ZYToastUtils.showToast(ZYInputCodeAct.this, getResources().getString(R.string.zy_create_new_account_faild));
                        } else if (response != null && errorCode == 20) {
                            ZYToastUtils.showToast(ZYInputCodeAct.this, getResources().getString(R.string.zy_sms_error));
                        } else if (response != null && errorCode == 30) {
                            ZYToastUtils.showToast(ZYInputCodeAct.this, getResources().getString(R.string.zy_password_error));
                        } else if (response != null && errorCode == 60) {
                            ZYToastUtils.showToast(ZYInputCodeAct.this, getResources().getString(R.string.zy_create_account_token_error));
                        } else if (response != null && errorCode == 200) {
                            ZYToastUtils.showToast(ZYInputCodeAct.this, getResources().getString(R.string.zy_ip_or_device_has_limied));
                        } else {
                            ZYToastUtils.showToast(ZYInputCodeAct.this, response);
                        }
                    }
                });
            }

            @Override
            public void onInput() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            event.getRepeatCount();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Binds the signed-in account to the third-party account using the sign-in id_token and the
     * two intent values. On success it saves that response and finishes; on failure it toasts and
     * stays.
     */
    private void thirdBind(String idToken) {
        Map<String, String> thirdBindMap = new HashMap<>();
        thirdBindMap.put("idtoken", idToken);
        thirdBindMap.put("bid", mTapMackey);
        thirdBindMap.put("token", mTapAccessToken);
        thirdBindMap.put("ntype", "4");
        ZYHttpKit.jsonPost(this, "https://api.sdkhost.example/passport/bind_account", thirdBindMap, new ZYHttpCallback() {
            @Override
            public void successFul(String response) {
                if (response != null) {
                    ZhuyueSDK.getInstance().setLoginType("Tap登录");
                    // The success event is reported before saving and finishing.
                    reportShushuBind("success", "绑定Tap成功");
                    // The bind response is saved with an empty user name and the flag false,
                    // unlike the SMS path, which saves the number with true.
                    ZYSaveInfoUtils.saveUserInfo("", response, ZYInputCodeAct.this, false);
                    finish();
                    overridePendingTransition(R.anim.anim_zy_in, R.anim.anim_zy_out);
                }
            }

            @Override
            public void failFul(int errCode, String response) {
                // Failure is reported for every error code before any toast. The message joins a
                // fixed prefix with the response, so a null response is reported as the text
                // "null".
                reportShushuBind("fail", "绑定Tap失败：" + response);
                // Codes 10, 20, 30, 10010, 10020, 20010–20014, 30010 and 30020 each map to their
                // own error string, but only when the response is non-null. Any other case toasts
                // the raw response.
                if (response != null && errCode == 10) {
                    Toast.makeText(ZYInputCodeAct.this, R.string.error_get_idtoken_exc, Toast.LENGTH_SHORT).show();
                } else if (response != null && errCode == 20) {
                    Toast.makeText(ZYInputCodeAct.this, R.string.error_uuid_res, Toast.LENGTH_SHORT).show();
                } else if (response != null && errCode == 30) {
                    Toast.makeText(ZYInputCodeAct.this, R.string.error_third_has_binded, Toast.LENGTH_SHORT).show();
                } else if (response != null && errCode == 10010) {
                    Toast.makeText(ZYInputCodeAct.this, R.string.error_third_setting_exc_bind, Toast.LENGTH_SHORT).show();
                } else if (response != null && errCode == 10020) {
                    Toast.makeText(ZYInputCodeAct.this, R.string.error_thred_token_exc, Toast.LENGTH_SHORT).show();
                } else if (response != null && errCode == 20010) {
                    Toast.makeText(ZYInputCodeAct.this, R.string.error_get_userinfo_fail, Toast.LENGTH_SHORT).show();
                } else if (response != null && errCode == 20011) {
                    Toast.makeText(ZYInputCodeAct.this, R.string.error_this_user_has_binded, Toast.LENGTH_SHORT).show();
                } else if (response != null && errCode == 20012) {
                    Toast.makeText(ZYInputCodeAct.this, R.string.error_db_exc, Toast.LENGTH_SHORT).show();
                } else if (response != null && errCode == 20013) {
                    Toast.makeText(ZYInputCodeAct.this, R.string.error_bind_acc_exc, Toast.LENGTH_SHORT).show();
                } else if (response != null && errCode == 20014) {
                    Toast.makeText(ZYInputCodeAct.this, R.string.error_ntype_exc, Toast.LENGTH_SHORT).show();
                } else if (response != null && errCode == 30010) {
                    Toast.makeText(ZYInputCodeAct.this, R.string.error_bind_get_sid_fail, Toast.LENGTH_SHORT).show();
                } else if (response != null && errCode == 30020) {
                    Toast.makeText(ZYInputCodeAct.this, R.string.error_bind_token_create_fail, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ZYInputCodeAct.this, response, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // 绑定Tap上报
    public void reportShushuBind(String state, String msg) {
        try {
            org.json.JSONObject object = new org.json.JSONObject();
            object.put("state", state);
            object.put("msg", msg);
            object.put("bind_type", "tap");
            TDAnalytics.track("sdk_account_bind", object);
            ZYLogUtils.i("上报数数绑定结果事件：" + object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
