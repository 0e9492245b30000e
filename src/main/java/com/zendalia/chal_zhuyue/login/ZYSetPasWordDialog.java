/*
 * Runs the first step of password recovery as a full-screen dialog. The user types a phone number
 * and asks for an SMS code, which starts a 59-second countdown on the code button. The user then
 * presses next, which posts the number and code to the recovery endpoint with an empty password.
 * The server's "password is nil" rejection is read as a match, so the dialog opens
 * ZYSetPasWordSureDialog with those two values and cancels itself. onCreate looks up every view
 * before initView wires the listeners that use them, and the countdown is stopped when the dialog
 * stops.
 */
package com.zendalia.chal_zhuyue.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zendalia.chal_zhuyue.ZYGameCenter;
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
 * Expects an Activity as its Context, because both customer-service handlers cast mContext to
 * Activity.
 */
public class ZYSetPasWordDialog extends Dialog {
    private Context mContext;
    private String fromPage;
    private Button btnCommit;
    private ImageView ivBackOne, tvQuestionTwo, tvQuestionOne, ivBackTwo;
    private Button btnNextStep;
    private RelativeLayout rlStepOne, rlStepTwo;
    private TextView tvVerificationCode;
    private EditText etNumber, etPasswordTwo, etRepassword, etSmsCode;
    /**
     * Countdown bound to tvVerificationCode; created in initView, so it stays null until onCreate
     * has run.
     */
    private TimeCount mTimeCount;
    /**
     * Account handed back to ZYUserCenterDialog when the user leaves through ivBackOne; no request
     * here sends it.
     */
    private ZyCustomEntity mUserInfo;

    /**
     * Only stores the arguments; the views do not exist until onCreate runs on the first show.
     */
    public ZYSetPasWordDialog(ZyCustomEntity userInfo, Context context) {
        super(context, R.style.usercenter_dialog_style);
        this.mContext = context;
        this.mUserInfo = userInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below needs this layout set first; an id the layout lacks leaves its
        // field null, and initView then throws when it sets that field's listener.
        setContentView(R.layout.activity_zy_set_pas_word);
        etNumber = findViewById(R.id.et_number);
        tvQuestionTwo = findViewById(R.id.tv_question_two);
        tvQuestionOne = findViewById(R.id.tv_question_one);
        etPasswordTwo = findViewById(R.id.et_password_two);
        etRepassword = findViewById(R.id.et_repassword);
        tvVerificationCode = findViewById(R.id.tv_Verification_code);
        ivBackOne = findViewById(R.id.iv_back_one);
        btnNextStep = findViewById(R.id.btn_next_step);
        // The SMS code field uses the id et_password_one, so etSmsCode holds the code, not a
        // password.
        etSmsCode = findViewById(R.id.et_password_one);
        rlStepOne = findViewById(R.id.rl_step_one);
        rlStepTwo = findViewById(R.id.rl_step_two);
        btnCommit = findViewById(R.id.btn_commit);
        ivBackTwo = findViewById(R.id.iv_back_two);
        // Listeners are wired only after all fields are assigned, since initView dereferences each
        // of them.
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // immersive full screen, hides status and navigation bars
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    protected void initView() {
        mTimeCount = new TimeCount(tvVerificationCode, 59000, 1000);//59秒,间隔1S
        // Caps the phone field at 11 characters and both password fields at 12; together with the
        // six-character check in the commit handler, accepted passwords run from 6 to 12
        // characters.
        etNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        etPasswordTwo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        etRepassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        tvVerificationCode.setOnClickListener(view -> {
            // The format check comes first, so an invalid number neither starts the timer nor
            // sends a request.
            if (!ZYTextUtils.isPhone(etNumber.getText().toString())) {
                ZYToastUtils.showToast(mContext, mContext.getResources().getString(R.string.zy_please_right_phone_number));
                return;
            }
            // The countdown starts before any reply arrives, so it keeps running even when the
            // server rejects the request.
            mTimeCount.start();
            Map<String, String> map = new HashMap<>();
            map.put("phonenumber", etNumber.getText().toString());
            map.put("gamecode", ZYGameCenter.getInstance().getmGameCode());
            ZYHttpKit.jsonPost(mContext, "https://platform.example/passport/smscode", map, new ZYHttpCallback() {
                @Override
                public void successFul(String response) {
                    // Copies the rs, code and err fields of the JSON reply into a ZySmsCodeEntity.
                    JSONObject object = JSONObject.parseObject(response);
                    ZySmsCodeEntity entity = new ZySmsCodeEntity();
                    entity.setRs((String) object.get("rs"));
                    entity.setCode(object.getInteger("code"));
                    entity.setErr((String) object.get("err"));
                }

                @Override
                public void failFul(int code, String msg) {
                    // Codes 111 or 121 show the too-often text and 112 or 122 the daily-limit
                    // text. Codes 20 and 30 get their own texts only when msg is non-null. Any
                    // other case shows msg itself.
                    if (code == 111 || code == 121) {
                        ZYToastUtils.showToast(mContext, mContext.getResources().getString(R.string.zy_get_sms_too_often));
                    } else if (code == 112 || code == 122) {
                        ZYToastUtils.showToast(mContext, mContext.getResources().getString(R.string.zy_today_sms_has_limit));
                    } else if (msg != null && code == 20) {
                        ZYToastUtils.showToast(mContext, mContext.getResources().getString(R.string.zy_send_sms_failed));
                    } else if (msg != null && code == 30) {
                        ZYToastUtils.showToast(mContext, mContext.getResources().getString(R.string.zy_please_input_phone_number));
                    } else {
                        ZYToastUtils.showToast(mContext, msg);
                    }
                }
            });
        });
        ivBackOne.setOnClickListener(view -> {
            // Opens the user center with the same account before cancelling this dialog.
            ZYUserCenterDialog center = new ZYUserCenterDialog(mUserInfo, mContext);
            center.show();
            cancel();
        });
        tvQuestionOne.setOnClickListener(view -> {
            // The cast requires mContext to be an Activity; any other Context throws
            // ClassCastException here.
            CustomerSDK.getInstance().goCuntomServer(new ZyCustomEntity(), (Activity) mContext);
        });
        //下一步按钮点击事件
        btnNextStep.setOnClickListener(view -> {
            // Only the phone format is checked here; an empty SMS code is still sent.
            if (!ZYTextUtils.isPhone(etNumber.getText().toString())) {
                ZYToastUtils.showToast(mContext, mContext.getResources().getString(R.string.zy_please_right_phone_number));
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("username", etNumber.getText().toString().trim());
            map.put("smscode", etSmsCode.getText().toString().trim());
            map.put("game", ZYGameCenter.getInstance().getmGameCode());
            // The password is sent empty; the failure handler reads the server's rejection to
            // learn whether the SMS code matched.
            map.put("passwd", "");
            ZYHttpKit.jsonPost(mContext, "https://platform.example/passport/passwd_recovery", map, new ZYHttpCallback() {
                // A success reply is ignored; only the failure path moves the flow on.
                @Override
                public void successFul(String response) {
                }

                @Override
                public void failFul(int code, String msg) {
                    // an empty password is rejected only after the sms code matched, so go on to the password step
                    if (msg != null && msg.contains("password is nil")) {
                        // Passes the trimmed number and code to the next dialog, which sends them
                        // with the new password; a number typed with a trailing space reaches step
                        // two without it.
                        new ZYSetPasWordSureDialog(mContext, etNumber.getText().toString().trim(), etSmsCode.getText().toString().trim()).show();
                        // Cancelling leaves only the second dialog on screen, and this dialog's
                        // onStop then stops the countdown.
                        ZYSetPasWordDialog.this.cancel();
                    } else if (msg != null && msg.contains("smscode not match")) {
                        ZYToastUtils.showToast(mContext, mContext.getResources().getString(R.string.zy_msg_code_error));
                    } else {
                        ZYToastUtils.showToast(mContext, msg);
                    }
                }
            });
        });
        //确定
        btnCommit.setOnClickListener(view -> {
            // Checks run in order (empty, mismatch, under six characters, then the
            // number-and-letter rule) and stop at the first failure; "ab12" typed twice passes the
            // first two but fails the length check at 4 characters.
            if (TextUtils.isEmpty(etPasswordTwo.getText().toString()) || TextUtils.isEmpty(etRepassword.getText().toString())) {
                ZYToastUtils.showToast(mContext, mContext.getResources().getString(R.string.zy_password_is_null));
                return;
            }
            if (!TextUtils.equals(etRepassword.getText().toString(), etPasswordTwo.getText().toString())) {
                ZYToastUtils.showToast(mContext, mContext.getResources().getString(R.string.zy_input_is_not_same));
                return;
            }
            // Length is measured on trimmed text, so leading or trailing spaces do not count
            // toward the six.
            if (etRepassword.getText().toString().trim().length() < 6) {
                ZYToastUtils.showToast(mContext, mContext.getResources().getString(R.string.zy_password_must_more_than_six));
                return;
            }
            if (!ZYTextUtils.isPassword(etRepassword.getText().toString())) {
                ZYToastUtils.showToast(mContext, mContext.getResources().getString(R.string.zy_password_must_include_number_letters));
                return;
            }
            Map<String, String> map = new HashMap<>();
            // Username and code come straight from the fields, trimmed, whereas the second dialog
            // sends its constructor values.
            map.put("username", etNumber.getText().toString().trim());
            map.put("smscode", etSmsCode.getText().toString().trim());
            map.put("game", ZYGameCenter.getInstance().getmGameCode());
            // The password goes out untrimmed, exactly as typed.
            map.put("passwd", etPasswordTwo.getText().toString());
            ZYHttpKit.jsonPost(mContext, "https://platform.example/passport/passwd_recovery", map, new ZYHttpCallback() {
                @Override
                public void successFul(String response) {
                    // After a successful reset the SDK session is logged out, then the dialog
                    // closes.
                    ZhuyueSDK.getInstance().getService().logout(mContext);
                    ZYSetPasWordDialog.this.cancel();
                }

                @Override
                public void failFul(int code, String msg) {
                    // Every failure here shows the server message as is, with none of the code
                    // mapping used for the SMS request.
                    ZYToastUtils.showToast(mContext, msg);
                }
            });
        });
        //第二步——上一步
        ivBackTwo.setOnClickListener(view -> {
            // Unlike ivBackOne, this back icon only cancels and opens nothing else.
            cancel();
        });
        //第二步——在线客服
        tvQuestionTwo.setOnClickListener(view -> {
            CustomerSDK.getInstance().goCuntomServer(new ZyCustomEntity(), (Activity) mContext);
        });


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            event.getRepeatCount();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener);
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }

    /**
     * No null check is needed here, because onStop only follows onStart, which comes after
     * onCreate has created the timer.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // the countdown ends with the dialog
        mTimeCount.cancel();
    }

    @Override
    public void show() {
        // super.show() runs onCreate on first display, so these attributes are applied after the
        // content exists; they stretch the window to full screen with a transparent background and
        // no decor padding.
        super.show();
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setBackgroundDrawableResource(R.color.transparent);
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(layoutParams);
    }

    /**
     * Empty, so the back key never closes the dialog; the on-screen back icons, a successful reset
     * or the next step are the ways out.
     */
    @Override
    public void onBackPressed() {
    }
}
