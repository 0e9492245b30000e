/*
 * Holds the endpoint addresses and key strings for the SDK's HTTP traffic. Each base host is
 * prefixed with MODE. Each endpoint path is appended to one of these bases: BASEURL for passport
 * actions, BASEURLPAY for payment, GAME and GAME_WEB for game and web API calls, and LOGINMONITOR
 * for monitoring. Changing a base string therefore moves every endpoint built from it.
 */
package com.zendalia.chal_zhuyue.constants;

public class ZYHttpConstants {

    /**
     * MODE is a compile-time constant, and so is every URL string built from it. Java inlines
     * these into calling classes, so any class that reads them must be recompiled after a change,
     * or it keeps the old text.
     */
    private final static String MODE = "";

    // 游戏请求URL
    public static final String GAME = MODE + "https://game.gamesdk.example";

    //登陆监控
    public static final String LOGINMONITOR = MODE + "https://logmonitor.gamesdk.example";
    //注册行为激活
    public static final String LOGINMONITOR_ACVATIVE = LOGINMONITOR + "/logmonitor/activate";

    // WEBAPI请求URL
    public static final String GAME_WEB = MODE + "https://webapi.gamesdk.example/webapi";

    // 登陆请求
    public static final String BASEURL = MODE + "https://ocplatform.gamesdk.example";

    // 登陆请求
    public final static String LOGIN = BASEURL + "/passport/signin";

    //t登陆请求
    public final static String SIGNWITHBIND = BASEURL + "/passport/signin_with_bind";

    // 注册请求
    public static final String REGISTER = BASEURL + "/passport/register";

    // 免密码登陆
    public final static String IPME = BASEURL + "/passport/ipme";


    // 渠道登陆登陆
    public final static String CHANNELLOGIN = BASEURL + "/passport/channel_signin";

    // 微信扫码绑定检测
    public static final String WX_BIND_CHECK = GAME_WEB + "/sdk_wxbind_check.php";

    // 微信扫码绑定获取绑定码
    public static final String WX_BIND_CODE = GAME + "/game/get_wechat_bind_code";

    // 发送手机验证码
    public static final String SMSCODE = BASEURL + "/passport/smscode";

    // 绑定手机号
    public static final String BINDPHONE = BASEURL + "/passport/bindphone";

    // 找回密码
    public final static String PASSWD_RECOVERY = BASEURL + "/passport/passwd_recovery";
    // 绑定账号
    public final static String BINDACCOUNT = BASEURL + "/passport/bind_account";
    // 实名认证
    public final static String BINDIDCARD = BASEURL + "/passport/bindidcard";

    // 复核实名认证
    public final static String RECHECKIDCARD = BASEURL + "/passport/recheck_idcard";

    //刷新token
    public final static String REFRESH_TOKEN = BASEURL + "/passport/refresh_token";

    //支付请求
    public final static String BASEURLPAY = MODE + "https://pay.gamesdk.example";

    // 创建订单
    public final static String CREATEORDER = BASEURLPAY + "/pay/new_order";

    //支付宝支付
    public final static String ALI_PAY = BASEURLPAY + "/pay/alipay";

    //微信支付
    public final static String WX_PAY = BASEURLPAY + "/pay/wxpay";
    //微信app支付
    public final static String WX_PAY_APP = BASEURLPAY + "/pay/wxpay_app";


    //查询H5订单
    public final static String QUERYH5_ORDER = BASEURLPAY + "/pay/query_h5wx_order";

    //取消订单
    public final static String CANCELORDER = BASEURLPAY + "/pay/cancel";

    /**
     * Unlike the URLs, these two keys are neither final nor compile-time constants. Their values
     * are read at run time, and any code can reassign them.
     */
    public static String m_AESKey = "YOUR_AES_KEY";    // 数据加密密钥

    public static String m_SignKey = "YOUR_SIGN_KEY";            // 签名密钥
}
