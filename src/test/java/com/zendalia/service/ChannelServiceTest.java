/*
 * Tests the channel service that ZhuyueSDK exposes, by pressing the main activity's buttons and
 * calling the service's methods under Robolectric. A Game callback keeps the latest login, pay and
 * logout answers; the tests wait for these or read them after advancing the main looper. Payment
 * tests read the last order the channel SDK manager received and the pay log line, and role
 * reports read its last game info. Permission and share tests follow a request through its dialog
 * or chooser to the result that is passed back through the service.
 */
package com.zendalia.service;

import static com.zendalia.TestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.PopupWindow;

import cn.ewan.supersdk.openapi.GameInfo;
import cn.ewan.supersdk.openapi.OrderInfo;
import cn.ewan.supersdk.openapi.SDKManager;

import com.sdk.chal_ewan.R;
import com.zendalia.EW_MainActivity;
import com.zendalia.chal_zhuyue.utils.ZYSPUtils;
import com.zendalia.chal_zhuyue.widget.PermissionDialog;
import com.zendalia.plugin.PluginEnum;
import com.zendalia.sdk.ZhuyueSDK;
import com.zendalia.service.entity.BLSPUtils;
import com.zendalia.service.entity.CreateRoleParams;
import com.zendalia.service.entity.InitPopWindow;
import com.zendalia.service.entity.LevelUpParams;
import com.zendalia.service.entity.LoginParams;
import com.zendalia.service.entity.PayParams;
import com.zendalia.service.entity.QuitPopupWindow;
import com.zendalia.service.entity.ShareParams;
import com.zendalia.utils.CustomPermissionUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChannelServiceTest {

    /** The game: keeps the latest result of each callback. */
    private static class Game implements IZhuYueCallback {
        /**
         * Null until the first login answer, which is how the tests wait for it; uid and token
         * hold the values from that same answer.
         */
        Integer loginStatus;
        /**
         * pay and logout hold the raw JSON strings from the last pay and logout answers, and are
         * null before any.
         */
        String uid, token, pay, logout;

        public void initCallback(String message) {
        }

        public void loginCallBack(int status, String uid, String token) {
            loginStatus = status;
            this.uid = uid;
            this.token = token;
        }

        public void closeLogin() {
        }

        public void quitCallBack(String message) {
        }

        public void payCallBack(String message) {
            pay = message;
        }

        public void loginOutCallBack(String message) {
            logout = message;
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test starts with a Game whose fields are
     * all null.
     */
    private final Game game = new Game();

    /**
     * Builds and starts the main activity, then initializes the SDK on it with the given game code
     * and this test's Game; an empty code is used where the login is expected to fail.
     */
    private EW_MainActivity startSdk(String gameCode) {
        EW_MainActivity activity = Robolectric.buildActivity(EW_MainActivity.class).setup().get();
        ZhuyueSDK.getInstance().initSDK(activity, gameCode, game);
        return activity;
    }

    private static IChannelService service() {
        return ZhuyueSDK.getInstance().getService();
    }

    /**
     * Money is a whole-number string in hundredths: 1999 reaches the channel as 19.99, and a
     * decimal such as 19.99 throws NumberFormatException. Only money and the game's order id
     * change between calls.
     */
    private static PayParams payParams(String money, String cpOrderId) {
        PayParams p = new PayParams();
        p.setUserId("u1");
        p.setGame("demo_game");
        p.setChannel("110010");
        p.setZoneId("z1");
        p.setMoney(money);
        p.setCurrency("CNY");
        p.setNotifyUri("notify");
        p.setRoleId("r1");
        p.setRoleName("hero");
        p.setExt("ext");
        p.setProductName("gems");
        p.setProductId("p1");
        p.setOrderId(cpOrderId);
        return p;
    }

    /**
     * Scans every log line for the tag and keeps the text after the prefix from the last matching
     * line, so a later line wins; returns null when no line matches.
     */
    private static String lastLog(String tag, String prefix) {
        String found = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                found = item.msg.substring(prefix.length());
            }
        }
        return found;
    }

    /**
     * The popup most recently shown anywhere in the application, as Robolectric tracks it.
     */
    private static PopupWindow latestPopup() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getLatestPopupWindow();
    }

    /**
     * The pay button and the service's pay method must each produce an order with its own
     * ZY-prefixed id and an answer of status 0.
     */
    @Test
    public void payButtonAndServicePayCreateAnOrderAndReportUnpaid() throws Exception {
        EW_MainActivity activity = startSdk("demo_game");

        // The button's pay answer is visible only as a log line, so the test waits for it and
        // parses the text after the prefix as JSON.
        activity.findViewById(R.id.tv_test3).performClick();
        await(() -> lastLog("zy_sdk", "paycallback:") != null);
        JSONObject screen = new JSONObject(lastLog("zy_sdk", "paycallback:"));
        assertEquals(0, screen.getInt("status"));
        assertTrue(screen.getString("zyOrderId").startsWith("ZY"));
        // The button uses its own fixed game order id.
        assertEquals("zD18dwad4DW", screen.getString("cpOrderId"));

        LoginParams role = new LoginParams();
        role.setRoleLevel("12");
        // The role level reported at login is carried by the order sent to the channel, which is
        // checked at the end.
        service().loginReport(role, game);
        service().pay(payParams("1999", "cp_1999"));
        await(() -> game.pay != null);
        JSONObject result = new JSONObject(game.pay);
        assertEquals(0, result.getInt("status"));
        assertEquals("cp_1999", result.getString("cpOrderId"));
        assertTrue(result.getString("zyOrderId").startsWith("ZY"));
        // Each order gets a new id, so the two answers must differ.
        assertFalse(result.getString("zyOrderId").equals(screen.getString("zyOrderId")));
        OrderInfo order = SDKManager.getInstance().getLastOrderInfo();
        // 1999 hundredths reach the channel as 19.99.
        assertEquals("19.99", order.getAmount());
        assertEquals("12", order.getRoleInfo().getRoleLevel());
    }

    @Test
    public void payWithMoneyThatIsNotAWholeNumberThrowsAndARefusedOrderFails() throws Exception {
        startSdk("demo_game");
        assertThrows(NumberFormatException.class, () -> service().pay(payParams("19.99", "cp_x")));

        // Zero money is refused as an order: the answer still has status 0, but with an empty
        // zyOrderId and the game's order id echoed back.
        service().pay(payParams("0", "cp_0"));
        await(() -> game.pay != null);
        JSONObject result = new JSONObject(game.pay);
        assertEquals(0, result.getInt("status"));
        assertEquals("", result.getString("zyOrderId"));
        assertEquals("cp_0", result.getString("cpOrderId"));
    }

    /**
     * No initSDK is needed here: the quit button works on a plain started activity.
     */
    @Test
    public void quitButtonShowsQuitPopupAndContinueDismissesIt() {
        EW_MainActivity activity = Robolectric.buildActivity(EW_MainActivity.class).setup().get();

        activity.findViewById(R.id.tv_test2).performClick();
        PopupWindow popup = latestPopup();
        assertTrue(popup instanceof QuitPopupWindow);
        assertTrue(popup.isShowing());

        // tv_playagain is the continue button; tapping it must dismiss the popup.
        popup.getContentView().findViewById(R.id.tv_playagain).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void channelInitFailureShowsInitPopupAndContinueRetriesInit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        // Without this app-id entry in the manifest meta-data, the channel's init fails.
        meta.remove("ewan_appid");

        EW_MainActivity activity = Robolectric.buildActivity(EW_MainActivity.class).setup().get();
        // Init runs from posted main-thread work, so the looper is idled before the test looks for
        // the popup.
        shadowOf(Looper.getMainLooper()).idle();
        // The activity's channel service is private, so reflection reads it in order to call login
        // on that same instance.
        Field field = EW_MainActivity.class.getDeclaredField("channelService");
        field.setAccessible(true);
        ChannelService channel = (ChannelService) field.get(activity);
        PopupWindow popup = latestPopup();
        assertTrue(popup instanceof InitPopWindow);
        assertTrue(popup.isShowing());
        channel.login(activity);
        // Login before a successful init must not show a toast.
        assertNull("no login before init succeeded", ShadowToast.getTextOfLatestToast());

        // continue runs the init again; it fails again here, so a new popup shows
        popup.getContentView().findViewById(R.id.tv_playagain).performClick();
        assertFalse(popup.isShowing());
        // Idling runs the retried init, which fails the same way.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(latestPopup() instanceof InitPopWindow);
        // A new popup object is shown; the dismissed one is not reused.
        assertTrue(latestPopup() != popup && latestPopup().isShowing());
    }

    @Test
    public void channelLoginVerifiesOnServerAndSavesTokens() {
        EW_MainActivity activity = startSdk("demo_game");

        service().login(activity);
        await(() -> game.loginStatus != null);
        // Status 1 with a non-empty uid and token means the login was accepted; the token is saved
        // as VERIFYTOKEN and the uid becomes the SDK's user id.
        assertEquals(1, (int) game.loginStatus);
        assertFalse(game.uid.isEmpty());
        assertFalse(game.token.isEmpty());
        assertEquals(game.token, ZYSPUtils.getString(activity, ZYSPUtils.VERIFYTOKEN, ""));
        assertEquals(game.uid, ZhuyueSDK.getInstance().getmUserid());
        // createOrder reads the pay token that channeLogin saved, under the channel side's name.
        assertFalse(BLSPUtils.getString(activity, BLSPUtils.PAYTOKEN, "").isEmpty());
    }

    @Test
    public void channelLoginCancelFailureAndServerErrorReachTheGame() {
        // An empty game code makes the login verification fail in this test.
        EW_MainActivity activity = startSdk("");

        // loginCallBack passes its status straight to the game, so 0 and 2 arrive unchanged.
        ZhuyueSDK.getInstance().loginCallBack(0, "", "");
        assertEquals(0, (int) game.loginStatus);
        ZhuyueSDK.getInstance().loginCallBack(2, "", "");
        assertEquals(2, (int) game.loginStatus);

        // Reset so the wait below sees only the answer from this login.
        game.loginStatus = null;
        service().login(activity);
        await(() -> game.loginStatus != null);
        assertEquals(2, (int) game.loginStatus);
        assertEquals("", game.uid);
        // The failure also shows the setting-failed toast and saves no pay token.
        assertEquals(activity.getString(peltetix.gamesdk.R.string.zy_game_setting_failed),
                ShadowToast.getTextOfLatestToast());
        assertTrue(BLSPUtils.getString(activity, BLSPUtils.PAYTOKEN, "").isEmpty());
    }

    @Test
    public void logoutAnswersSuccessOneSecondLater() {
        EW_MainActivity activity = startSdk("demo_game");

        // logout returns true at once, and the game's logout callback arrives one second later.
        assertTrue(service().logout(activity));
        // 999 ms is one short of the delay, so nothing has arrived yet; the next millisecond
        // delivers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(game.logout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("{\"code\":1,\"msg\":\"success\"}", game.logout);
    }

    @Test
    public void roleReportsReachTheChannelWithTheirEventTypes() {
        startSdk("demo_game");
        LoginParams login = new LoginParams();
        CreateRoleParams create = new CreateRoleParams();
        LevelUpParams levelUp = new LevelUpParams();
        LoginParams exit = new LoginParams();
        LoginParams[] all = {login, create, levelUp, exit};
        for (int i = 0; i < all.length; i++) {
            all[i].setZoneId("zone" + i);
            all[i].setZoneName("Zone " + i);
            all[i].setRoleId("role" + i);
            all[i].setRoleName("name" + i);
            // Each params object gets distinct values (index 2 gets zone2, role2, name2 and level
            // 12), so a report that carries the wrong object fails.
            all[i].setRoleLevel("" + (10 + i));
        }

        // Event types are 1 for login, 2 for create role, 3 for level up and 4 for exit; each is
        // checked right after its call because only the last game info is kept.
        service().loginReport(login, game);
        assertReported(1, login);
        service().createRoleReport(create, game);
        assertReported(2, create);
        service().levelUpReport(levelUp, game);
        assertReported(3, levelUp);
        service().exitReport(exit, game);
        assertReported(4, exit);
    }

    /**
     * Compares the channel's last game info with the params: the zone id maps to the server id,
     * and role id, name and level map one to one.
     */
    private static void assertReported(int eventType, LoginParams params) {
        GameInfo info = SDKManager.getInstance().getLastGameInfo();
        assertEquals(eventType, info.getEventType());
        assertEquals(params.getZoneId(), info.getRoleInfo().getServerId());
        assertEquals(params.getRoleId(), info.getRoleInfo().getRoleId());
        assertEquals(params.getRoleName(), info.getRoleInfo().getRoleName());
        assertEquals(params.getRoleLevel(), info.getRoleInfo().getRoleLevel());
    }

    /** Keeps the permission outcome. */
    private static class Outcome implements CustomPermissionUtil.PermissionCallback {
        /**
         * Stays null until a callback runs; the tests use null to prove that no answer was given.
         */
        String result;

        public void onPermissionGranted() {
            result = "granted";
        }

        public void onPermissionDenied() {
            result = "denied";
        }
    }

    /**
     * A request first shows the app's own PermissionDialog with the reason; the system is asked
     * only after the user agrees.
     */
    private static PermissionDialog requestCamera(Activity activity, Outcome outcome) {
        CustomPermissionUtil.requestPermission(activity, Manifest.permission.CAMERA, "camera for scans", outcome);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog);
        assertTrue(dialog.isShowing());
        return (PermissionDialog) dialog;
    }

    @Test
    public void lifecycleAndPermissionResultsAreForwarded() {
        EW_MainActivity activity = startSdk("demo_game");
        // Lifecycle calls reach the channel, which logs onResume under the ChannelStub tag.
        service().onResume(activity);
        assertTrue(ShadowLog.getLogsForTag("ChannelStub").stream().anyMatch(l -> l.msg.equals("onResume")));

        Outcome outcome = new Outcome();
        PermissionDialog dialog = requestCamera(activity, outcome);
        // tv_sure agrees: the dialog closes and the system is asked for the permission with the
        // util's request code.
        dialog.findViewById(peltetix.gamesdk.R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(CustomPermissionUtil.PERMISSION_REQUEST_CODE, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        // The system's result is passed back through the service, which hands it to the pending
        // callback.
        service().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("granted", outcome.result);
    }

    @Test
    public void permissionDenialsAndOtherRequestCodes() {
        EW_MainActivity activity = startSdk("demo_game");
        String[] camera = {Manifest.permission.CAMERA};

        Outcome refused = new Outcome();
        // tv_refuse answers denied straight away and never asks the system.
        requestCamera(activity, refused).findViewById(peltetix.gamesdk.R.id.tv_refuse).performClick();
        assertEquals("denied", refused.result);
        assertNull("the system was not asked", shadowOf(activity).getLastRequestedPermission());

        Outcome outcome = new Outcome();
        requestCamera(activity, outcome).findViewById(peltetix.gamesdk.R.id.tv_sure).performClick();
        // Request code 7 is not the permission code, so the pending callback gets no answer.
        service().onRequestPermissionsResult(7, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull("another request code is not ours", outcome.result);
        // Code 100 is handled as the permission code, and one denied result makes the answer
        // denied.
        service().onRequestPermissionsResult(100, camera, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("denied", outcome.result);

        Outcome partly = new Outcome();
        requestCamera(activity, partly).findViewById(peltetix.gamesdk.R.id.tv_sure).performClick();
        // Granted for one permission but denied for the other still answers denied; every result
        // must be granted.
        service().onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("denied", partly.result);
    }

    @Test
    public void shareStartsChooserAndReportsSuccessOnResult() {
        EW_MainActivity activity = startSdk("demo_game");
        // The share plugin is initialized before share is called.
        ZhuyueSDK.getInstance().iniPlugin(PluginEnum.share);
        ShareParams params = new ShareParams();
        params.setTitle("Share the game");
        params.setContent("Come and play");
        int[] status = {0};
        String[] message = {null};

        service().share(1, params, (s, msg) -> {
            status[0] = s;
            message[0] = msg;
        });
        // share starts a chooser for a result with request code 10009, wrapping a send intent
        // whose text is the content.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10009, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Come and play", send.getStringExtra(Intent.EXTRA_TEXT));

        // A result for 10009 with RESULT_OK and no data answers status 1 with the success message.
        service().onActivityResult(10009, Activity.RESULT_OK, null);
        assertEquals(1, status[0]);
        assertEquals("分享成功", message[0]);
    }
}
