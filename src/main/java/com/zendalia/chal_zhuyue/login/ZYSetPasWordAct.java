/*
 * Recovers a password in two steps on a single screen. Step one takes a phone number and an SMS
 * code: tapping the code label checks the number, starts a countdown and requests a code, and Next
 * posts the number and code with an empty password. A failure reply whose text contains "password
 * is nil" is treated as the code being accepted and swaps to the step-two panel. Step two checks
 * the new password pair and posts again with the same number and code; on success it logs out,
 * unless the screen was opened from the user center, and closes. The fromPage intent extra decides
 * where the step-one back arrow leads.
 */
package com.zendalia.chal_zhuyue.login;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zendalia.chal_zhuyue.ZYGameCenter;
import com.zendalia.chal_zhuyue.base.ZYBaseActivity;
import com.zendalia.chal_zhuyue.linstener.ZYHttpCallback;
import com.zendalia.chal_zhuyue.login.entity.ZySmsCodeEntity;
import com.zendalia.chal_zhuyue.utils.ZYHttpKit;
import com.zendalia.chal_zhuyue.utils.ZYTextUtils;
import com.zendalia.chal_zhuyue.widget.TimeCount;
import com.zendalia.sdk.ZhuyueSDK;
import com.zendalia.service.CustomerSDK;
import com.zendalia.service.entity.ZyCustomEntity;
import com.zendalia.utils.ZYToastUtils;

import java.util.HashMap;
import java.util.Map;

import peltetix.gamesdk.R;

/**
 * 验证手机页面
 */
public class ZYSetPasWordAct extends ZYBaseActivity {

    private EditText etNumber; //电话输入框
    private ImageView tvQuestionTwo;
    private ImageView tvQuestionOne;
    private EditText etPasswordTwo;
    private EditText etRepassword;
    private TextView tvVerificationCode;  //验证码
    private ImageView ivBackOne;
    private Button btnNextStep;
    private EditText etSmsCode;  //验证码输入框
    /**
     * Only one of the two step panels is visible at a time; the Next and back-from-step-two
     * handlers toggle them as a pair.
     */
    private RelativeLayout rlStepOne;
    private RelativeLayout rlStepTwo;
    private Button btnCommit;
    private ImageView ivBackTwo;
    /**
     * Counts down on the verification-code label and is cancelled in onDestroy.
     */
    private TimeCount mTimeCount;
    /**
     * Read from the intent's "fromPage" extra; it stays null when the extra is missing, which
     * sends the back arrow to the password login.
     */
    private String fromPage;

    @Override
    protected void setContentView() {
        // Binds every view; it must run before initView, which wires listeners onto these fields.
        setContentView(R.layout.activity_zy_set_pas_word);
        etNumber = findViewById(R.id.et_number);
        tvQuestionTwo = findViewById(R.id.tv_question_two);
        tvQuestionOne = findViewById(R.id.tv_question_one);
        etPasswordTwo =findViewById(R.id.et_password_two);
        etRepassword = findViewById(R.id.et_repassword);
        tvVerificationCode = findViewById(R.id.tv_Verification_code);
        ivBackOne = findViewById(R.id.iv_back_one);
        btnNextStep = findViewById(R.id.btn_next_step);
        etSmsCode = findViewById(R.id.et_password_one);
        rlStepOne = findViewById(R.id.rl_step_one);
        rlStepTwo = findViewById(R.id.rl_step_two);
        btnCommit =findViewById(R.id.btn_commit);
        ivBackTwo = findViewById(R.id.iv_back_two);
    }

    @Override
    protected void initView() {
        if(getIntent() != null){
            fromPage = getIntent().getStringExtra("fromPage");
        }
        // Runs 59000 ms in total with a tick every 1000 ms, so the label counts down once per
        // second.
        mTimeCount = new TimeCount(tvVerificationCode, 59 * 1000, 1000);
        etNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});  //限制11个字符
        etPasswordTwo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});  //限制12个字符
        etRepassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});  //限制12个字符



        tvVerificationCode.setOnClickListener(view -> {
            if (!ZYTextUtils.isPhone(etNumber.getText().toString())) {
                ZYToastUtils.showToast(ZYSetPasWordAct.this, getResources().getString(R.string.zy_please_right_phone_number));
                return;
            }
            // Started before the request is sent, and no callback cancels it, so the countdown
            // runs even when sending fails.
            mTimeCount.start();  //开始计时器
            Map<String, String> params = new HashMap<>();
            params.put("phonenumber", etNumber.getText().toString());
            params.put("gamecode", ZYGameCenter.getInstance().getmGameCode());
            ZYHttpKit.jsonPost(ZYSetPasWordAct.this, "https://ocplatform.example/passport/smscode", params, new ZYHttpCallback() {

                @Override
                public void successFul(String value) {
                    // A success only fills a local entity from rs, code and err; the screen shows
                    // no message and the countdown keeps running.
                    JSONObject o = JSONObject.parseObject(value);
                    ZySmsCodeEntity result = new ZySmsCodeEntity();
                    result.setRs((String) o.get("rs"));
                    result.setCode(o.getInteger("code"));
                    result.setErr((String) o.get("err"));
                }

                @Override
                public void failFul(int resp_code, String value) {
                    // Paired codes map to the too-often and daily-limit toasts; 20 and 30 get
                    // fixed messages only when value is non-null; anything else shows the server
                    // text as-is.
                    if (resp_code == 111 || resp_code == 121) {
                        ZYToastUtils.showToast(ZYSetPasWordAct.this, getResources().getString(R.string.zy_get_sms_too_often));
                    } else if (resp_code == 112 || resp_code == 122) {
                        ZYToastUtils.showToast(ZYSetPasWordAct.this, getResources().getString(R.string.zy_today_sms_has_limit));
                    } else {
                        if (value != null && resp_code == 20) {
                            ZYToastUtils.showToast(ZYSetPasWordAct.this, getResources().getString(R.string.zy_send_sms_failed));
                            return;
                        }
                        if (value != null && resp_code == 30) {
                            ZYToastUtils.showToast(ZYSetPasWordAct.this, getResources().getString(R.string.zy_please_input_phone_number));
                            return;
                        }
                        ZYToastUtils.showToast(ZYSetPasWordAct.this, value);
                    }
                }
            });
        });

        // initpasswd closes with the custom animation, usercenter just closes, smslogin reopens
        // the SMS-code login, and any other value, including null, reopens the password login.
        ivBackOne.setOnClickListener(view -> {
            if(TextUtils.equals(fromPage,"initpasswd")){
                finish();
                overridePendingTransition(R.anim.anim_zy_in, R.anim.anim_zy_out);
            }else if(TextUtils.equals(fromPage,"usercenter")){
                finish();
            }else if(TextUtils.equals(fromPage,"smslogin")){
                finish();
                startActivity(new Intent(ZYSetPasWordAct.this, ZYCodeLoginAct.class));
                overridePendingTransition(R.anim.anim_zy_in, R.anim.anim_zy_out);
            }else{
                finish();
                startActivity(new Intent(ZYSetPasWordAct.this, ZYPasWordLoginAct.class));
                overridePendingTransition(R.anim.anim_zy_in, R.anim.anim_zy_out);
            }

        });

        tvQuestionOne.setOnClickListener(view -> {
            CustomerSDK.getInstance().goCuntomServer(new ZyCustomEntity(), ZYSetPasWordAct.this);
        });

        btnNextStep.setOnClickListener(view -> {
            if(!ZYTextUtils.isPhone(etNumber.getText().toString())){
                ZYToastUtils.showToast(ZYSetPasWordAct.this, getResources().getString(R.string.zy_please_right_phone_number));
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("username", etNumber.getText().toString().trim());
            params.put("smscode", etSmsCode.getText().toString().trim());
            params.put("game", ZYGameCenter.getInstance().getmGameCode());
            // An empty password makes this request only test the SMS code; the reply's error text
            // decides whether step two opens.
            params.put("passwd", "");
            ZYHttpKit.jsonPost(ZYSetPasWordAct.this, "https://ocplatform.example/passport/passwd_recovery", params, new ZYHttpCallback() {
                @Override
                public void successFul(String value) {

                }

                @Override
                public void failFul(int resp_code, String value) {
                    // The reply is matched by substring, with "password is nil" checked first. For
                    // example, a reply containing only "smscode not match" shows the code-error
                    // toast and stays on step one.
                    if (value.contains("password is nil")) {
                        rlStepOne.setVisibility(View.GONE);
                        rlStepTwo.setVisibility(View.VISIBLE);
                    } else if (value.contains("smscode not match")) {
                        ZYToastUtils.showToast(ZYSetPasWordAct.this, getResources().getString(R.string.zy_msg_code_error));
                    } else {
                        ZYToastUtils.showToast(ZYSetPasWordAct.this, value);
                    }
                }
            });
        });


        btnCommit.setOnClickListener(view -> {

            // Checks run in order: both fields filled, both equal, trimmed length of at least 6,
            // then the pattern check. For example, "abc12" typed twice passes the first two and
            // fails on length, 5 being less than 6.
            if (TextUtils.isEmpty(etPasswordTwo.getText().toString()) || TextUtils.isEmpty(etRepassword.getText().toString())) {
                ZYToastUtils.showToast(ZYSetPasWordAct.this, getResources().getString(R.string.zy_password_is_null));
                return;
            }

            if (!TextUtils.equals(etRepassword.getText().toString(), etPasswordTwo.getText().toString())) {
                ZYToastUtils.showToast(ZYSetPasWordAct.this, getResources().getString(R.string.zy_input_is_not_same));
                return;
            }
            // Only this length check uses the trimmed text; the password is sent untrimmed, and
            // the input filters already cap it at 12 characters.
            if (etRepassword.getText().toString().trim().length() < 6) {
                ZYToastUtils.showToast(ZYSetPasWordAct.this, getResources().getString(R.string.zy_password_must_more_than_six));
                return;
            }
            if (!ZYTextUtils.isPassword(etRepassword.getText().toString())) {
                ZYToastUtils.showToast(ZYSetPasWordAct.this, getResources().getString(R.string.zy_password_must_include_number_letters));
                return;
            }

            Map<String, String> params = new HashMap<>();
            // Reuses the phone number and SMS code from step one, which step two leaves in place
            // because going back only hides the panels.
            params.put("username", etNumber.getText().toString().trim());
            params.put("smscode", etSmsCode.getText().toString().trim());
            params.put("game", ZYGameCenter.getInstance().getmGameCode());
            params.put("passwd", etPasswordTwo.getText().toString());
            ZYHttpKit.jsonPost(ZYSetPasWordAct.this, "https://ocplatform.example/passport/passwd_recovery", params, new ZYHttpCallback() {
                @Override
                public void successFul(String value) {
                    // A null fromPage also logs out; only "usercenter" keeps the session.
                    if(!TextUtils.equals(fromPage,"usercenter")){
                        ZhuyueSDK.getInstance().getService().logout(ZYSetPasWordAct.this);
                    }
                    finish();
                    overridePendingTransition(R.anim.anim_zy_in, R.anim.anim_zy_out);
                }

                @Override
                public void failFul(int resp_code, String value) {
                    ZYToastUtils.showToast(ZYSetPasWordAct.this, value);
                }
            });
        });



        // Returns to step one without clearing any field, so the number and code are kept for the
        // next attempt.
        ivBackTwo.setOnClickListener(view -> {
            rlStepOne.setVisibility(View.VISIBLE);
            rlStepTwo.setVisibility(View.GONE);
        });


        tvQuestionTwo.setOnClickListener(view -> {
            CustomerSDK.getInstance().goCuntomServer(new ZyCustomEntity(), ZYSetPasWordAct.this);
        });

    }

    /**
     * Left empty so the system back action cannot close the screen.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            event.getRepeatCount();
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeCount != null) {
            // Stops the countdown so it does not keep updating the label after the activity is
            // gone.
            mTimeCount.cancel();
        }
    }
}
