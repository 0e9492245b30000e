/*
 * Connects the game's channel interface to the platform SDK through SDKManager. The constructor
 * starts SDK initialization with values read from manifest meta-data, and login does nothing until
 * the init callback has set isInit. Login, logout and pay results go back to the game through
 * IZYGameBack, as codes or as JSON strings. Payment runs in stages: pay stores the parameters,
 * createOrder posts them to an order server, and the reply's order id and sign are kept in fields
 * that startEwanPay passes to the SDK. Role reports, lifecycle events, sharing and permission
 * results are forwarded to the SDK or to helper classes looked up by reflection.
 */
package com.zendalia.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.ewan.supersdk.openapi.ErrorInfo;
import cn.ewan.supersdk.openapi.ExitCallback;
import cn.ewan.supersdk.openapi.GameInfo;
import cn.ewan.supersdk.openapi.InitCallback;
import cn.ewan.supersdk.openapi.InitConfig;
import cn.ewan.supersdk.openapi.InitData;
import cn.ewan.supersdk.openapi.LoginCallback;
import cn.ewan.supersdk.openapi.OrderInfo;
import cn.ewan.supersdk.openapi.PaymentCallback;
import cn.ewan.supersdk.openapi.RoleInfo;
import cn.ewan.supersdk.openapi.SDKManager;
import cn.ewan.supersdk.openapi.UserData;

import com.zendalia.listener.ShareCallback;
import com.zendalia.service.entity.BLHttpCallback;
import com.zendalia.service.entity.BLHttpKit;
import com.zendalia.service.entity.BLOrderEntity;
import com.zendalia.service.entity.BLSPUtils;
import com.zendalia.service.entity.CreateRoleParams;
import com.zendalia.service.entity.InitPopWindow;
import com.zendalia.service.entity.LevelUpParams;
import com.zendalia.service.entity.LoginParams;
import com.zendalia.service.entity.PayParams;
import com.zendalia.service.entity.QuitPopupWindow;
import com.zendalia.service.entity.ShareParams;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:易玩平台渠道对接类
 */
public class ChannelService implements IChannelService {

    /**
     * Sign from the YIworld object of the latest order reply; startEwanPay puts it on the
     * OrderInfo.
     */
    private String mSign;
    /**
     * Platform order id from the latest order reply; startEwanPay sends it as the order number and
     * puts it in each pay result.
     */
    private String mZyOrderId;
    /**
     * Set by share; onActivityResult calls it when the request code is 10009.
     */
    private ShareCallback mShareCallback;
    private IZYGameBack mGameBack;
    private Activity mActivity;
    private long lastClickTime;
    /**
     * Parameters of the latest loginReport; getRoleInfo takes the role level from them and uses an
     * empty string while this is null.
     */
    private LoginParams mParam;
    /**
     * Set only by the init callbacks; while it is false, login returns without calling the SDK or
     * the game.
     */
    private boolean isInit;
    /**
     * Latest pay parameters; pay sets this before the order request so that getRoleInfo can read
     * it when the SDK payment starts.
     */
    private PayParams mPayData;

    /**
     * Initialization is asynchronous, so isInit stays false after the constructor returns until
     * onInitSuccess runs.
     */
    public ChannelService(Activity activity,IZYGameBack gameBack) {
        mActivity = activity;
        mGameBack = gameBack;

        SDKManager.getInstance().onCreate(activity);
        Log.i("zy_sdk", "SDKManager.getInstance().onCreate");
        /**
         * 第一步：初始化SDK
         */
        InitConfig config = new InitConfig(getMeta("ewan_appid"), getMeta("ewan_signkey"), getMeta("ewan_packetid"));

        SDKManager.getInstance().init(activity, config, new InitCallback() {
            @Override
            public void onInitSuccess(InitData initData) {
                Log.i("zy_sdk", "ewan sdk init success");
                isInit = true;
            }

            @Override
            public void onInitFailed(ErrorInfo errorInfo) {
                int errorCode = errorInfo.getErrorCode();
                String message = errorInfo.getErrorMsg();
                isInit = false;
                Log.i("zy_sdk", "ewan sdk init failed errorCode:" + errorCode + "   errorMsg:" + message);
                // 初始化失败弹窗: continue retries the init, quit exits like QuitPopupWindow.
                InitPopWindow initPopWindow = new InitPopWindow(mActivity);
                // The retry passes this same callback again, so a repeated failure shows the popup
                // again and a later success sets isInit.
                initPopWindow.setContinueListener(() -> SDKManager.getInstance().init(mActivity, config, this));
                initPopWindow.setQuitListener(() -> System.exit(0));
                // View.post runs show on the UI thread once the decor view can handle it.
                mActivity.getWindow().getDecorView().post(initPopWindow::show);
            }
        });


    }


    @Override
    public void login(Context context) {
        // Calling login before init succeeds gives the game no loginCallBack at all.
        if (!isInit) {
            return;
        }
        /**
         *  第二步：登录并设置相关监听器
         */
        SDKManager.getInstance().login(mActivity, new LoginCallback() {

            @Override
            public void onLoginSuccess(UserData userData) {
                Log.i("zy_sdk", "getOpenId: " + userData.getOpenId());
                Log.i("zy_sdk", "getTimestamp: " + userData.getTimestamp());
                // The token joins three parts, for example token "t", sign "s" and timestamp 100
                // give "t&&&s|100"; the login codes are 1 for success, 0 for cancel and 2 for
                // failure.
                String token = userData.getToken() + "&&&" + userData.getSign() + "|" + userData.getTimestamp();

                // 登陆成功的回调信息
                mGameBack.loginCallBack(1,userData.getOpenId(),token);

            }

            @Override
            public void onLoginCancel() {
                //登录取消的回调
                mGameBack.loginCallBack(0,"","");
            }

            @Override
            public void onLoinFailed(ErrorInfo errorInfo) {
                Log.e("zy_sdk", "onLoinFailed:" + errorInfo.getErrorMsg());
                //登陆失败的回调
                mGameBack.loginCallBack(2,"","");
            }

            @Override
            public void onLogout() {
                Log.i("zy_sdk", "onLogout");
                //用户注销后通知游戏
                logout(mActivity);
            }

            @Override
            public void onSwitchAccountSuccess(UserData userData) {
                //切换账号成功后按注销处理，通知游戏
                Log.i("zy_sdk", "onSwitchAccountSuccess");
                // The new user data is not passed on, and the game sees a plain logout with code
                // 1.
                logout(mActivity);
            }

        });
    }

    @Override
    public void closeLogin(Context context) {

    }

    @Override
    public boolean logout(Context context) {
        try {
            // The game always receives {"code":1,"msg":"success"}, whatever state the SDK is in.
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", 1);
            jsonObject.put("msg", "success");
            // new Handler() binds to the calling thread's Looper, so this must be called from a
            // thread that has one, such as the main thread; the callback runs 1000 ms later, after
            // logout has already returned true.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mGameBack.loginOutCallBack(jsonObject.toString());
                }
            }, 1000);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public void refreshToken(Context context) {

    }

    @Override
    public int getExitFlag() {
        return 0;
    }

    @Override
    public void realNameRegister() {

    }

    @Override
    public void quit(Context context) {

        // 退出游戏
        SDKManager.getInstance().exit(mActivity, new ExitCallback() {
            @Override
            public void onShowExitDialog() {
                //显示自定义的退出弹窗
                Log.i("zy_sdk", "onShowExitDialog");
                // The popup is built only when the SDK asks for a custom exit dialog; continuing
                // just dismisses it.
                final QuitPopupWindow quitPopupWindow = new QuitPopupWindow(mActivity);
                quitPopupWindow.setContinueListener(new QuitPopupWindow.ContinueListener() {
                    @Override
                    public void onContinueClick() {
                        // 继续游戏
                        quitPopupWindow.dismiss();
                    }
                });
                quitPopupWindow.setQuitListener(new QuitPopupWindow.QuitListener() {
                    @Override
                    public void onQuitClick() {
                        // 退出游戏
                        System.exit(0);
                    }
                });
                quitPopupWindow.show();
            }

            @Override
            public void onExitGame() {
                Log.i("zy_sdk", "onExitGame");
                //释放SDK并退出游戏
                SDKManager.getInstance().releaseSDK(mActivity);
                System.exit(0);
            }
        });

    }

    @Override
    public void pay(PayParams param) {
        try {
            // mPayData must be stored before createOrder because getRoleInfo reads it when
            // startEwanPay runs. A JSONException while the request is built is only printed, and
            // the game then gets no pay result.
            mPayData = param;
            createOrder(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void userCenter() {

    }

    @Override
    public void onCreate(Context context) {
        Log.i("zy_sdk", "onCreate");
        // The constructor has already called onCreate, so a call here forwards the event to the
        // SDK a second time.
        SDKManager.getInstance().onCreate(mActivity);
    }

    @Override
    public void onStart(Context context) {
        Log.i("zy_sdk", "onStart");
        SDKManager.getInstance().onStart(mActivity);
    }

    @Override
    public void onResume(Context context) {
        Log.i("zy_sdk", "onResume");
        SDKManager.getInstance().onResume(mActivity);
    }

    @Override
    public void onReStart(Context context) {
        Log.i("zy_sdk", "onReStart");
        SDKManager.getInstance().onRestart(mActivity);
    }


    @Override
    public boolean isDyCloud() {
        return false;
    }

    @Override
    public void onPause(Context context) {
        Log.i("zy_sdk", "onPause");
        SDKManager.getInstance().onPause(mActivity);
    }

    @Override
    public void onStop(Context context) {
        Log.i("zy_sdk", "onStop");
        SDKManager.getInstance().onStop(mActivity);
    }

    @Override
    public void onDestory(Context context) {
        Log.i("zy_sdk", "onDestory");
        SDKManager.getInstance().onDestroy(mActivity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.i("zy_sdk", "onNewIntent");
        SDKManager.getInstance().onNewIntent(mActivity, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("zy_sdk", "onActivityResult");
        SDKManager.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
        // The SDK sees the result first; request code 10009 is then reported to the share callback
        // as success, code 1.
        if (requestCode == 10009) {
            mShareCallback.shareBack(1, "分享成功");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The SDK handles the result before the optional helper class is tried.
        SDKManager.getInstance().onRequestPermissionsResult(mActivity, requestCode, permissions, grantResults);

        //通过反射调用可选的权限处理工具类
        try {
            // If the helper class is absent, the stack trace is printed; any other reflection
            // error is caught and ignored.
            Class<?> aClass = Class.forName("com.zendalia.utils.CustomPermissionUtil");
            Method handlePermissionResult = aClass.getDeclaredMethod("handlePermissionResult", int.class, String[].class, int[].class);
            // The null target makes this a static call on the helper class.
            handlePermissionResult.invoke(null, requestCode, permissions, grantResults);
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginReport(LoginParams param, IZhuYueCallback iZhuYueCallback) {
        Log.i("zy_sdk", "loginReport start:  " + param.toString());

        // Kept so that getRoleInfo can supply the role level for a later payment.
        mParam = param;

        GameInfo gameInfo = new GameInfo();
        // Event types in the report methods are 1 for login, 2 for role creation, 3 for level up
        // and 4 for exit; the four methods build RoleInfo the same way.
        gameInfo.setEventType(1);
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setServerId(param.getZoneId());
        roleInfo.setServerName(param.getZoneName());
        roleInfo.setRoleId(param.getRoleId());
        roleInfo.setRoleName(param.getRoleName());
        roleInfo.setRoleLevel(param.getRoleLevel());
        Log.i("zy_sdk", "RoleInfo:  " + roleInfo.toString());
        gameInfo.setRoleInfo(roleInfo);
        SDKManager.getInstance().reportGameInfo(mActivity, gameInfo);

        Log.i("zy_sdk", "loginReport end:  " + param.toString());
    }

    @Override
    public void createRoleReport(CreateRoleParams param, IZhuYueCallback iZhuYueCallback) {
        Log.i("zy_sdk", "CreateRoleParams start:  " + param.toString());

        GameInfo gameInfo = new GameInfo();
        // Role creation does not update mParam, so a later payment still uses the level from
        // loginReport.
        gameInfo.setEventType(2);
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setServerId(param.getZoneId());
        roleInfo.setServerName(param.getZoneName());
        roleInfo.setRoleId(param.getRoleId());
        roleInfo.setRoleName(param.getRoleName());
        roleInfo.setRoleLevel(param.getRoleLevel());
        Log.i("zy_sdk", "RoleInfo:  " + roleInfo.toString());
        gameInfo.setRoleInfo(roleInfo);
        SDKManager.getInstance().reportGameInfo(mActivity, gameInfo);

        Log.i("zy_sdk", "CreateRoleParams end:  " + param.toString());
    }

    @Override
    public void levelUpReport(LevelUpParams param, IZhuYueCallback iZhuYueCallback) {
        Log.i("zy_sdk", "levelUpReport start:  " + param.toString());
        GameInfo gameInfo = new GameInfo();
        // A level up does not update mParam, so payments keep the level from the last loginReport.
        gameInfo.setEventType(3);
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setServerId(param.getZoneId());
        roleInfo.setServerName(param.getZoneName());
        roleInfo.setRoleId(param.getRoleId());
        roleInfo.setRoleName(param.getRoleName());
        roleInfo.setRoleLevel(param.getRoleLevel());
        Log.i("zy_sdk", "RoleInfo:  " + roleInfo.toString());
        gameInfo.setRoleInfo(roleInfo);
        SDKManager.getInstance().reportGameInfo(mActivity, gameInfo);
        Log.i("zy_sdk", "levelUpReport end:  " + param.toString());
    }

    @Override
    public void exitReport(LoginParams param, IZhuYueCallback iZhuYueCallback) {
        GameInfo gameInfo = new GameInfo();
        // The parameters are reported only and do not replace mParam.
        gameInfo.setEventType(4);
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setServerId(param.getZoneId());
        roleInfo.setServerName(param.getZoneName());
        roleInfo.setRoleId(param.getRoleId());
        roleInfo.setRoleName(param.getRoleName());
        roleInfo.setRoleLevel(param.getRoleLevel());
        Log.i("zy_sdk", "RoleInfo:  " + roleInfo.toString());
        gameInfo.setRoleInfo(roleInfo);
        SDKManager.getInstance().reportGameInfo(mActivity, gameInfo);
    }

    @Override
    public void share(int shareType, ShareParams shareParams, ShareCallback shareCallback) {
        Log.i("zy_sdk", "share");
        // Stored before the reflective call so that onActivityResult can report to it even if the
        // plugin returns at once.
        mShareCallback = shareCallback;

        try {
            // The plugin is a singleton reached through its static getInstance; share is then
            // called on that instance.
            Class<?> aClass = Class.forName("com.zendalia.plugin.ZYShare");
            Method getInstance = aClass.getMethod("getInstance");
            Object o = getInstance.invoke(null);
            Method share = aClass.getMethod("share", int.class, ShareParams.class, ShareCallback.class);
            share.invoke(o, shareType, shareParams, shareCallback);

        } catch (ClassNotFoundException e) {
            // With any reflection failure the error is only logged, and the share callback is not
            // called.
            Log.i("zy_sdk", "share error");
        } catch (NoSuchMethodException e) {
            Log.i("zy_sdk", "share error");
        } catch (IllegalAccessException e) {
            Log.i("zy_sdk", "share error");
        } catch (InvocationTargetException e) {
            Log.i("zy_sdk", "share error");
        }


    }


    /**
     * 取字符串
     *
     * @param key meta-data 键名
     * @return 对应的值，不存在时返回空字符串
     */
    public String getMeta(String key) {
        try {
            // Meta-data is read from the application's manifest entry and not from the activity's.
            ApplicationInfo info = mActivity.getPackageManager().getApplicationInfo(
                    mActivity.getPackageName(), PackageManager.GET_META_DATA);
            if (info != null && info.metaData != null) {
                if (info.metaData.containsKey(key)) {
                    Log.i("zy_sdk", "meta key found: " + key);
                    // Appending "" turns any stored type into text; an integer value 123, for
                    // example, gives "123".
                    return info.metaData.get(key) + "";
                } else {
                    return "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when metaData is null or an exception was printed, so every failure gives an
        // empty string.
        return "";
    }

    /**
     * 获取易玩平台订单号
     *
     * @param payData 支付参数
     * @throws JSONException
     */
    private void createOrder(final PayParams payData) throws JSONException {

        Map<String, String> params = new HashMap<>();
        // The pay token comes from values saved by BLSPUtils and is an empty string if none was
        // saved.
        String paytoken = BLSPUtils.getString(mActivity, BLSPUtils.PAYTOKEN, "");
        params.put("paytoken", paytoken);

        JSONObject json = new JSONObject();
        json.put("userId", payData.getUserId());
        json.put("game", payData.getGame());
        json.put("channel", payData.getChannel());
        json.put("zoneId", payData.getZoneId());
        // Money is sent as an integer in hundredths; "1999" becomes 1999.
        json.put("money", Integer.parseInt(payData.getMoney()) );
        json.put("currency", payData.getCurrency());
        json.put("notifyUri", payData.getNotifyUri());
        json.put("orderid", payData.getOrderId());
        json.put("roleid", payData.getRoleId());
        json.put("roleName", payData.getRoleName());
        json.put("ext", payData.getExt());
        json.put("productname", payData.getProductName());
        json.put("productid", payData.getProductId());
        // The server receives two form values: the pay token and the whole order as one JSON
        // string under "params".
        params.put("params", json.toString());

        BLHttpKit.jsonPost(mActivity, "https://pay.example/pay/new_order", params,
                new BLHttpCallback() {
                    @Override
                    public void successFul(String content) {
                        try {
                            BLOrderEntity entity = new BLOrderEntity();
                            JSONObject object = new JSONObject(content);
                            entity.setCode(object.getInt("code"));
                            entity.setErr(object.getString("err"));
                            // Both data and YIworld are read with getString and parsed again, so
                            // each must hold JSON text. A missing key throws JSONException and
                            // goes to createOrderFailed.
                            JSONObject dataObject = new JSONObject(object.getString("data"));
                            JSONObject yiworldObject = new JSONObject(dataObject.getString("YIworld"));

                            //外部签名签名
                            BLOrderEntity.DataBean dataBean = new BLOrderEntity.DataBean();
                            dataBean.setOrderid(dataObject.getString("Orderid"));
                            // The sign is stored before the order id is checked, so it changes
                            // even when no payment starts.
                            mSign = yiworldObject.getString("Sign");
                            entity.setData(dataBean);
                            // With an empty order id nothing further happens and the game gets no
                            // pay result.
                            if (!TextUtils.isEmpty(entity.getData().getOrderid())) {
                                String orderid = entity.getData().getOrderid();
                                Log.i("zy_sdk", "orderid-----------:" + orderid);
                                // startEwanPay reads this field and not a parameter, so the field
                                // must be set before the call.
                                mZyOrderId = orderid;
                                /**
                                 * 第三步：调起支付接口
                                 */
                                startEwanPay(payData);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Reply parsing errors are reported to the game in the same way as a
                            // failed request.
                            createOrderFailed(payData);
                        }
                    }

                    @Override
                    public void failFul(int code, String msg) {
                        Log.d("zy_sdk", "create order error：" + code + "   " + msg);
                        // A network or server failure gives the game status 0 with an empty
                        // platform order id.
                        createOrderFailed(payData);
                    }

                });
    }

    /**
     * 订单创建失败：回调游戏支付失败，没有平台订单号
     */
    private void createOrderFailed(PayParams payData) {
        // Failure payload fields: status 0, empty zyOrderId, the game's own order id, and the
        // fixed message.
        try {
            JSONObject object = new JSONObject();
            object.put("status", 0);
            object.put("zyOrderId", "");
            object.put("cpOrderId", payData.getOrderId());
            object.put("resultMsg", "创建订单失败");
            mGameBack.payCallBack(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用易玩平台支付接口
     * @param payData 支付参数
     */
    private void startEwanPay(final PayParams payData) {
        // The amount is money in hundredths shown in yuan: "1999" gives "19.99", "50" gives "0.5"
        // and "600" gives "6".
        OrderInfo orderInfo = new OrderInfo();
        //设置交易金额,单位元
        orderInfo.setAmount(new BigDecimal(payData.getMoney()).movePointLeft(2).stripTrailingZeros().toPlainString());
        //设置购买物品名称
        orderInfo.setProductName(payData.getProductName());
        //设置交易商品数量
        orderInfo.setProductCount(1L);
        //设置交易商品ID
        orderInfo.setProductId(payData.getProductId());
        //设置合作方订单ID
        orderInfo.setOrderNo(mZyOrderId);
        // The sign must belong to the order number set above; both come from the same server
        // reply.
        orderInfo.setSign(mSign);
        //设置厂商自定义数据，这里使用当前时间戳
        orderInfo.setExtend(System.currentTimeMillis() + "");
        //设置RoleInfo对象，包括角色名称、ID等信息
        RoleInfo roleInfo = getRoleInfo();
        // The role info is built from mPayData, so pay must have run first.
        orderInfo.setRoleInfo(roleInfo);
        // The game's pay result status is 1 for completed, 0 for failed and -1 for canceled, and
        // each result carries the platform and game order ids.
        SDKManager.getInstance().pay(mActivity, orderInfo, new PaymentCallback() {

            @Override
            public void onPaymentCompleted() {
                // SDK支付完成后回调该方法
                Log.i("zy_sdk", "ewan sdk pay onSuccess");
                try {
                    JSONObject object = new JSONObject();
                    object.put("status", 1);
                    // mZyOrderId is read when the callback runs, not when the payment started.
                    object.put("zyOrderId", mZyOrderId);
                    object.put("cpOrderId", payData.getOrderId());
                    object.put("resultMsg", "购买成功");
                    mGameBack.payCallBack(object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPaymentFailed(ErrorInfo errorInfo) {
                // 支付失败时回调该方法
                Log.i("zy_sdk", "ewan sdk pay Failed");

                try {
                    JSONObject object = new JSONObject();
                    object.put("status", 0);
                    object.put("zyOrderId", mZyOrderId);
                    object.put("cpOrderId", payData.getOrderId());
                    object.put("resultMsg", "支付异常");
                    mGameBack.payCallBack(object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPaymentCanceled() {
                // 取消支付时回调该方法
                Log.i("zy_sdk", "ewan sdk pay Canceled");
                try {
                    JSONObject object = new JSONObject();
                    object.put("status", -1);
                    object.put("zyOrderId", mZyOrderId);
                    object.put("cpOrderId", payData.getOrderId());
                    object.put("resultMsg", "取消支付");
                    mGameBack.payCallBack(object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 构建roleInfo
     *
     * @return 由当前支付参数构建的角色信息
     */
    private RoleInfo getRoleInfo() {
        // Built from the latest pay parameters, so it must only be called after pay has set
        // mPayData. The role level is the one given by the latest loginReport, as PayParams has none.
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setServerId(mPayData.getZoneId());
        // The server name is filled with the zone id.
        roleInfo.setServerName(mPayData.getZoneId());
        roleInfo.setRoleId(mPayData.getRoleId());
        roleInfo.setRoleName(mPayData.getRoleName());
        roleInfo.setRoleLevel(mParam == null ? "" : mParam.getRoleLevel());
        return roleInfo;
    }


}
