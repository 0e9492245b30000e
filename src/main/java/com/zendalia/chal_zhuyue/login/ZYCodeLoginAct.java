/*
 * A login screen that sends an SMS verification code to a phone number and then hands the number
 * on to ZYInputCodeAct. It also has a Tap sign-in path that can turn into a bind-phone step.
 * initView wires every control, shows the Tap button only for one media id read from SDK
 * properties, and passes tapSignWithBind to TapSignIn.init as the result handler. tapSignWithBind
 * posts the Tap id and token. On success it saves the returned user data and closes the screen. On
 * error code 20 it swaps the main panel for the bind-phone panel, whose button requests a code and
 * sends the Tap credentials to ZYInputCodeAct along with the number.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zendalia.chal_zhuyue.ZYGameCenter;
import com.zendalia.chal_zhuyue.base.ZYBaseActivity;
import com.zendalia.chal_zhuyue.constants.ZYHttpConstants;
import com.zendalia.chal_zhuyue.linstener.ZYHttpCallback;
import com.zendalia.chal_zhuyue.login.entity.ZySmsCodeEntity;
import com.zendalia.chal_zhuyue.utils.ZYHttpKit;
import com.zendalia.chal_zhuyue.utils.ZYSaveInfoUtils;
import com.zendalia.chal_zhuyue.utils.ZYTextUtils;
import com.zendalia.chal_zhuyue.webview.ZYWebViewAct;
import com.zendalia.sdk.ZhuyueSDK;
import com.zendalia.service.CustomerSDK;
import com.zendalia.service.entity.ZyCustomEntity;
import com.zendalia.utils.ZYToastUtils;

import java.util.HashMap;
import java.util.Map;

import peltetix.gamesdk.R;
import tapsdk.signin.TapSignIn;

/*
 *   验证码登陆界面
 */

public class ZYCodeLoginAct extends ZYBaseActivity {

    private Button btn_login;
    private EditText etNumber;
    private CheckBox cbAgreement;
    private TextView tvCbAgreement;
    /**
     * Shared by both code-request buttons, so a tap on either one blocks the other for the next
     * second.
     */
    private long lastClickTime = 0;

    private Button btn_bind_phone;
    private EditText et_number_bindphone;
    private TextView tv_question_bindphone;
    private ImageView iv_back_bindphone;
    /**
     * Only one of rl_main and rl_bind_phone is visible at a time, each with its own button.
     * initView shows the main pair, and the code-20 branch of tapSignWithBind switches to the bind
     * pair.
     */
    private RelativeLayout rl_bind_phone;
    private RelativeLayout rl_main;

    /**
     * Filled in by tapSignWithBind before its request is sent and read when a bind-phone code
     * request succeeds. Both stay null if no Tap attempt has run.
     */
    private String mTapMackey;
    private String mTapAccessToken;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_zy_login);
        overridePendingTransition(R.anim.anim_zy_in, R.anim.anim_zy_out);
    }

    @Override
    protected void initView() {

        TextView tvQuestion = findViewById(R.id.tv_question);
        TextView tvPrivacy = findViewById(R.id.tv_privacy);
        TextView tvAgreement = findViewById(R.id.tv_agreement);
        ImageView ivTaptap = findViewById(R.id.iv_taptap);
        etNumber = findViewById(R.id.et_number);
        LinearLayout llChangeLogin = findViewById(R.id.ll_changeLogin);
        ImageView ivBack = findViewById(R.id.iv_back);
        cbAgreement = findViewById(R.id.cb_agreement);
        tvCbAgreement = findViewById(R.id.tv_cb_agreement);

        et_number_bindphone = findViewById(R.id.et_number_bindphone);
        iv_back_bindphone = findViewById(R.id.iv_back_bindphone);
        tv_question_bindphone = findViewById(R.id.tv_question_bindphone);

        // The main panel gets no cancel control, and onBackPressed below swallows the back key as
        // well.
        ivBack.setVisibility(View.GONE);

        rl_main = findViewById(R.id.rl_main);

        btn_login = findViewById(R.id.btn_login);

        rl_bind_phone = findViewById(R.id.rl_bind_phone);
        btn_bind_phone = findViewById(R.id.btn_bind_phone);

        // The screen starts in the phone-code state. The bind-phone pair stays hidden until a Tap
        // sign-in fails with code 20.
        rl_main.setVisibility(View.VISIBLE);
        btn_login.setVisibility(View.VISIBLE);
        rl_bind_phone.setVisibility(View.GONE);
        btn_bind_phone.setVisibility(View.GONE);

        // equals is called on the returned value, so getPropertiesValue must not return null here.
        String mediaId = ZhuyueSDK.getInstance().getPropertiesValue("ZY_MEDIA_ID");
        if (mediaId.equals("888888")) {
            ivTaptap.setVisibility(View.VISIBLE);
        } else {
            ivTaptap.setVisibility(View.GONE);
        }

        // The Tap result handler is registered before any click can reach TapSignIn.login.
        tapRegister();

        // Caps input at 11 characters, but ZYTextUtils.isPhone still decides whether the number is
        // valid when a code is requested.
        etNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        //账号密码登陆界面切换
        llChangeLogin.setOnClickListener(v -> {
            // finish runs before startActivity, so this screen does not stay underneath the
            // password screen.
            finish();
            startActivity(new Intent(this, ZYPasWordLoginAct.class));
            overridePendingTransition(R.anim.anim_zy_in, R.anim.anim_zy_out);
        });
        //取消登陆按钮
        ivBack.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.anim_zy_in, R.anim.anim_zy_out);
            // Reports to the channel service that the login was cancelled, after this screen has
            // been finished.
            ZhuyueSDK.getInstance().getService().closeLogin(this);
        });

        //取消登陆按钮
        iv_back_bindphone.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.anim_zy_in, R.anim.anim_zy_out);
            ZhuyueSDK.getInstance().getService().closeLogin(this);
        });

        ivTaptap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Warns while the agreement is unchecked; with the box checked it signs in with Tap.
                if(!cbAgreement.isChecked()) {
                    ZYToastUtils.showToast(ZYCodeLoginAct.this,getResources().getString(R.string.zy_read_blow_agreement));
                } else {
                    TapSignIn.login();
                }
            }
        });


        //获取验证码
        btn_login.setOnClickListener(v -> {

            long currentTime = System.currentTimeMillis();
            // One-second throttle. If the last accepted tap was at 5000 ms, a tap at 5800 is
            // ignored, and a tap at 6100 is accepted and becomes the new reference.
            if (currentTime - lastClickTime > 1000) {
                lastClickTime = currentTime;

                // The checks run in order: phone format first, then the agreement box. Only after
                // both pass is the request posted, carrying the phone number and the game code
                // from ZYGameCenter.
                if (!ZYTextUtils.isPhone(etNumber.getText().toString())) {
                    ZYToastUtils.showToast(this, getResources().getString(R.string.zy_please_right_phone_number));
                } else {
                    if (!cbAgreement.isChecked()) {
                        ZYToastUtils.showToast(this, getResources().getString(R.string.zy_read_blow_agreement));
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("phonenumber", etNumber.getText().toString());
                        map.put("gamecode", ZYGameCenter.getInstance().getmGameCode());

                        ZYHttpKit.jsonPost(this, ZYHttpConstants.SMSCODE, map, new ZYHttpCallback() {

                            @Override
                            public void successFul(String data) {

                                JSONObject jsonObject = JSONObject.parseObject(data);

                                ZySmsCodeEntity entity = new ZySmsCodeEntity();
                                entity.setRs((String) jsonObject.get("rs"));
                                entity.setCode((Integer) jsonObject.get("code"));
                                entity.setErr((String) jsonObject.get("err"));

                                // Any successful response opens ZYInputCodeAct. The number is read
                                // from the field again at response time, so an edit made while the
                                // request was in flight is the one passed on.
                                Intent intent = new Intent(ZYCodeLoginAct.this, ZYInputCodeAct.class);
                                intent.putExtra("number", etNumber.getText().toString());
                                finish();
                                startActivity(intent);

                            }

                            @Override
                            public void failFul(int code, String msg) {
                                // Branches on the error code the same way as the bind-phone
                                // handler below. Codes 111/121 and 112/122 choose fixed messages.
                                // Codes 20 and 30 choose fixed messages only when msg is non-null,
                                // so code 30 with a null msg falls to the last branch and shows
                                // msg as is.
                                if (code != 111 && code != 121) {
                                    if (code != 112 && code != 122) {
                                        if (msg != null && code == 20) {
                                            ZYToastUtils.showToast(ZYCodeLoginAct.this, getResources().getString(R.string.zy_send_sms_failed));
                                        } else if (msg != null && code == 30) {
                                            ZYToastUtils.showToast(ZYCodeLoginAct.this, getResources().getString(R.string.zy_please_input_phone_number));
                                        } else {
                                            ZYToastUtils.showToast(ZYCodeLoginAct.this, msg);

                                        }
                                    } else {
                                        ZYToastUtils.showToast(ZYCodeLoginAct.this, getResources().getString(R.string.zy_today_sms_has_limit));
                                    }
                                } else {
                                    ZYToastUtils.showToast(ZYCodeLoginAct.this, getResources().getString(R.string.zy_get_sms_too_often));
                                }
                            }
                        });
                    }
                }
            }

        });

        btn_bind_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime > 1000) {
                    lastClickTime = currentTime;

                    // Unlike the main login button, this path does not check the agreement box.
                    if (!ZYTextUtils.isPhone(et_number_bindphone.getText().toString())) {
                        ZYToastUtils.showToast(ZYCodeLoginAct.this, getResources().getString(R.string.zy_please_right_phone_number));
                    } else {

                        Map<String, String> map = new HashMap<>();
                        map.put("phonenumber", et_number_bindphone.getText().toString());
                        map.put("gamecode", ZYGameCenter.getInstance().getmGameCode());

                        ZYHttpKit.jsonPost(ZYCodeLoginAct.this, ZYHttpConstants.SMSCODE, map, new ZYHttpCallback() {

                            @Override
                            public void successFul(String data) {

                                JSONObject jsonObject = JSONObject.parseObject(data);

                                ZySmsCodeEntity entity = new ZySmsCodeEntity();
                                entity.setRs((String) jsonObject.get("rs"));
                                entity.setCode((Integer) jsonObject.get("code"));
                                entity.setErr((String) jsonObject.get("err"));

                                Intent intent = new Intent(ZYCodeLoginAct.this, ZYInputCodeAct.class);
                                intent.putExtra("number", et_number_bindphone.getText().toString());

                                // Carries the id and token saved by the last tapSignWithBind call.
                                intent.putExtra("tapmackey", mTapMackey);
                                intent.putExtra("taptoken", mTapAccessToken);

                                finish();
                                startActivity(intent);
                            }

                            @Override
                            public void failFul(int code, String msg) {
                                //code = 20 短信验证码发送失败
                                //code = 30 手机号为空
                                //code = 111 验证码获取太频繁
                                //code = 121 验证码获取太频繁
                                //code = 112 今日短信发送次数已达上限
                                //code = 122 今日短信发送次数已达上限

                                if (code != 111 && code != 121) {
                                    if (code != 112 && code != 122) {
                                        if (msg != null && code == 20) {
                                            ZYToastUtils.showToast(ZYCodeLoginAct.this, getResources().getString(R.string.zy_send_sms_failed));
                                        } else if (msg != null && code == 30) {
                                            ZYToastUtils.showToast(ZYCodeLoginAct.this, getResources().getString(R.string.zy_please_input_phone_number));
                                        } else {
                                            ZYToastUtils.showToast(ZYCodeLoginAct.this, msg);

                                        }
                                    } else {
                                        ZYToastUtils.showToast(ZYCodeLoginAct.this, getResources().getString(R.string.zy_today_sms_has_limit));
                                    }
                                } else {
                                    ZYToastUtils.showToast(ZYCodeLoginAct.this, getResources().getString(R.string.zy_get_sms_too_often));
                                }
                            }
                        });
                    }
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

        // Tapping the label toggles the box, so the text works as part of the checkbox.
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

        //客服
        tvQuestion.setOnClickListener(v -> {
            // Passes a new ZyCustomEntity with no fields set by this code.
            CustomerSDK.getInstance().goCuntomServer(new ZyCustomEntity(),this);
        });
        tv_question_bindphone.setOnClickListener(v -> {
            CustomerSDK.getInstance().goCuntomServer(new ZyCustomEntity(),this);
        });
        //用户协议
        tvAgreement.setOnClickListener(v -> {
            // Both policy links open in ZYWebViewAct through the webUrl extra.
            Intent intent = new Intent(this, ZYWebViewAct.class);
            intent.putExtra("webUrl", "https://static.gamesdk.example/docs/policy-user.html");
            startActivity(intent);
        });

        //隐私政策
        tvPrivacy.setOnClickListener(v -> {
            Intent intent = new Intent(this, ZYWebViewAct.class);
            intent.putExtra("webUrl", "https://static.gamesdk.example/docs/privacy.html");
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

    // 登录界面屏蔽返回键
    @Override
    public void onBackPressed() {

    }

    /**
     * The Tap credentials are stored in fields before the request, so the bind-phone panel can
     * send them on if the server answers with code 20.
     */
    private void tapSignWithBind(String tapId, String accesstoken) {
        Map<String, String> map = new HashMap<>();
        map.put("game", ZYGameCenter.getInstance().getmGameCode());
        map.put("bid", tapId);
        map.put("token", accesstoken);
        map.put("ntype", "4");

        mTapMackey = tapId;
        mTapAccessToken = accesstoken;

        ZYHttpKit.jsonPost(ZYCodeLoginAct.this, ZYHttpConstants.SIGNWITHBIND, map, new ZYHttpCallback() {

            @Override
            public void successFul(String data) {

                // A null body is ignored and the screen stays open. Otherwise saveUserInfo gets an
                // empty first argument and the raw response, and the screen closes.
                if (data != null) {
                    ZYSaveInfoUtils.saveUserInfo("", data, ZYCodeLoginAct.this, false);

                    finish();
                    overridePendingTransition(R.anim.anim_zy_in, R.anim.anim_zy_out);
                }
            }

            @Override
            public void failFul(int code, String msg) {
                // Only code 20 gets a response: a hint is shown and the panels swap to the
                // bind-phone state. Every other failure is silent.
                if (code == 20) {
                    Toast.makeText(ZYCodeLoginAct.this, "当前账户未绑定手机号，请绑定手机号", Toast.LENGTH_SHORT).show();

                    rl_main.setVisibility(View.GONE);
                    btn_login.setVisibility(View.GONE);
                    rl_bind_phone.setVisibility(View.VISIBLE);
                    btn_bind_phone.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    private void tapRegister() {
        // The method reference matches a (String, String) handler, with the Tap id first and the
        // access token second.
        TapSignIn.init(this, this::tapSignWithBind);
    }

}
