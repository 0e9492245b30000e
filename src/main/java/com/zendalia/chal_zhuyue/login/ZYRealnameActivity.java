/*
 * Collects a real name and an ID number, checks them on the device, then posts them with the
 * stored token and game code to the ID-binding endpoint and acts on the reply. onCreate picks the
 * screen orientation from a manifest meta-data flag read through getMeta, inflates the layout, and
 * hands over to initView. initView wires the inputs and the submit button and reports a start
 * event to analytics. The submit button runs startRealName only after every local check passes. On
 * the reply, success or certain failure codes close the screen and refresh the SDK token, while
 * other codes show a retry toast or count attempts per account in shared preferences.
 */
package com.zendalia.chal_zhuyue.login;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.thinkingdata.analytics.TDAnalytics;

import com.zendalia.chal_zhuyue.ZYGameCenter;
import com.zendalia.chal_zhuyue.linstener.ZYHttpCallback;
import com.zendalia.chal_zhuyue.utils.ZYHttpKit;
import com.zendalia.chal_zhuyue.utils.ZYLogUtils;
import com.zendalia.chal_zhuyue.utils.ZYSPUtils;
import com.zendalia.sdk.ZhuyueSDK;
import com.zendalia.service.CustomerSDK;
import com.zendalia.service.entity.ZyCustomEntity;
import com.zendalia.utils.Stringutils;
import com.zendalia.utils.ZYToastUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import peltetix.gamesdk.R;

public class ZYRealnameActivity extends Activity {

    /**
     * Bound in initView, so they are null until setContentView has run; onCreate keeps that order.
     */
    EditText et_realname;
    EditText et_realname_number;
    TextView tv_submmit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION); // 透明导航栏
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        // getMeta returns "" for a missing key, so equals cannot see null; any value other than
        // exactly "true" leaves the orientation unspecified, e.g. a boolean true in the manifest
        // becomes "true" and forces landscape.
        if (getMeta("islandscape").equals("true")) {
            setScreenRoate(false);
        } else {
            setScreenRoate(true);
        }
        // Must run before initView, whose findViewById calls need this layout.
        setContentView(R.layout.activity_zy_realname);
        initView();
    }

    protected void initView() {
        et_realname = findViewById(R.id.et_realname);
        et_realname_number = findViewById(R.id.et_realname_number);
        tv_submmit = findViewById(R.id.tv_submmit);
        et_realname.setSingleLine(true);
        et_realname.setMaxLines(1);
        // Names longer than 20 characters are cut off while typing rather than rejected on submit.
        et_realname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        et_realname_number.setSingleLine(true);
        et_realname_number.setMaxLines(1);
        et_realname_number.setMaxEms(18);
        // The length filter is what enforces 18 characters; setMaxEms above only affects the
        // field's width.
        et_realname_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        // Returning true consumes only the Tab key-down, so focus cannot jump out of the ID field
        // with Tab; every other key and the Tab key-up still reach the field.
        et_realname_number.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 屏蔽Tab键按下
                return keyCode == KeyEvent.KEYCODE_TAB && event.getAction() == KeyEvent.ACTION_DOWN;
            }
        });

        tv_submmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and the first failure shows its toast and stops, so no
                // request is sent until the name is non-empty and the ID is non-empty, well-formed
                // and of age.
                if (TextUtils.isEmpty(et_realname.getText().toString())) {
                    ZYToastUtils.showToast(ZYRealnameActivity.this, getResources().getString(R.string.zy_input_name));
                    return;
                }
                if (TextUtils.isEmpty(et_realname_number.getText().toString())) {
                    ZYToastUtils.showToast(ZYRealnameActivity.this, getResources().getString(R.string.zy_input_card_number));
                    return;
                }
                if (!Stringutils.isIDNumber(et_realname_number.getText().toString())) {
                    ZYToastUtils.showToast(ZYRealnameActivity.this, getResources().getString(R.string.zy_input_right_card_number));
                    return;
                }


                // The comparison is strict, so an age of exactly 18 passes and 17 is rejected here
                // without contacting the server.
                if (Stringutils.getAgeByIDNumber(et_realname_number.getText().toString(), ZYRealnameActivity.this) < 18) {
                    ZYToastUtils.showToast(ZYRealnameActivity.this, getResources().getString(R.string.zy_certifited_failed));
                    return;

                }

                startRealName();

            }
        });

        // The start event is reported each time initView runs; a null SDK user id is sent as "" so
        // the property is always present.
        try {
            JSONObject properties = new JSONObject();
            properties.put("state", "success");
            properties.put("sdk_userid", ZhuyueSDK.getInstance().getmUserid() == null ? "" : ZhuyueSDK.getInstance().getmUserid());
            TDAnalytics.track("realname_verify_start", properties);
            ZYLogUtils.i("上报数数拉起实名事件：" + properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the token saved under IDTOKEN (an empty string if none is stored), the typed name, the
     * game code and the ID number.
     */
    private void startRealName() {
        Map<String, String> params = new HashMap<>();
        params.put("token", ZYSPUtils.getString(this, ZYSPUtils.IDTOKEN, ""));
        params.put("idname", et_realname.getText().toString());
        params.put("gamecode", ZYGameCenter.getInstance().getmGameCode());
        params.put("idcode", et_realname_number.getText().toString());
        ZYHttpKit.jsonPost(this, "https://ocplatform.example/passport/bindidcard", params, new ZYHttpCallback() {
            @Override
            public void successFul(String response) {
                // An empty body leaves the screen open with no message.
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                // Only code 0 acts; any other code on this path leaves the screen open with no
                // feedback.
                int code = (Integer) com.alibaba.fastjson.JSONObject.parseObject(response).get("code");
                if (code == 0) {
                    // finish comes first so the animation override applies to this screen's
                    // closing transition; the token refresh then uses the activity as its context.
                    finish();
                    overridePendingTransition(R.anim.anim_zy_in, R.anim.anim_zy_out);
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("state", "success");
                        properties.put("sdk_userid", ZhuyueSDK.getInstance().getmUserid() == null ? "" : ZhuyueSDK.getInstance().getmUserid());
                        properties.put("msg", "real name authentication successful");
                        TDAnalytics.track("realname_verify_end", properties);
                        ZYLogUtils.i("上报数数实名认证结果事件：" + properties);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhuyueSDK.getInstance().getService().refreshToken(ZYRealnameActivity.this);
                }
            }

            @Override
            public void failFul(int resp_code, String value) {
                // An empty failure value skips both the analytics event and every code branch
                // below.
                if (TextUtils.isEmpty(value)) {
                    return;
                }

                //实名认证结果事件上传数数
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("state", "fail");
                    properties.put("sdk_userid", ZhuyueSDK.getInstance().getmUserid() == null ? "" : ZhuyueSDK.getInstance().getmUserid());
                    properties.put("msg", "real name authentication failed：" + value);
                    TDAnalytics.track("realname_verify_end", properties);
                    ZYLogUtils.i("上报数数实名认证结果事件：" + properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Codes 30 and 40 end like a success, closing and refreshing the token. Codes not
                // listed in any branch get only the analytics event.
                if (resp_code == 10 || resp_code == 20) {
                    ZYToastUtils.showToast(ZYRealnameActivity.this, getResources().getString(R.string.zy_realname_again));
                    return;
                }
                if (resp_code == 30 || resp_code == 40) {
                    finish();
                    overridePendingTransition(R.anim.anim_zy_in, R.anim.anim_zy_out);
                    ZhuyueSDK.getInstance().getService().refreshToken(ZYRealnameActivity.this);
                    return;
                }
                if (resp_code == 45) {
                    String sid = ZYGameCenter.getInstance().getmUser().getUserInfo().getSid();
                    // The counter key adds the account sid, so attempts are counted per account.
                    // Tracing from 0: the first three 45 replies toast and store 1, 2 and 3; the
                    // fourth reads 3, which is over 2, and opens customer service without
                    // incrementing, so every later 45 reply goes there too.
                    int count = ZYSPUtils.getInt(ZYRealnameActivity.this, ZYSPUtils.REALNAME_ACCOUNT + sid, 0);
                    if (count > 2) {
                        //填写第三次后调用客服系统
                        CustomerSDK.getInstance().goCuntomServer(new ZyCustomEntity(), ZYRealnameActivity.this);
                        return;
                    }
                    ZYToastUtils.showToast(ZYRealnameActivity.this, getResources().getString(R.string.zy_realname_again));
                    ZYSPUtils.putInt(ZYRealnameActivity.this, ZYSPUtils.REALNAME_ACCOUNT + sid, count + 1);
                    return;
                }
                if (resp_code == 50 || resp_code == 1001 || resp_code == 1002) {
                    ZYToastUtils.showToast(ZYRealnameActivity.this, getResources().getString(R.string.zy_realname_again));
                    return;
                }
            }
        });
    }


    /**
     * Left empty so the system back action does not close this screen.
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


    /**
     * true lets the device decide the orientation; false locks it to landscape.
     */
    public void setScreenRoate(Boolean isScreenPortrait) {
        if (isScreenPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 获取Manifest中的metaData数据
     *
     * @param key
     * @return
     */
    public String getMeta(String key) {
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                if (applicationInfo.metaData != null) {
                    if (applicationInfo.metaData.containsKey(key)) {
                        // Concatenating with "" turns non-string meta-data such as a Boolean or
                        // Integer into text, e.g. Boolean true becomes "true".
                        return applicationInfo.metaData.get(key) + "";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the key is absent, metaData is null or the lookup throws.
        return "";
    }

    /**
     * 通过反射将Activity的屏幕方向重置为未指定
     *
     * @param activity
     */
    private static void fixOrientation(Activity activity) {
        // Writes the activity's private mActivityInfo through reflection; any failure, such as the
        // field not existing, is swallowed and leaves the orientation as it was.
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(activity);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
        }
    }


    /***
     * 判断该Activity是否实现半透明主题
     *
     * @return boolean
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Loads the internal Window styleable array and calls the static ActivityInfo helper
            // by reflection; if any step throws, the result stays false.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
        }
        return isTranslucentOrFloating;
    }

}
