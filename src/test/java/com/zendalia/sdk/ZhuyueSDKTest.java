/*
 * Drives the SDK singleton under Robolectric the way a game would. Each test builds the main
 * activity with a fixed ANDROID_ID and calls initSDK with a callback that records its answers. The
 * tests then check what the SDK saved in its preferences, which analytics events it tracked, which
 * activities it started and what its callbacks returned. Asynchronous answers are waited for with
 * TestSupport.await, and delayed main-thread work runs by advancing the main looper's clock. The
 * analytics checks read only the most recent tracked event, so each assertion follows the call
 * that should produce it.
 */
package com.zendalia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import cn.thinkingdata.analytics.TDAnalytics;

import com.alibaba.fastjson.JSON;
import com.zendalia.EW_MainActivity;
import com.zendalia.TestSupport;
import com.zendalia.chal_zhuyue.utils.ZYSPUtils;
import com.zendalia.chal_zhuyue.webview.ZYWebViewAct;
import com.zendalia.service.IZhuYueCallback;
import com.zendalia.service.WeChatBindCodeBack;
import com.zendalia.service.entity.PayParams;
import com.zendalia.utils.DeviceUtils;

import oaid.supplier.OaidSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** ZhuyueSDK called the way a game calls it, after initSDK on an activity. */
@RunWith(RobolectricTestRunner.class)
public class ZhuyueSDKTest {

    /**
     * One singleton shared by every test in the class; each test calls initSDK on it again with a
     * fresh activity.
     */
    private final ZhuyueSDK sdk = ZhuyueSDK.getInstance();
    /**
     * Each initCallback message in arrival order; the first is parsed as JSON and its code is
     * checked (1 with a network, 0 without).
     */
    private final List<String> inits = new ArrayList<>();
    /**
     * Each loginCallBack is stored as status|uid|token, so one string can be split on the bar to
     * check all three values.
     */
    private final List<String> logins = new ArrayList<>();

    private Activity activity() {
        Application app = RuntimeEnvironment.getApplication();
        // ANDROID_ID is written before the activity is built, so any device-id read during setup
        // and init sees this fixed value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        return Robolectric.buildActivity(EW_MainActivity.class).setup().get();
    }

    private Activity init(Activity a) {
        // demo_game is the game code initSDK is expected to save under GAMECODE; only the init and
        // login answers are recorded, and the other callbacks do nothing.
        sdk.initSDK(a, "demo_game", new IZhuYueCallback() {
            public void initCallback(String message) { inits.add(message); }
            public void loginCallBack(int status, String uid, String token) { logins.add(status + "|" + uid + "|" + token); }
            public void loginOutCallBack(String message) { }
            public void payCallBack(String message) { }
            public void quitCallBack(String message) { }
            public void closeLogin() { }
        });
        return a;
    }

    /**
     * Advances the main looper's clock by the given number of seconds and runs every task due
     * within that time; the SDK's delayed super-property and activation steps need this.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Fails unless the most recent tracked event has this #event_name, then returns it so the
     * caller can check its properties; earlier events cannot be reached this way.
     */
    private static JSONObject event(String name) {
        JSONObject e = TDAnalytics.getLastEvent();
        assertEquals(name, e.optString("#event_name"));
        return e;
    }

    private static String ipOf(Activity a) {
        // A one-element array lets the lambda store the answer, since a lambda may only capture
        // effectively final locals; null means no answer yet, which is what the wait checks.
        String[] ip = {null};
        ZhuyueSDK.getInstance().getIpAddressAsync(a, v -> ip[0] = v);
        TestSupport.await(() -> ip[0] != null);
        return ip[0];
    }

    /**
     * Follows initSDK end to end: first the synchronous answer and saved values, then the IP and
     * server time saved by asynchronous work, then the delayed activation.
     */
    @Test
    public void initSavesGameCodeOaidIpAndTimeThenActivatesOnceWithSuperProperties() {
        Activity a = init(activity());
        // Code 1 is the success answer; the no-network test expects 0.
        assertEquals(1, JSON.parseObject(inits.get(0)).getIntValue("code"));
        assertEquals("demo_game", ZYSPUtils.getString(a, ZYSPUtils.GAMECODE, null));
        String oaid = DeviceUtils.getOAID(a);
        assertFalse(oaid.isEmpty());
        // The saved OAID must equal the supplier's value, and the DeviceUtils value checked above
        // is non-empty, so the activation event can be compared against it.
        assertEquals(OaidSupplier.getOAID(a), ZYSPUtils.getString(a, ZYSPUtils.DEVICE_OAID, null));

        // The local IP is saved asynchronously, so the test waits for a non-empty value before
        // reading it and the server time.
        TestSupport.await(() -> !ZYSPUtils.getString(a, ZYSPUtils.LOCALIP, "").isEmpty());
        assertEquals("127.0.0.1", ZYSPUtils.getString(a, ZYSPUtils.LOCALIP, ""));
        long serverTime = ZYSPUtils.getLong(a, ZYSPUtils.CURRENTIME, 0);
        // The saved server time is in seconds, so the local clock is divided by 1000; the two may
        // differ by under a minute, so a 30-second gap passes and a 90-second gap fails.
        assertTrue(Math.abs(serverTime - System.currentTimeMillis() / 1000) < 60);

        idle(5); // super properties after 2 s, activation after 4 s
        // Activation is recorded as a preference flag as well as tracked as the sdk_active event.
        assertTrue(ZYSPUtils.getBoolean(a, ZYSPUtils.LOGMONITOR_ACVATIVE, false));
        JSONObject active = event("sdk_active");
        // Channel and media match the configuration values that getPropertiesValue returns in
        // configQueriesAndClearUserInfo.
        assertEquals("110010", active.optString("channel"));
        assertEquals("888888", active.optString("media"));
        assertEquals(oaid, active.optString("oaid"));
        // The event's #ip is the local IP saved during init.
        assertEquals("127.0.0.1", active.optString("#ip"));

        // a later ipme sends no second activation
        sdk.shushuReport("marker", "{}");
        ipOf(a);
        idle(5);
        // marker was tracked just before the lookup; if a second sdk_active had been sent in the
        // next five seconds, it would now be the last event and this check would fail.
        event("marker");
    }

    @Test
    public void initWithoutNetworkAnswersCode0AndSavesNothing() {
        Activity a = activity();
        // With no active network info the SDK sees no connection, and it must not save the game
        // code.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        init(a);
        assertEquals(0, JSON.parseObject(inits.get(0)).getIntValue("code"));
        assertNull(ZYSPUtils.getString(a, ZYSPUtils.GAMECODE, null));
    }

    /**
     * Each report is checked right after its call because only the latest event is visible. The
     * second half removes the analytics app id from the manifest meta-data and expects every
     * report to be dropped.
     */
    @Test
    public void analyticsReportsAreTrackedAndSkippedWithoutShushuAppid() {
        Activity a = init(activity());
        PayParams p = new PayParams();
        p.setRoleId("r1");
        p.setZoneId("z1");
        p.setMoney("600");
        p.setProductId("gem60");
        p.setOrderId("cp1");

        // The account_id in these properties is what the login-start event then carries as
        // #account_id.
        sdk.shushuReport("game_level", "{\"account_id\":\"acc7\",\"level\":3}");
        assertEquals(3, event("game_level").optInt("level"));
        sdk.shushuStartLogin("phone");
        assertEquals("acc7", event("sdk_login_start").optString("#account_id"));
        sdk.shushuLoginResult("success");
        assertEquals("success", event("sdk_login_verify").optString("state"));
        sdk.shushuRegisterReport();
        event("sdk_register");
        sdk.shushuNewOrder(p, "success", "o1", "ok");
        JSONObject order = event("sdk_recharge_order_create");
        // Money is set as the string 600 and tracked as a number.
        assertEquals(600, order.optInt("money"));
        // the SDK user when one is signed in, else the account the game logged in
        assertEquals(order.optString("sdk_userid", "acc7"), order.optString("#account_id"));
        sdk.shushuStartPay(p, "success", "o1", "ok", "wx");
        assertEquals("wx", event("sdk_recharge_start").optString("third_pay_way"));
        sdk.shushuEndPay(p, "fail", "o1", "ok", "wx");
        JSONObject end = event("sdk_recharge_result");
        assertEquals("fail", end.optString("state"));
        assertEquals("gem60", end.optString("productid"));
        // The preset bundle id is the app's package name.
        assertEquals(a.getPackageName(), sdk.getPresetProperties().getBundleId());
        assertEquals(end.optString("#distinct_id"), sdk.getDistinctId());

        Application app = RuntimeEnvironment.getApplication();
        // Removing the key from the package's live meta-data makes getMeta return an empty string,
        // as checked next; after that, no report call may track anything.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("shushu_appid");
        assertEquals("", sdk.getMeta("shushu_appid"));
        sdk.shushuReport("game_level", "{\"level\":4}");
        sdk.shushuStartLogin("phone");
        sdk.shushuLoginResult("fail");
        sdk.shushuRegisterReport();
        sdk.shushuNewOrder(p, "success", "o2", "ok");
        sdk.shushuStartPay(p, "success", "o2", "ok", "wx");
        sdk.shushuEndPay(p, "success", "o2", "ok", "wx");
        // assertSame passes only if the last event is still the exact object returned for
        // sdk_recharge_result, so none of the seven calls above tracked anything.
        assertSame(end, TDAnalytics.getLastEvent());
    }

    /**
     * The ad type string rewared is passed exactly as written. One call yields five callbacks,
     * each a JSON object with a status and the ext passed in.
     */
    @Test
    public void rewardedAdReportsStatusesInOrderAndOtherTypesToast() {
        init(activity());
        List<com.alibaba.fastjson.JSONObject> backs = new ArrayList<>();
        sdk.playAds("rewared", m -> backs.add(JSON.parseObject(m)), "reward_1");
        List<Integer> statuses = new ArrayList<>();
        for (com.alibaba.fastjson.JSONObject b : backs) {
            statuses.add(b.getIntValue("status"));
            assertEquals("reward_1", b.getString("ext"));
        }
        // Statuses must arrive in exactly this order: 3, 5, 1, 6 and then 8.
        assertEquals(Arrays.asList(3, 5, 1, 6, 8), statuses);

        // Any other ad type only shows a toast and calls nothing back, so the list stays at five
        // entries.
        sdk.playAds("banner", m -> backs.add(JSON.parseObject(m)), "x");
        assertEquals("当前仅支持激励广告", ShadowToast.getTextOfLatestToast());
        assertEquals(5, backs.size());
    }

    /**
     * Logs in through the channel service first, then sends two bind-code requests and one status
     * query, and waits for all three answers.
     */
    @Test
    public void weChatBindCodeAfterChannelLoginAndBindStatus() {
        Activity a = init(activity());
        sdk.getService().login(a);
        TestSupport.await(() -> !logins.isEmpty());
        String[] login = logins.get(0).split("\\|");
        // Status 1 is a successful login; the token part must equal the value saved as
        // VERIFYTOKEN.
        assertEquals("1", login[0]);
        assertEquals(login[2], ZYSPUtils.getString(a, ZYSPUtils.VERIFYTOKEN, ""));

        List<String> got = new ArrayList<>();
        WeChatBindCodeBack back = new WeChatBindCodeBack() {
            public void success(String code) { got.add("ok:" + code); }
            public void failure(int code, String msg) { got.add(code + ":" + msg); }
        };
        // -1 means no answer yet; the status callback is expected to return 0.
        int[] bound = {-1};
        sdk.getWeChatBindCode("z1", "r1", "ext", back);
        // Empty zone and role ids fail with code 30 and the message checked below.
        sdk.getWeChatBindCode("", "", "ext", back);
        sdk.getWeChatBindStatus("z1", "r1", s -> bound[0] = s);
        TestSupport.await(() -> got.size() == 2 && bound[0] != -1);
        // The answers may arrive in either order, so each is looked for in the list rather than by
        // position; a successful code is six upper-case letters or digits.
        assertTrue(got.toString(), got.stream().anyMatch(s -> s.matches("ok:[A-Z0-9]{6}")));
        assertTrue(got.contains("30:区组id和角色id为空"));
        assertEquals(0, bound[0]);
    }

    /**
     * Once getIpAddressAsync has answered, both sync readers return the same address.
     */
    @Test
    public void ipAsyncAnswersAndIsSavedForTheSyncReads() {
        Activity a = init(activity());
        assertEquals("127.0.0.1", ipOf(a));
        assertEquals("127.0.0.1", sdk.getIpAddressSync());
        assertEquals("127.0.0.1", sdk.getIpAddressSync_());
    }

    /**
     * Both pages open ZYWebViewAct with the address in the webUrl extra; the privacy page's
     * address is only checked to start with https.
     */
    @Test
    public void webPagesOpenZYWebViewAct() {
        Activity a = init(activity());
        sdk.showWebview("https://static.sdkvendor.example/help.html");
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals(ZYWebViewAct.class.getName(), help.getComponent().getClassName());
        assertEquals("https://static.sdkvendor.example/help.html", help.getStringExtra("webUrl"));
        sdk.goPrivacyAgreement();
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(ZYWebViewAct.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("webUrl").startsWith("https://"));
    }

    @Test
    public void marketJumpsStartViewIntentsThatADeviceCanResolve() {
        Activity a = init(activity());
        // a device with a store app answering each scheme; unresolvable intents then throw
        ComponentName store = new ComponentName("com.example.store", "com.example.store.Details");
        // One filter answers VIEW intents with the default category for all three schemes.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : new String[] {"market", "taptap", "hykb"}) {
            filter.addDataScheme(scheme);
        }
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(store, filter);
        // With activity checking on, starting an intent that no activity resolves throws, so each
        // jump below also proves that the store filter matches its scheme.
        shadowOf(a.getApplication()).checkActivities(true);

        sdk.goToAppMarket();
        Intent market = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.lanlavo.pakogo", market.getDataString());
        sdk.goToTapMarket();
        assertEquals("taptap://taptap.com/app?tab_name=review&app_id=10003",
                shadowOf(a).getNextStartedActivity().getDataString());
        // The second argument becomes gameId in the link, so 42 gives gameId=42.
        sdk.goToKBMarket(1, 42);
        assertEquals("hykb://openTopic?type=gamedetail&gameId=42",
                shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void configQueriesAndClearUserInfo() {
        Activity a = init(activity());
        // These keys return the same channel and media values that the activation event carried.
        assertEquals("888888", sdk.getPropertiesValue("ZY_MEDIA_ID"));
        assertEquals("110010", sdk.getPropertiesValue("ZY_CHANNEL_ID"));
        // An unknown key gives null, not an empty string.
        assertNull(sdk.getPropertiesValue("NO_SUCH_KEY"));
        // getExitGameFlag returns 1 with this configuration.
        assertEquals(1, sdk.getExitGameFlag());

        for (String key : new String[] {ZYSPUtils.IDTOKEN, ZYSPUtils.REFRESHTOKEN, ZYSPUtils.PAYTOKEN,
                ZYSPUtils.USERNUMBER, ZYSPUtils.USERNUMBERREAL}) {
            ZYSPUtils.putString(a, key, "saved");
        }
        assertTrue(sdk.clearUserInfo());
        for (String key : new String[] {ZYSPUtils.IDTOKEN, ZYSPUtils.REFRESHTOKEN, ZYSPUtils.PAYTOKEN,
                ZYSPUtils.USERNUMBER, ZYSPUtils.USERNUMBERREAL}) {
            // The default passed is null, so reading an empty string proves each key was
            // overwritten with an empty value rather than removed.
            assertEquals(key, "", ZYSPUtils.getString(a, key, null));
        }
    }
}
