/*
 * A test screen that sets up the channel service and tries out its quit and pay calls from two
 * buttons. onCreate first builds the ChannelService by reflection, handing it this activity and a
 * callback object, and then wires the buttons. Both click handlers read the channelService field,
 * so they depend on that construction having succeeded. The login callback stores the returned uid
 * in mUid, and the pay button copies it into the PayParams it sends, so a pay tap before any login
 * sends a null user id.
 */
package com.zendalia;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sdk.chal_ewan.R;
import com.zendalia.service.ChannelService;
import com.zendalia.service.IZYGameBack;
import com.zendalia.service.entity.PayParams;

import java.lang.reflect.Constructor;

public class EW_MainActivity extends Activity {

    /**
     * Set only by initService, and stays null if the reflective construction throws.
     */
    private ChannelService channelService;
    private String mUid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ew_main);

        initService(this, new IZYGameBack() {

            @Override
            public void loginCallBack(int status, String uid, String token) {

                // Kept so the pay button can attach the logged-in user to the order it builds.
                mUid = uid;

                Log.i("zy_sdk","uid:" + uid);

                Log.i("zy_sdk","token received");


                Toast.makeText(EW_MainActivity.this,uid,Toast.LENGTH_SHORT).show();

            }

            @Override
            public void closeLogin() {

            }

            @Override
            public void quitCallBack(String message) {

            }

            @Override
            public void payCallBack(String message) {

                Log.i("zy_sdk","paycallback:" + message);

            }

            @Override
            public void loginOutCallBack(String message) {

            }

        });

        findViewById(R.id.tv_test2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                channelService.quit(EW_MainActivity.this);
            }
        });

        findViewById(R.id.tv_test3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every field except the user id is a fixed test value, so each tap sends the same
                // order id.
                PayParams params = new PayParams();

                params.setUserId(mUid);
                params.setGame("hxhsl");
                params.setChannel("110001");
                params.setZoneId("1245214");
                params.setMoney("1");
                params.setCurrency("CHY");
                params.setNotifyUri("notify_url");
                params.setRoleId("role_id");
                params.setRoleName("role_name");
                params.setExt("ext");
                params.setProductName("product_name");
                params.setProductId("product_id");
                params.setOrderId("zD18dwad4DW");

                channelService.pay(params);
            }
        });

    }

    // 利用反射初始化sdk
    private void initService(Activity activity, IZYGameBack gameBack ) {
        // Looks up the public constructor taking (Activity, IZYGameBack) by class name. The cast
        // assumes the loaded class is the ChannelService type imported here.
        try {
            // 获取类Class实例
            Class channelService = Class.forName("com.zendalia.service.ChannelService");
            // 获取构造方法
            Constructor constructor = channelService.getConstructor(Activity.class, IZYGameBack.class);
            // new实例
            this.channelService = (ChannelService) constructor.newInstance(activity, gameBack);
        } catch (Exception e) {
            // Any failure, such as a missing class, an absent constructor or a constructor that
            // throws, is only printed, and channelService stays null.
            e.printStackTrace();
        }
    }

}
