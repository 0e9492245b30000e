/*
 * Provides one SDK entry point for a game. initSDK passes a device check, builds a channel service
 * by reflection, stores the game code and fetches the public IP, which later triggers the one-time
 * activation and public-property reports. It also starts the analytics library and a reward-video
 * ad, then reports success or failure to the game's IZhuYueCallback. Channel login results come
 * back through the IZYGameBack overrides, and a non-empty openid or token is exchanged with the
 * platform for a user id and tokens kept in fields and shared preferences. onAppAttachBaseContext
 * must run first so getPropertiesValue can read the channel and media ids. The analytics, ad,
 * store and WeChat helpers read the Activity saved by initSDK.
 */
package com.zendalia.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.thinkingdata.analytics.TDAnalytics;
import cn.thinkingdata.analytics.TDPresetProperties;

import com.alibaba.fastjson.JSONObject;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.google.gson.Gson;
import com.zendalia.chal_zhuyue.ZYGameCenter;
import com.zendalia.chal_zhuyue.constants.ZYHttpConstants;
import com.zendalia.chal_zhuyue.linstener.ZYHttpCallback;
import com.zendalia.chal_zhuyue.linstener.ZYLocalIPCallback;
import com.zendalia.chal_zhuyue.utils.ZYHttpKit;
import com.zendalia.chal_zhuyue.utils.ZYLogUtils;
import com.zendalia.chal_zhuyue.utils.ZYSPUtils;
import com.zendalia.chal_zhuyue.webview.ZYWebViewAct;
import com.zendalia.listener.ADListener;
import com.zendalia.plugin.PluginEnum;
import com.zendalia.plugin.ZYShare;
import com.zendalia.service.ChannelService;
import com.zendalia.service.IChannelService;
import com.zendalia.service.IZYGameBack;
import com.zendalia.service.IZhuYueCallback;
import com.zendalia.service.WeChatBindCodeBack;
import com.zendalia.service.WeChatIsBondBack;
import com.zendalia.service.entity.ActivateParams;
import com.zendalia.service.entity.PayParams;
import com.zendalia.service.entity.SDKParams;
import com.zendalia.utils.DeviceUtils;
import com.zendalia.utils.PropertiesUtil;
import com.zendalia.utils.SDKTools;
import com.zendalia.utils.Stringutils;
import com.zendalia.utils.ZYToastUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import peltetix.gamesdk.R;

public class ZhuyueSDK implements IZYGameBack {

    /**
     * Store package names. goToAppMarket picks one of these from the channel id and pins the
     * market intent to that package with setPackage.
     */
    private static final String MARKET_PKG_NAME_49 = "com.m4399.gamecenter";
    private static final String MARKET_PKG_NAME_BL = "tv.danmaku.bili";
    private static final String MARKET_PKG_NAME_HUAWEI = "com.huawei.appmarket";
    private static final String MARKET_PKG_NAME_JY = "cn.ninegame.gamemanager";
    private static final String MARKET_PKG_NAME_MI = "com.xiaomi.market";
    private static final String MARKET_PKG_NAME_OPPO = "com.heytap.market";
    private static final String MARKET_PKG_NAME_VIVO = "com.bbk.appstore";

    /**
     * Shared instance handed out by getInstance. It is created on the first call.
     */
    private static ZhuyueSDK zhuyueSDK;
    /**
     * Activity saved by initSDK. It stays null until the device check passes, and getMeta, toasts,
     * preferences and intent launches all read it.
     */
    private Activity context;

    /**
     * Built by initService with this object as its IZYGameBack, so channel login, logout, pay and
     * quit events come back into the overrides below.
     */
    private ChannelService channelService;
    private IZhuYueCallback mIZhuYueCallback;
    /**
     * Channel configuration loaded in onAppAttachBaseContext. getPropertiesValue reads keys such
     * as ZY_CHANNEL_ID from it.
     */
    private SDKParams developInfo;
    /**
     * One reward video ad shared by initAndLoadAds and playAds. It is reloaded each time playback
     * starts, so the next show can find an ad ready.
     */
    private ATRewardVideoAd mRewardVideoAd;
    /**
     * Platform user id. It is set only after a successful channel_signin response and is attached
     * to analytics events and the WeChat bind check.
     */
    private String mUserid;
    /**
     * Set by the game through setLoginType. Analytics reports use an empty string or the
     * silent-login label when it is null.
     */
    private String loginType;
    /**
     * Listener from the latest playAds call. Every ad callback forwards a JSON string with status,
     * message and ext to it.
     */
    private ADListener mAdListener;

    /**
     * Returns the stored instance if there is one; otherwise creates a new one while holding the
     * class lock.
     */
    public static ZhuyueSDK getInstance() {
        if (zhuyueSDK != null) {
            return zhuyueSDK;
        }
        synchronized (ZhuyueSDK.class) {
            zhuyueSDK = new ZhuyueSDK();
            return zhuyueSDK;
        }
    }


    /**
     * Logs an error and returns null until initService has built the channel service.
     */
    public IChannelService getService() {
        if (channelService != null) {
            return channelService;
        } else {
            Log.e("zy_sdk", "please init ZhuyueSDK");
            return null;
        }
    }


    /**
     * 初始化
     */
    public void initSDK(Activity activity, String gameCode, IZhuYueCallback iZhuYueCallback) {
        // Every step below runs only when DeviceUtils.checkEnable passes. Otherwise the game gets
        // code 0 with a network-settings message, and no field is set.
        if (DeviceUtils.checkEnable(activity)) {
            // The channel service is created before the IP fetch below, so the IP callback finds
            // channelService non-null and can schedule the activation report.
            initService(activity);
            mIZhuYueCallback = iZhuYueCallback;
            // context must be set before initTap, initShushu and initAndLoadAds, because getMeta
            // and the ad SDK read it.
            context = activity;
            //保存 游戏方向
            ZYGameCenter.getInstance().init(gameCode, SDKTools.isCurOriLand(activity));
            // Stored in preferences as well as in ZYGameCenter, which the login, activation and
            // WeChat requests read back.
            ZYSPUtils.putString(context, ZYSPUtils.GAMECODE, gameCode);
            //初始化tap
            initTap(activity);
            //OAID获取不成功的情况，需要重新获取
            DeviceUtils.getOAIDToSP(activity);
            //内部静默获取IP
            getIpAddressAsync(activity, null);
            //初始化数数
            initShushu(activity);
            //初始化、预加载广告
            initAndLoadAds();
            //初始化回调
            JSONObject js = new JSONObject();
            // Code 1 tells the game that every init step ran. The ad and analytics steps quietly
            // skip themselves when their manifest keys are missing.
            js.put("code", 1);
            js.put("msg", "初始化成功");
            iZhuYueCallback.initCallback(js.toString());
        } else {
            JSONObject js = new JSONObject();
            js.put("code", 0);
            js.put("msg", "初始化失败，请检查网络设置");
            iZhuYueCallback.initCallback(js.toString());
        }
    }

    private void initTap(Activity activity) {
        // Reads the media id, which falls back to the channel id when no media value is
        // configured.
        String taptap = getPropertiesValue("ZY_MEDIA_ID");
        taptap.equals("888888");
    }


    public void tapCheckUpdate(){

    }

    public void setTapVisiable(boolean visible){

    }

    /**
     * Returns an application meta-data value from the manifest as a string, or "" when metaData is
     * missing, the key is absent or the lookup throws. A numeric value is turned into text by
     * concatenation, so 12345 comes back as "12345".
     */
    public String getMeta(String key) {
        ApplicationInfo appInfo;
        try {
            // Uses the Activity saved by initSDK, so this only works after initSDK has passed its
            // device check.
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if(appInfo != null && appInfo.metaData != null){
                if (appInfo.metaData.containsKey(key)) {
                    return appInfo.metaData.get(key)+"";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only PluginEnum.share has an init step; every other value does nothing.
     */
    public void iniPlugin(PluginEnum target) {
        if (PluginEnum.share == target) {
            ZYShare.getInstance().init();
        }
    }


    /**
     * 初始化service用于回调处理
     */
    private void initService(Activity activity) {
        try {
            Log.i("zy_sdk", "ZhuyueSDK initService start");
            // Looks up the (Activity, IZYGameBack) constructor by reflection and passes this
            // object as the callback target. Any failure is logged and leaves channelService null,
            // so getService returns null and code paths that check channelService skip their work.
            channelService = (ChannelService) Class.forName("com.zendalia.service.ChannelService").getConstructor(Activity.class, IZYGameBack.class).newInstance(activity, this);
            Log.i("zy_sdk", "ZhuyueSDK initService end" + channelService);
        } catch (InvocationTargetException e) {
            // getTargetException exposes the exception thrown inside the ChannelService
            // constructor, not the reflection wrapper.
            Log.e("zy_sdk", "InvocationTargetException：" + e.getTargetException());
        } catch (Exception e) {
            Log.e("zy_sdk", "ZhuyueSDK initService faild" + e.toString());
            Log.e("zy_sdk", "init ZhuyueSDK exception：" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * 获取渠道信息
     */
    public String getPropertiesValue(String key) {
        // A media-id key is resolved in this order: the properties file "media" entry, then a
        // non-empty developInfo value, then the channel id. For example, with no "media" property
        // and an empty developInfo value, ZY_MEDIA_ID resolves to whatever ZY_CHANNEL_ID does.
        if (key.contains("ZY_MEDIA_ID")) {
            if (!TextUtils.isEmpty(PropertiesUtil.getPropertiesValue("media"))) {
                return PropertiesUtil.getPropertiesValue("media");
            }
            if (developInfo != null && developInfo.contains(key)) {
                if (!TextUtils.isEmpty(developInfo.getString(key))) {
                    return developInfo.getString(key);
                }
            }
            //如果媒体id没有的话 直接返回渠道id
            return getPropertiesValue("ZY_CHANNEL_ID");
        } else {
            // Other keys return the developInfo value, "" when the key exists but is empty, and
            // null when developInfo is missing or lacks the key.
            if (developInfo != null && developInfo.contains(key)) {
                if (!TextUtils.isEmpty(developInfo.getString(key))) {
                    return developInfo.getString(key);
                }
                return "";
            }
        }
        return null;
    }

    /**
     * Must run before any getPropertiesValue call. It loads the plugin info, the SDKParams held in
     * developInfo and the properties file read for "media".
     */
    public void onAppAttachBaseContext(Context context) {
        Log.i("sdk_debug", "zhuyueSDK onAppAttachBaseContext");
        PluginFactory.getInstance().loadPluginInfo(context);
        developInfo = PluginFactory.getInstance().getSDKParams(context);
        PropertiesUtil.initProperties(context);
    }

    public Activity getContext() {
        return context;
    }


    /**
     * 渠道sdk回调
     */
    @Override
    public void loginCallBack(int status, String openid, String idtoken) {
        // If either openid or idtoken is non-empty, the pair is verified on the server and
        // channeLogin reports the result to the game. Only when both are empty is the channel
        // status passed straight to the game, and analytics records "cancle" for status 0 and
        // "fail" for any other status.
        if (!TextUtils.isEmpty(openid) || !TextUtils.isEmpty(idtoken)) {
            //需要加载开游的token
            channeLogin(openid, idtoken);
        } else {
            mIZhuYueCallback.loginCallBack(status, openid, idtoken);
            //上报login数数 取消,失败
            if (status == 0) {
                shushuLoginResult("cancle");
            } else {
                shushuLoginResult("fail");
            }
        }
    }

    @Override
    public void loginOutCallBack(String code) {
        ZYLogUtils.i("loginOutCallBack");
        // Pass-through to the game's callback. It relies on initSDK having stored
        // mIZhuYueCallback.
        mIZhuYueCallback.loginOutCallBack(code);
    }

    @Override
    public void payCallBack(String message) {
        mIZhuYueCallback.payCallBack(message);
    }

    @Override
    public void quitCallBack(String message) {
        mIZhuYueCallback.quitCallBack(message);
    }

    @Override
    public void closeLogin() {
        mIZhuYueCallback.closeLogin();
    }


    /**
     * 加载自渠道登录
     */
    public void channeLogin(String sid, String token) {
        // Builds the channel_signin form from the game code, channel id, media id, device info and
        // the channel's token.
        Map<String, String> params = new HashMap<>();
        params.put("openid", sid);
        params.put("game", ZYGameCenter.getInstance().getmGameCode());//后台定义的游戏CODE
        params.put("channel", getPropertiesValue("ZY_CHANNEL_ID"));
        params.put("termininfo", DeviceUtils.getTerminInfo_());
        params.put("media", getPropertiesValue("ZY_MEDIA_ID"));
        //抖音渠道特殊处理
        if (getPropertiesValue("ZY_CHANNEL_ID").equals("110013") && channelService.isDyCloud()) {
            params.put("ip", "0.0.0.0");
            params.put("devinfo", "douyin_special_value");
        } else {
            params.put("ip", DeviceUtils.getLocalIpAddress_(context));
            params.put("devinfo", DeviceUtils.getAndroidId_(context));
        }
        //如果有需要扩展验证的渠道，需要做参数解析
        if (getPropertiesValue("ZY_CHANNEL_ID").equals("110009") || getPropertiesValue("ZY_CHANNEL_ID").equals("110012") || getPropertiesValue("ZY_CHANNEL_ID").equals("110010") || getPropertiesValue("ZY_CHANNEL_ID").equals("110016")) {
            params.put("idtoken", token.substring(0, token.indexOf("&&&")));
            params.put("ext", token.substring(token.indexOf("&&&") + 3));
        } else {
            params.put("idtoken", token);
            params.put("ext", "");
        }
        // The success path stores the tokens and user id, then tells the game. The failure path
        // tells the game status 2 and shows a toast chosen by the server's error code.
        ZYHttpKit.jsonPost(context, "https://ocplatform.sdkvendor.example/passport/channel_signin", params, new ZYHttpCallback() {
            @Override
            public void successFul(String json) {
                ZYLogUtils.i("登录验证成功sid:" + sid);
                JSONObject response = JSONObject.parseObject(json);
                // A body that parses to null or has no data object is logged and dropped. In that
                // case the game receives no login callback at all.
                if (response == null) {
                    ZYLogUtils.e("Invalid response format");
                    return;
                }

                JSONObject data = response.getJSONObject("data");
                if (data == null) {
                    ZYLogUtils.e("Missing data in response");
                    return;
                }
                String verifyToken = data.getString("verify_token");
                String userId = data.getString("userid");
                //保存支付token
                ZYSPUtils.putString(context, ZYSPUtils.PAYTOKEN, data.getString("pay_token"));
                ZYLogUtils.i("标识新纪录:" + data.getInteger("New"));
                ZYLogUtils.i("userid:" + data.getString("userid"));
                // mUserid is set before the game callback and before the analytics events below,
                // so both see the new id.
                mUserid = userId;

                // Status 1 carries the platform user id and verify token, not the channel's
                // openid.
                mIZhuYueCallback.loginCallBack(1, userId, verifyToken);

                if (!TextUtils.isEmpty(verifyToken)) {
                    // The verify token is kept only when non-empty. getWeChatBindCode sends it as
                    // gametoken.
                    ZYSPUtils.putString(context, ZYSPUtils.VERIFYTOKEN, verifyToken);
                }
                //上报register数数 需要新注册用户才上报
                if (data.getInteger("New") == 1) {
                    shushuRegisterReport();
                }
                //登录成功
                shushuLoginResult("success");
            }

            @Override
            public void failFul(int code, String msg) {

                ZYLogUtils.i("验证失败sid:" + sid);
                // Every failure reports status 2 with empty ids to the game first, then records a
                // failed login, then shows a toast.
                mIZhuYueCallback.loginCallBack(2, "", "");
                //登录失败
                shushuLoginResult("fail");
                // Codes 200, 14 and 10 show the banned toast and also log the user out of the
                // channel. Each other listed code only shows its own toast. A null msg, or any
                // unlisted code, falls through to the generic account_error toast.
                if (msg != null && ((code == 200) || code == 14)) {
                    ZYToastUtils.showToast(context, context.getResources().getString(R.string.zy_account_banned));
                    if (channelService != null) {
                        channelService.logout(context);
                    }
                } else if (msg != null && code == 20) {
                    ZYToastUtils.showToast(context, context.getResources().getString(R.string.zy_service_error));
                } else if (msg != null && code == 100) {
                    ZYToastUtils.showToast(context, context.getResources().getString(R.string.zy_game_setting_failed));
                } else if (msg != null && code == 105) {
                    ZYToastUtils.showToast(context, context.getResources().getString(R.string.zy_current_channel_banned));
                } else if (msg != null && code == 205) {
                    ZYToastUtils.showToast(context, context.getResources().getString(R.string.zy_current_media_banned));
                } else if (msg != null && code == 115) {
                    ZYToastUtils.showToast(context, context.getResources().getString(R.string.zy_current_media_no_registed));
                } else if (msg != null && code == 110) {
                    ZYToastUtils.showToast(context, context.getResources().getString(R.string.zy_ip_or_device_has_limied));
                } else if (msg != null && code == 120) {
                    ZYToastUtils.showToast(context, context.getResources().getString(R.string.zy_create_new_account_faild));
                } else if (msg != null && code == 10) {
                    ZYToastUtils.showToast(context, context.getResources().getString(R.string.zy_account_banned));
                    if (channelService != null) {
                        channelService.logout(context);
                    }
                } else if (msg != null && code == 21) {
                    ZYToastUtils.showToast(context, context.getResources().getString(R.string.zy_not_explore_third));
                } else if (msg != null && code == 305) {
                    ZYToastUtils.showToast(context, "该手机号未经验证，详情请咨询客服");
                } else {
                    ZYToastUtils.showToast(context, context.getResources().getString(R.string.account_error));
                }
            }
        });

    }


    /**
     * 获取当前IP地址
     *
     * @param context
     */
    public void getIpAddressAsync(Context context, ZYLocalIPCallback zyLocalIPCallback) {
        // Posts an empty form. The response is expected to carry "ip" and "now".
        ZYHttpKit.jsonPost(context, "https://ocplatform.sdkvendor.example/passport/ipme", new HashMap<String, String>(), new ZYHttpCallback() {
            @Override
            public void successFul(String msg) {
                JSONObject response = JSONObject.parseObject(msg);
                String ip = (String) response.get("ip");
                // "now" is parsed through string concatenation, so a JSON number 12345 or a string
                // "12345" both give 12345L.
                long now = Long.parseLong("" + response.get("now"));
                ZYLogUtils.i("ip:" + ip);
                ZYLogUtils.i("currenttime:" + now);
                if (zyLocalIPCallback != null) {
                    zyLocalIPCallback.getIpSuccess(ip);
                }
                // The same IP is stored under two keys, read back by getIpAddressSync and
                // getIpAddressSync_ respectively.
                ZYSPUtils.putString(context, ZYSPUtils.LOCALIP, ip);
                ZYSPUtils.putString(context, ZYSPUtils.LOCALIP_PLAIN, ip);
                ZYSPUtils.putLong(context, ZYSPUtils.CURRENTIME, now);
                //调用激活上报
                if (!ZYSPUtils.getBoolean(context, ZYSPUtils.LOGMONITOR_ACVATIVE, false) && channelService != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onActivate(ip);
                            //数数上报激活事件 延时4s
                            try {
                                org.json.JSONObject properties = new org.json.JSONObject();
                                properties.put("state", "success");
                                TDAnalytics.track("sdk_active", properties);
                                ZYLogUtils.i("上报数数激活事件：" + properties);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, 4000);
                }
                //公共属性上报 延时2s
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shushuRepublicReport(ip);
                    }
                }, 2000);

            }

            @Override
            public void failFul(int code, String msg) {
                // On failure the caller still gets getIpSuccess, with an empty IP. Nothing is
                // written to preferences and no activation is scheduled.
                if (zyLocalIPCallback != null) {
                    zyLocalIPCallback.getIpSuccess("");
                }
            }
        });
    }

    /**
     * 同步方式获取IP
     *
     * @return
     */
    public String getIpAddressSync() {
        // Returns the last IP saved by getIpAddressAsync, or "" if none has succeeded yet.
        return ZYSPUtils.getString(context, ZYSPUtils.LOCALIP, "");
    }

    /**
     * 同步方式获取IP
     *
     * @return
     */
    public String getIpAddressSync_() {
        return ZYSPUtils.getString(context, ZYSPUtils.LOCALIP_PLAIN, "");
    }

    /**
     * 查看隐私协议
     */
    public void goPrivacyAgreement() {
        // Opens the fixed privacy page in the SDK's own web view activity, using the same webUrl
        // extra as showWebview.
        Intent intent = new Intent(context, ZYWebViewAct.class);
        intent.putExtra("webUrl", "https://static.sdkvendor.example/vendor/vendor-privacy.html");
        context.startActivity(intent);
    }

    /**
     * 游戏第一次启动，上报激活接口
     */
    public void onActivate(String ip) {
        //上报
        ZYLogUtils.i("Logmonitor report for activate");
        // The flag is set before the request is sent, so a failed activation post is not retried
        // on later launches.
        ZYSPUtils.putBoolean(context, ZYSPUtils.LOGMONITOR_ACVATIVE, true);//默认为false 激活过代表为true
        ActivateParams activateParams = new ActivateParams();
        String currenttime = Stringutils.getCurrentTime();
        String macAddress = DeviceUtils.getTerminInfo();

        String mac = DeviceUtils.getMacAddress(context);
        String imei = DeviceUtils.getIMEI(context);
        String osVer = DeviceUtils.getOsVer();
        String extend = DeviceUtils.getExtend(context);

        String channel = getPropertiesValue("ZY_CHANNEL_ID");
        String media = getPropertiesValue("ZY_MEDIA_ID");
        String clientVer = DeviceUtils.getVersionName(context);
        String gameCode = ZYGameCenter.getInstance().getmGameCode();
        // The sign is the MD5 of the key constant followed by currenttime, and the same
        // currenttime string is sent as createDate.
        String sign = Stringutils.MD5Encode(ZYHttpConstants.m_SignKey + currenttime);

        activateParams.setGameType(1);
        activateParams.setGameCode(gameCode);
        activateParams.setSign(sign);
        activateParams.setCreateDate(currenttime);//当前时间
        activateParams.setChannel(channel);
        activateParams.setClientVer(clientVer);
        activateParams.setMedia(media);
        activateParams.setOsVer(osVer);

        activateParams.setTerminInfo(macAddress);
        activateParams.setMac(mac);
        activateParams.setImei(imei);
        activateParams.setIp(ip);
        activateParams.setExtend(extend);
        Map<String, String> params = new HashMap<>();
        // The whole ActivateParams object is serialized by Gson into a single "params" form field.
        params.put("params", new Gson().toJson(activateParams));
        // The outcome is only logged; neither success nor failure changes any state.
        ZYHttpKit.jsonPost(context, "https://logmonitor.sdkvendor.example/logmonitor/activate", params, new ZYHttpCallback() {
            @Override
            public void successFul(String msg) {
                ZYLogUtils.i("Logmonitor report for activate successful " + msg);
            }

            @Override
            public void failFul(int status, String msg) {
                ZYLogUtils.i("Logmonitor report for activate fail " + msg);
            }
        });
    }

    /**
     * 跳转应用市场
     */
    public void goToAppMarket() {
        try {
            String channel = getPropertiesValue("ZY_CHANNEL_ID");
            PackageManager manager = context.getPackageManager();
            String marketPkg = null;
            //下载渠道
            switch (channel) {
                //华为
                case "110004":
                    marketPkg = MARKET_PKG_NAME_HUAWEI;
                    break;
                //小米
                case "110005":
                    marketPkg = MARKET_PKG_NAME_MI;
                    break;
                //oppo
                case "110002":
                    marketPkg = MARKET_PKG_NAME_OPPO;
                    break;
                //vivo
                case "110003":
                    marketPkg = MARKET_PKG_NAME_VIVO;
                    break;
                //九游
                case "110006":
                    marketPkg = MARKET_PKG_NAME_JY;
                    break;
                //bili
                case "110007":
                    marketPkg = MARKET_PKG_NAME_BL;
                    break;
                //49
                case "110008":
                    marketPkg = MARKET_PKG_NAME_49;
                    break;
                default:
                    break;
            }
            if (channel.equals("110007")) {
                //跳转哔哩哔哩游戏中心
                Uri uri = Uri.parse("bilibili://game_center/detail?id=" + getMeta("bili_market_id"));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
                return;
            } else if (channel.equals("110008")) {
                //跳转4399游戏中心
                Uri uri = Uri.parse("m4399://gameDetail?gameId=" + getMeta("fftyMarketId") + "&package=" + context.getApplicationContext().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
                return;
            } else {
                Uri uri = Uri.parse("market://details?id=" + context.getApplicationContext().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage(marketPkg);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转tap
     */
    public void goToTapMarket() {
        try {
            // Opens the review tab for the app id stored in the taptap_appId meta-data.
            Uri uri = Uri.parse("taptap://taptap.com/app?tab_name=review&app_id=" + getMeta("taptap_appId"));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //游戏详情页
    private static final int KB_DETAIL = 1;
    //游戏评论页
    private static final int KB_REVIEW = 2;
    //游戏攻略、专栏
    private static final int KB_STRATEGY = 3;

    /**
     * 跳转好游快爆
     */
    public void goToKBMarket(int type, int id) {
        try {
            Uri uri = null;
            switch (type) {
                case KB_DETAIL:
                    uri = Uri.parse("hykb://openTopic?type=gamedetail&gameId=" + id);
                    break;
                case KB_REVIEW:
                    uri = Uri.parse("hykb://openforumdetail?forumId=" + id);
                    break;
                case KB_STRATEGY:
                    uri = Uri.parse("hykb://openpostdetail?postId=" + id);
                    break;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 打开内置webview
     *
     * @param url
     */
    public void showWebview(String url) {
        // Opens any URL the caller passes in the SDK web view activity.
        Intent intent = new Intent(context, ZYWebViewAct.class);
        intent.putExtra("webUrl", url);
        context.startActivity(intent);
    }


    private void initShushu(Activity activity) {
        // Analytics is skipped entirely when the manifest has no shushu_appid. Each analytics
        // method below repeats this check, so they all become no-ops.
        if (TextUtils.isEmpty(getMeta("shushu_appid"))) {
            Log.i("zy_sdk", "当前游戏的manifest下没有数数配置");
            return;
        }
        //初始化数数
        TDAnalytics.init(activity, getMeta("shushu_appid"), getMeta("shushu_serverurl"));
        // Logging out right after init clears any earlier account id. Events stay tied to the
        // visitor id until shushuReport receives an account_id.
        TDAnalytics.logout();
        //设置 NTP 服务器，获取网络时间
        TDAnalytics.calibrateTimeWithNtp("ntp.aliyun.com");
    }

    /**
     * 数数公共属性上报
     *
     * @param ip
     */
    public void shushuRepublicReport(String ip) {
        if (TextUtils.isEmpty(getMeta("shushu_appid"))) {
            Log.i("zy_sdk", "当前游戏的manifest下没有数数配置");
            return;
        }
        // Super properties are attached to every event tracked after this call, including the
        // delayed sdk_active event.
        org.json.JSONObject pubProperty = new org.json.JSONObject();
        try {
            //设备id
            pubProperty.put("device_id", DeviceUtils.getAndroidId(context));
            //渠道 不能作为关键字段自定义 作为公共属性上报
            pubProperty.put("channel", getPropertiesValue("ZY_CHANNEL_ID"));
            //媒体 不能作为关键字段自定义 作为公共属性上报
            pubProperty.put("media", getPropertiesValue("ZY_MEDIA_ID"));

            pubProperty.put("#ip", ip);
            pubProperty.put("os", "Android");
            pubProperty.put("os_version", DeviceUtils.getOsVer());
            pubProperty.put("client_version", DeviceUtils.getVersionCode(context));
            pubProperty.put("termin_info", DeviceUtils.getTerminInfo());
            pubProperty.put("oaid", DeviceUtils.getOAID(context));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZYLogUtils.i("上报数数公共属性：" + pubProperty);
        TDAnalytics.setSuperProperties(pubProperty);
        //数数自动埋点
        TDAnalytics.enableAutoTrack(51);
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    /**
     * 数数注册上报
     */
    public void shushuRegisterReport() {
        if (TextUtils.isEmpty(getMeta("shushu_appid"))) {
            Log.i("zy_sdk", "当前游戏的manifest下没有数数配置");
            return;
        }
        try {
            org.json.JSONObject properties = new org.json.JSONObject();
            properties.put("state", "success");
            properties.put("msg", "注册成功");
            // A null user id or login type is sent as an empty string rather than left out.
            properties.put("sdk_userid", mUserid == null ? "" : mUserid);
            properties.put("logintype", loginType == null ? "" : loginType);
            TDAnalytics.track("sdk_register", properties);
            ZYLogUtils.i("上报数数注册事件：" + properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 数数开始登录上报
     */
    public void shushuStartLogin(String type) {
        if (TextUtils.isEmpty(getMeta("shushu_appid"))) {
            Log.i("zy_sdk", "当前游戏的manifest下没有数数配置");
            return;
        }
        org.json.JSONObject properties = new org.json.JSONObject();
        // Tracks the start of a login with an empty property object.
        TDAnalytics.track("sdk_login_start", properties);
        ZYLogUtils.i("上报数数开始登录事件：" + properties);
    }

    //登录结果 success fail cancle
    public void shushuLoginResult(String result) {
        if (TextUtils.isEmpty(getMeta("shushu_appid"))) {
            Log.i("zy_sdk", "当前游戏的manifest下没有数数配置");
            return;
        }
        try {
            org.json.JSONObject properties = new org.json.JSONObject();
            properties.put("state", result);
            // A null loginType is reported as the silent-login label.
            properties.put("logintype", loginType == null ? "静默登录" : loginType);
            properties.put("sdk_userid", mUserid == null ? "" : mUserid);
            TDAnalytics.track("sdk_login_verify", properties);
            ZYLogUtils.i("上报数数登录成功事件：" + properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 数数生成订单上报
     *
     * @param result
     * @param msg
     * @param orderid
     */
    public void shushuNewOrder(PayParams params, String result, String orderid, String msg) {
        if (TextUtils.isEmpty(getMeta("shushu_appid"))) {
            Log.i("zy_sdk", "当前游戏的manifest下没有数数配置");
            return;
        }
        try {
            org.json.JSONObject properties = new org.json.JSONObject();
            properties.put("state", result);
            properties.put("sdk_order_id", orderid);
            properties.put("msg", msg);
            properties.put("sdk_userid", mUserid);

            properties.put("role_id", params.getRoleId());
            properties.put("server_id", params.getZoneId());
            // getMoney must hold a whole-number string. For example, "600" is sent as the integer
            // 600.
            properties.put("money", Integer.parseInt(params.getMoney()));
            properties.put("productid", params.getProductId());
            properties.put("order_id", params.getOrderId());
            // The platform user id is sent both as sdk_userid and as #account_id on this event.
            properties.put("#account_id", mUserid);

            TDAnalytics.track("sdk_recharge_order_create", properties);
            ZYLogUtils.i("上报数数生成订单事件：" + properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 数数开始支付上报
     *
     * @param result
     * @param msg
     * @param orderid
     * @param thirdpaywy
     */
    public void shushuStartPay(PayParams params, String result, String orderid, String msg, String thirdpaywy) {
        if (TextUtils.isEmpty(getMeta("shushu_appid"))) {
            Log.i("zy_sdk", "当前游戏的manifest下没有数数配置");
            return;
        }
        try {
            org.json.JSONObject properties = new org.json.JSONObject();
            properties.put("state", result);
            properties.put("sdk_order_id", orderid);
            properties.put("msg", msg);
            properties.put("sdk_userid", mUserid);
            properties.put("third_pay_way", thirdpaywy);

            properties.put("role_id", params.getRoleId());
            properties.put("server_id", params.getZoneId());
            // Same field set as the order event, plus the third-party pay way.
            properties.put("money", Integer.parseInt(params.getMoney()));
            properties.put("productid", params.getProductId());
            properties.put("order_id", params.getOrderId());

            TDAnalytics.track("sdk_recharge_start", properties);
            ZYLogUtils.i("数数开始支付上报：" + properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 数数结束支付上报
     *
     * @param result
     * @param msg
     * @param orderid
     * @param thirdpaywy
     */
    public void shushuEndPay(PayParams params, String result, String orderid, String msg, String thirdpaywy) {
        if (TextUtils.isEmpty(getMeta("shushu_appid"))) {
            Log.i("zy_sdk", "当前游戏的manifest下没有数数配置");
            return;
        }
        try {
            org.json.JSONObject properties = new org.json.JSONObject();
            properties.put("state", result);
            properties.put("sdk_order_id", orderid);
            properties.put("msg", msg);
            properties.put("sdk_userid", mUserid);
            properties.put("third_pay_way", thirdpaywy);

            properties.put("role_id", params.getRoleId());
            properties.put("server_id", params.getZoneId());
            // The money value again goes through parseInt, so it needs the same whole-number
            // string.
            properties.put("money", Integer.parseInt(params.getMoney()));
            properties.put("productid", params.getProductId());
            properties.put("order_id", params.getOrderId());

            TDAnalytics.track("sdk_recharge_result", properties);
            ZYLogUtils.i("数数结束支付上报：" + properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 数数通用上报
     *
     * @param type   事件名称
     * @param msg    不含公共属性上报内容 事件key值参考渠道上报模板
     */
    public void shushuReport(String type, String msg) {
        if (TextUtils.isEmpty(getMeta("shushu_appid"))) {
            Log.i("zy_sdk", "当前游戏的manifest下没有数数配置");
            return;
        }
        try {
            // msg must be a JSON object string. Text that does not parse is printed, and nothing
            // is tracked.
            org.json.JSONObject properties = new org.json.JSONObject(msg);
            //调用这个 之后 后面的事件 会被关联上 account_id
            if (properties.has("account_id")) {
                // Logging in with account_id ties this event and every later one to that account.
                // The key also stays in the tracked properties.
                TDAnalytics.login(properties.getString("account_id"));
            }
            TDAnalytics.track(type, properties);
            ZYLogUtils.i("数数" + type + "事件上报：" + properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ZhuyueSDK() {
    }


    /**
     * 数数获取预置属性
     */
    public TDPresetProperties getPresetProperties() {
        // Passes the analytics library's preset properties straight through.
        return TDAnalytics.getPresetProperties();
    }

    /**
     * 数数获取访客ID
     */
    public String getDistinctId() {
        // Passes the analytics library's distinct id straight through.
        return TDAnalytics.getDistinctId();
    }

    /**
     * 清理用户信息
     */
    public boolean clearUserInfo() {
        // Blanks the stored id, refresh and pay tokens and the user numbers. VERIFYTOKEN, the
        // cached IP and mUserid are left as they are. The method always returns true.
        ZYLogUtils.i("clearUserInfo");
        ZYSPUtils.putString(context, ZYSPUtils.IDTOKEN, "");
        ZYSPUtils.putString(context, ZYSPUtils.REFRESHTOKEN, "");
        ZYSPUtils.putString(context, ZYSPUtils.PAYTOKEN, "");

        ZYSPUtils.putString(context, ZYSPUtils.USERNUMBER, "");
        ZYSPUtils.putString(context, ZYSPUtils.USERNUMBERREAL, "");
        return true;
    }


    /**
     * 获取当前用户Id
     */
    public String getmUserid() {
        return mUserid;
    }

    //***************************渠道实名*************************


    /*** 获取微信绑定码
     * @param zoneId 区组id
     * @param roleId 角色id
     * @param ext    透传参数
     */
    public void getWeChatBindCode(String zoneId, String roleId, String ext, WeChatBindCodeBack weChatBindCodeBack) {
        Map<String, String> params = new HashMap<>();
        // Sends the verify token saved by channeLogin. Before any login it sends "".
        params.put("gametoken", ZYSPUtils.getString(context, ZYSPUtils.VERIFYTOKEN, ""));
        params.put("zoneid", zoneId);
        params.put("roleid", roleId);
        params.put("ext", ext);

        ZYHttpKit.jsonPost(context, "https://game.sdkvendor.example/game/get_wechat_bind_code", params, new ZYHttpCallback() {
            @Override
            public void successFul(String json) {
                if (json != null) {
                    JSONObject response = JSONObject.parseObject(json);
                    if (response == null) {
                        ZYLogUtils.e("Invalid response format");
                        return;
                    }
                    // The bind code is the "data" string. When data is null, no callback fires.
                    String code = response.getString("data");
                    if (code != null) {
                        weChatBindCodeBack.success(code);
                    }
                }
            }

            @Override
            public void failFul(int code, String msg) {
                //10：gamecode解析失败20：游戏配置异常 30:区组id和角色id为空 40:获取微信绑定码失败
                if (code == 10) {
                    weChatBindCodeBack.failure(10, "gamecode解析失败");
                } else if (code == 20) {
                    weChatBindCodeBack.failure(20, "游戏配置异常");
                } else if (code == 30) {
                    weChatBindCodeBack.failure(30, "区组id和角色id为空");
                } else if (code == 40) {
                    weChatBindCodeBack.failure(40, "获取微信绑定码失败");
                }

            }
        });
    }

    /**
     * 查询微信是否已经绑定
     */
    public void getWeChatBindStatus(String zoneId, String roleId, WeChatIsBondBack weChatIsBondBack) {
        Map<String, String> params = new HashMap<>();
        params.put("game", ZYGameCenter.getInstance().getmGameCode());
        params.put("channel", getPropertiesValue("ZY_CHANNEL_ID"));
        // mUserid is null before a successful login, and it is put into the form as it is.
        params.put("userid", mUserid);
        params.put("zoneid", zoneId);
        params.put("roleid", roleId);

        ZYHttpKit.jsonPost(context, "https://webapi.sdkvendor.example/webapi/sdk_wxbind_check.php", params, new ZYHttpCallback() {
            @Override
            public void successFul(String json) {
                if (json != null) {
                    JSONObject response = JSONObject.parseObject(json);
                    if (response == null) {
                        ZYLogUtils.e("Invalid response format");
                        return;
                    }

                    JSONObject data = response.getJSONObject("data");
                    // bind 1 reports 1, and any other value reports 0. A failed request also
                    // reports 0, so 0 means either not bound or unknown.
                    int bind = data.getInteger("bind");
                    if (bind == 1) {
                        weChatIsBondBack.bindStatus(1);
                    } else {
                        weChatIsBondBack.bindStatus(0);
                    }
                }
            }

            @Override
            public void failFul(int code, String msg) {
                weChatIsBondBack.bindStatus(0);
            }
        });
    }


    //***************************渠道广告*************************
    private void initAndLoadAds() {
        // Ads are skipped when the manifest has no ads_appid. playAds repeats this check.
        if (TextUtils.isEmpty(getMeta("ads_appid"))) {
            Log.i("zy_sdk", "当前游戏的manifest下没有广告配置");
            return;
        }
        //初始化广告SDK，AppID和AppKey取自manifest
        ATSDK.init(context, getMeta("ads_appid"), getMeta("ads_appkey"));
        ATSDK.start();

        // The ad is created and loaded only once, so calling init again does not replace an ad
        // that is already loading.
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(context, getMeta("ads_placementId"));
            mRewardVideoAd.load();
        }
    }

    //仅支持 rewared
    public void playAds(String adType, ADListener adListener, String ext) {
        if (TextUtils.isEmpty(getMeta("ads_appid"))) {
            Log.i("zy_sdk", "当前游戏的manifest下没有广告配置");
            return;
        }
        // Only the exact string "rewared" is accepted. Any other type shows a toast and returns.
        if (!adType.equals("rewared")) {
            ZYToastUtils.showToast(context, "当前仅支持激励广告");
            return;
        }
        mAdListener = adListener;
        // Covers the case where initAndLoadAds never created the ad; a load started here is rarely
        // ready by the isAdReady check below.
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(context, getMeta("ads_placementId"));
            mRewardVideoAd.load();
        }
        // The listener is replaced on every call. The callbacks capture this call's ext, so the
        // game always gets the ext of the latest playAds.
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                ZYLogUtils.i("onRewardedVideoAdLoaded");
                JSONObject js = new JSONObject();
                // Status codes sent to the game: 1 reward granted, 2 clicked, 3 loaded, 4 load
                // failed, 5 playback started, 6 playback finished, 7 playback error, 8 closed.
                js.put("status", 3);
                js.put("message", "广告加载完成");
                js.put("ext", ext);
                mAdListener.onAdBack(js.toJSONString());
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.i("zy_sdk", "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                JSONObject js = new JSONObject();
                js.put("status", 4);
                js.put("message", "广告加载失败:" + adError.getFullErrorInfo());
                js.put("ext", ext);
                mAdListener.onAdBack(js.toJSONString());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                ZYLogUtils.i("onRewardedVideoAdPlayStart");
                //重新加载视频广告
                mRewardVideoAd.load();
                JSONObject js = new JSONObject();
                js.put("status", 5);
                js.put("message", "广告开始播放");
                js.put("ext", ext);
                mAdListener.onAdBack(js.toJSONString());
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
                ZYLogUtils.i("onRewardedVideoAdPlayEnd");
                JSONObject js = new JSONObject();
                js.put("status", 6);
                js.put("message", "广告播放完成");
                js.put("ext", ext);
                mAdListener.onAdBack(js.toJSONString());
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
                Log.i("zy_sdk", "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                JSONObject js = new JSONObject();
                js.put("status", 7);
                js.put("message", "广告播放异常：" + adError.getFullErrorInfo());
                js.put("ext", ext);
                mAdListener.onAdBack(js.toJSONString());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                ZYLogUtils.i("onRewardedVideoAdClosed");
                JSONObject js = new JSONObject();
                js.put("status", 8);
                js.put("message", "广告关闭");
                js.put("ext", ext);
                mAdListener.onAdBack(js.toJSONString());
            }

            @Override
            public void onReward(ATAdInfo adInfo) {
                ZYLogUtils.i("onReward");
                JSONObject js = new JSONObject();
                js.put("status", 1);
                js.put("message", "广告播放完成，下发奖励");
                js.put("ext", ext);
                mAdListener.onAdBack(js.toJSONString());
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                ZYLogUtils.i("onRewardedVideoAdPlayClicked");
                JSONObject js = new JSONObject();
                js.put("status", 2);
                js.put("message", "广告被点击");
                js.put("ext", ext);
                mAdListener.onAdBack(js.toJSONString());
            }
        });

        // If no ad is ready, nothing is shown by this call, but load events that arrive later
        // still reach the listener just set.
        if (mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(context, getMeta("ads_placementId"));
        }
    }


    //***************************渠道广告*************************

    public int getExitGameFlag() {
        // With a channel service present, the result is ZY_EXIT_GAME from the channel config
        // parsed as an int; without one it is 1.
        if (channelService != null) {
            return Integer.parseInt(getPropertiesValue("ZY_EXIT_GAME"));
        }
        return 1;
    }


}
