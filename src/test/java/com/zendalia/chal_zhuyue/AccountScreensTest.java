/*
 * Drives the SDK's sign-in, password, tap-login, user-center, real-name and H5 pay screens through
 * their views under Robolectric, against the platform server. Codes are read from that server's
 * log file. Before each test a fresh EW_MainActivity is set up and initSDK runs. ZYLoginCallback
 * results collect in logins, and the game's pay and logout callbacks collect in game. Screens are
 * opened from the Intents the SDK starts. Replies arrive asynchronously, so every check of a
 * toast, started screen or callback waits through TestSupport.await, and every click first clears
 * the toast record so that an older toast cannot satisfy the wait. Each sign-in uses a random
 * phone, so tests don't share accounts.
 */
package com.zendalia.chal_zhuyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendalia.EW_MainActivity;
import com.zendalia.TestSupport;
import com.zendalia.chal_zhuyue.constants.ZYHttpConstants;
import com.zendalia.chal_zhuyue.linstener.ZYLoginCallback;
import com.zendalia.chal_zhuyue.login.ZYCodeLoginAct;
import com.zendalia.chal_zhuyue.login.ZYInputCodeAct;
import com.zendalia.chal_zhuyue.login.ZYPasWordLoginAct;
import com.zendalia.chal_zhuyue.login.ZYRealnameActivity;
import com.zendalia.chal_zhuyue.login.ZYSetPasWordAct;
import com.zendalia.chal_zhuyue.login.ZYSetPasWordDialog;
import com.zendalia.chal_zhuyue.login.ZYSetPasWordSureDialog;
import com.zendalia.chal_zhuyue.login.ZYUserCenterDialog;
import com.zendalia.chal_zhuyue.login.ZYtimeCountAct;
import com.zendalia.chal_zhuyue.pay.ZYH5PayAct;
import com.zendalia.chal_zhuyue.utils.ZYSPUtils;
import com.zendalia.chal_zhuyue.webview.ZYWebViewAct;
import com.zendalia.sdk.ZhuyueSDK;
import com.zendalia.service.IZhuYueCallback;
import com.zendalia.service.entity.PayParams;
import com.zendalia.service.entity.ZyCustomEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import peltetix.gamesdk.R;

/** The SDK's own account screens, driven by their views against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Each entry has the form number|uid|token. Tests split on the pipe and compare the uid at
     * index 1 and the token at index 2.
     */
    private final List<String> logins = new ArrayList<>();   // ZYLoginCallback: number|uid|token
    /**
     * Entries begin with "pay " or "logout " followed by the message, e.g. logout
     * {"code":1,"msg":"success"}. game.size() counts both kinds together.
     */
    private final List<String> game = new ArrayList<>();     // the game's logout and pay callbacks
    /**
     * Every ZYGameCenter.login call in these tests passes this callback; sign-ins are observed
     * here, not through the game-level loginCallBack.
     */
    private final ZYLoginCallback callback = (n, uid, token) -> logins.add(n + "|" + uid + "|" + token);
    private Activity main;

    @Before
    public void initSdk() {
        // setup() takes the Activity through create, start and resume, so initSDK always receives
        // a live Activity.
        main = Robolectric.buildActivity(EW_MainActivity.class).setup().get();
        // Only payCallBack and loginOutCallBack record anything. The other game callbacks are left
        // empty because logins are tracked through ZYGameCenter's callback.
        ZhuyueSDK.getInstance().initSDK(main, "demo_game", new IZhuYueCallback() {
            public void initCallback(String m) { }
            public void loginCallBack(int s, String uid, String token) { }
            public void closeLogin() { }
            public void quitCallBack(String m) { }
            public void payCallBack(String m) { game.add("pay " + m); }
            public void loginOutCallBack(String m) { game.add("logout " + m); }
        });
    }

    @Test
    public void smsLoginSavesTokensCallsBackAndAsksForRealName() throws Exception {
        // signIn(true) makes the harmless mistake on each screen first, then signs in, and returns
        // the random phone it used.
        String phone = signIn(true);
        String idToken = ZYSPUtils.getString(main, ZYSPUtils.IDTOKEN, "");
        // The number part is the phone, the uid is all digits and the token equals the saved
        // IDTOKEN.
        assertTrue(logins.get(0).matches(phone + "\\|\\d+\\|" + idToken));
        assertEquals(phone, ZYSPUtils.getString(main, ZYSPUtils.USERNUMBER, ""));
        assertFalse(ZYSPUtils.getString(main, ZYSPUtils.REFRESHTOKEN, "").isEmpty());
        assertFalse(ZYSPUtils.getString(main, ZYSPUtils.PAYTOKEN, "").isEmpty());
        // The user that ZYGameCenter holds carries the callback's uid as its sid.
        assertEquals(logins.get(0).split("\\|")[1], ZYGameCenter.getInstance().getmUser().getUserInfo().getSid());
    }

    @Test
    public void savedAccountSignsInAutomaticallyUnlessChangedOrExpired() throws Exception {
        String phone = signIn(false);
        // With a saved account, login opens the countdown screen ZYtimeCountAct instead of the
        // code screen.
        ZYGameCenter.getInstance().login(main, callback);
        ZYtimeCountAct auto = open(ZYtimeCountAct.class);
        // The account is shown masked: the first three and last four digits around four asterisks,
        // so 13812345678 becomes 138****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(auto, R.id.tv_user_account));
        TestSupport.await(() -> logins.size() == 2);    // after the 3 s countdown
        assertTrue(logins.get(1).startsWith(phone + "|") && auto.isFinishing());
        // The automatic sign-in also opens real-name entry, because this account has never bound
        // an ID.
        started(ZYRealnameActivity.class);

        ZYGameCenter.getInstance().login(main, callback);
        // tv_change drops the automatic sign-in and falls back to the code login screen, and no
        // callback is made.
        click(open(ZYtimeCountAct.class), R.id.tv_change);
        started(ZYCodeLoginAct.class);

        // A refresh token the server doesn't know makes the automatic sign-in fail. The expiry
        // toast appears, the code screen opens and logins stays at two entries.
        ZYSPUtils.putString(main, ZYSPUtils.REFRESHTOKEN, "unknown");
        ZYGameCenter.getInstance().login(main, callback);
        open(ZYtimeCountAct.class);
        toast(R.string.zy_local_userinfo_Expired);
        started(ZYCodeLoginAct.class);
        assertEquals(2, logins.size());
    }

    @Test
    public void passwordLoginWorksOnceAPasswordIsSet() {
        String phone = phone();
        ZYPasWordLoginAct screen = passwordScreen();
        // Before any password is set for this number, the server refuses the sign-in.
        passwordSignIn(screen, phone, "abc123");
        toast(R.string.zy_account_or_password_error);

        // Recovery runs in two steps on one screen. Step one sends an SMS code and checks it in
        // et_password_one; step two, shown in rl_step_two, sets the password.
        click(screen, R.id.tv_forgetPassword);
        ZYSetPasWordAct recovery = open(ZYSetPasWordAct.class);
        set(recovery, R.id.et_number, phone);
        click(recovery, R.id.tv_Verification_code);
        set(recovery, R.id.et_password_one, smsCode(phone));
        click(recovery, R.id.btn_next_step);
        TestSupport.await(() -> view(recovery, R.id.rl_step_two).getVisibility() == View.VISIBLE);
        set(recovery, R.id.et_password_two, "abc123");
        set(recovery, R.id.et_repassword, "abc123");
        click(recovery, R.id.btn_commit);
        // A successful commit finishes the recovery screen, and the new password works from then
        // on.
        TestSupport.await(recovery::isFinishing);

        // A fresh login flow is opened because the earlier password screen has moved on to
        // recovery.
        passwordSignIn(passwordScreen(), phone, "abc123");
        TestSupport.await(() -> logins.size() == 1);
        assertTrue(logins.get(0).startsWith(phone + "|"));
        assertEquals(phone, ZYSPUtils.getString(main, ZYSPUtils.USERNUMBER, ""));
    }

    @Test
    public void tapLoginBindsAPhoneFirstThenSignsInDirectly() {
        ZYGameCenter.getInstance().login(main, callback);
        ZYCodeLoginAct login = open(ZYCodeLoginAct.class);
        // The tap button is visible on the code screen.
        assertEquals(View.VISIBLE, view(login, R.id.iv_taptap).getVisibility());
        // Tap login is refused with a toast until the agreement box is ticked.
        click(login, R.id.iv_taptap);
        toast(R.string.zy_read_blow_agreement);
        click(login, R.id.cb_agreement);
        click(login, R.id.iv_taptap);
        // A tap account with no phone shows the bind-phone panel inside the same screen instead of
        // signing in.
        TestSupport.await(() -> view(login, R.id.rl_bind_phone).getVisibility() == View.VISIBLE);

        String phone = phone();
        set(login, R.id.et_number_bindphone, phone);
        click(login, R.id.btn_bind_phone);
        ZYInputCodeAct input = open(ZYInputCodeAct.class);
        // The code screen is handed the tap credentials as the extras tapmackey and taptoken, so
        // the bind completes once the code checks out.
        assertNotNull(input.getIntent().getStringExtra("tapmackey"));
        assertNotNull(input.getIntent().getStringExtra("taptoken"));
        enterCode(input, smsCode(phone));
        TestSupport.await(() -> logins.size() == 1);
        assertTrue(input.isFinishing());
        // The token passed to the callback is the IDTOKEN just saved.
        assertEquals(ZYSPUtils.getString(main, ZYSPUtils.IDTOKEN, ""), logins.get(0).split("\\|")[2]);
        started(ZYRealnameActivity.class);

        // Once the phone is bound, tapping again signs in straight away with the same uid and
        // without the code screen.
        ZYGameCenter.getInstance().login(main, callback);
        ZYCodeLoginAct again = open(ZYCodeLoginAct.class);
        click(again, R.id.cb_agreement);
        click(again, R.id.iv_taptap);
        TestSupport.await(() -> logins.size() == 2);
        assertEquals(logins.get(0).split("\\|")[1], logins.get(1).split("\\|")[1]);
        assertTrue(again.isFinishing());
    }

    @Test
    public void passwordRecoveryChecksCodeAndRulesThenLogsOut() {
        // The screen is built directly rather than through login, so recovery needs no signed-in
        // user.
        ZYSetPasWordAct s = Robolectric.buildActivity(ZYSetPasWordAct.class).setup().get();
        String phone = phone();
        set(s, R.id.et_number, phone);
        click(s, R.id.tv_Verification_code);
        // After a code is sent, the button stops taking clicks and shows the seconds left as
        // digits followed by s.
        TestSupport.await(() -> !view(s, R.id.tv_Verification_code).isClickable());
        assertTrue(text(s, R.id.tv_Verification_code).matches("\\d+s"));
        String code = smsCode(phone);
        set(s, R.id.et_password_one, code.equals("000000") ? "111111" : "000000");
        // The wrong code is always six digits that differ from the real one: 111111 when the real
        // code is 000000, otherwise 000000.
        click(s, R.id.btn_next_step);
        toast(R.string.zy_msg_code_error);
        set(s, R.id.et_password_one, code);
        click(s, R.id.btn_next_step);
        TestSupport.await(() -> view(s, R.id.rl_step_two).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(s, R.id.rl_step_one).getVisibility());

        // The rules are checked in this order: empty password, mismatched entries, fewer than six
        // characters (abc12 has five), then missing either digits or letters (abcdef has no
        // digit).
        commit(s, "", "", R.string.zy_password_is_null);
        commit(s, "abc123", "abc124", R.string.zy_input_is_not_same);
        commit(s, "abc12", "abc12", R.string.zy_password_must_more_than_six);
        commit(s, "abcdef", "abcdef", R.string.zy_password_must_include_number_letters);
        // A toast id of 0 means success, and no toast is checked.
        commit(s, "abc123", "abc123", 0);
        // A completed reset signs the user out, so the game's logout callback receives
        // {"code":1,"msg":"success"}.
        TestSupport.await(() -> game.contains("logout {\"code\":1,\"msg\":\"success\"}"));
        assertTrue(s.isFinishing());
    }

    @Test
    public void userCenterChangesPasswordOpensCustomerServiceAndSwitchesAccount() throws Exception {
        String phone = signIn(false);
        // userCenter shows ZYUserCenterDialog with the masked account.
        ZYGameCenter.getInstance().userCenter(new ZyCustomEntity(), main);
        Dialog center = ShadowDialog.getLatestDialog();
        assertTrue(center instanceof ZYUserCenterDialog && center.isShowing());
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(center, R.id.tv_user_account));
        click(center, R.id.tv_tj_customer);
        // Customer service opens ZYWebViewAct with a webUrl ending in gamecode=demo_game, the game
        // code given to initSDK.
        assertTrue(started(ZYWebViewAct.class).getStringExtra("webUrl").endsWith("customer.php?gamecode=demo_game"));

        click(center, R.id.tv_tj_edit_password);
        Dialog recovery = ShadowDialog.getLatestDialog();
        // Editing the password hides the center dialog and shows ZYSetPasWordDialog in its place.
        assertTrue(recovery instanceof ZYSetPasWordDialog && !center.isShowing());
        set(recovery, R.id.et_number, phone);
        click(recovery, R.id.tv_Verification_code);      // the sign-in's code was sent under a minute ago
        toast(R.string.zy_get_sms_too_often);
        set(recovery, R.id.et_password_one, smsCode(phone));
        click(recovery, R.id.btn_next_step);
        // A correct code swaps in ZYSetPasWordSureDialog for entering the new password.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof ZYSetPasWordSureDialog);
        Dialog sure = ShadowDialog.getLatestDialog();
        commit(sure, "abc123", "abc124", R.string.zy_input_is_not_same);
        commit(sure, "abc123", "abc123", 0);
        // Changing the password produces exactly one logout callback and closes the dialog.
        TestSupport.await(() -> game.size() == 1 && !sure.isShowing());
        // The new password works on a freshly built password screen, which gives the second login.
        passwordSignIn(Robolectric.buildActivity(ZYPasWordLoginAct.class).setup().get(), phone, "abc123");
        TestSupport.await(() -> logins.size() == 2);

        Thread.sleep(2000);                              // userCenter ignores calls within 2 s
        ZYGameCenter.getInstance().userCenter(new ZyCustomEntity(), main);
        // Switching user clears the saved refresh token synchronously, and the logout callback
        // follows later.
        click(ShadowDialog.getLatestDialog(), R.id.tv_tj_changeuser);
        // The default "x" tells a stored empty value apart from an absent key.
        assertEquals("", ZYSPUtils.getString(main, ZYSPUtils.REFRESHTOKEN, "x"));
        TestSupport.await(() -> game.size() == 2);
        // With the refresh token gone, login goes straight to the code screen instead of the
        // countdown.
        ZYGameCenter.getInstance().login(main, callback);
        started(ZYCodeLoginAct.class);
    }

    @Test
    public void realNameChecksLocallyThenBindsAnAdultId() throws Exception {
        signIn(false);
        ZYRealnameActivity r = Robolectric.buildActivity(ZYRealnameActivity.class).setup().get();
        // The checks run in order: empty name, then empty ID, then format and check character,
        // then the ID's acceptance. Each refusal shows a toast and keeps the screen open.
        click(r, R.id.tv_submmit);
        toast(R.string.zy_input_name);
        set(r, R.id.et_realname, "张三");
        click(r, R.id.tv_submmit);
        toast(R.string.zy_input_card_number);
        // For 19900307 the digit sum is 174, and 174 % 11 = 9 selects '3', giving
        // 110101199003071233.
        String adult = idNumber("19900307");
        set(r, R.id.et_realname_number, adult.substring(0, 17) + (adult.endsWith("0") ? "1" : "0"));
        // The last character is swapped for a different one (1 if it was 0, otherwise 0), so the
        // check character no longer matches.
        click(r, R.id.tv_submmit);
        toast(R.string.zy_input_right_card_number);
        set(r, R.id.et_realname_number, idNumber("20200101"));
        click(r, R.id.tv_submmit);
        // An ID born 20200101 passes the format check but is still refused, and the screen stays
        // open.
        toast(R.string.zy_certifited_failed);
        assertFalse(r.isFinishing());
        set(r, R.id.et_realname_number, adult);
        click(r, R.id.tv_submmit);
        // The adult ID is accepted and the screen finishes once the reply arrives.
        TestSupport.await(r::isFinishing);
    }

    @Test
    public void h5PayNeedsAUserThenShowsThePageAndReportsTheOrder() throws Exception {
        PayParams params = new PayParams();
        params.setMoney("600");
        params.setOrderId("cp-42");
        params.setProductId("gems_60");
        // With no user in ZYGameCenter, pay only shows the please-login toast.
        ZYGameCenter.getInstance().setmUser(null);
        ZYGameCenter.getInstance().pay(main, params);
        toast(R.string.zy_please_login_first);

        signIn(false);
        ZYGameCenter.getInstance().pay(main, params);
        ZYH5PayAct pay = open(ZYH5PayAct.class);
        // Money is shown divided by 100 with two decimals, so 600 appears as 6.00.
        assertEquals("6.00", text(pay, R.id.tv_pay_value));
        WebView web = (WebView) view(pay, R.id.web_View);
        // The page loads only after the order reply arrives, so the test waits for a URL.
        TestSupport.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        String prefix = ZYHttpConstants.WX_PAY + "?orderid=";
        // The URL is WX_PAY?orderid= followed by the SDK's order id, which begins with ZY.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(prefix + "ZY"));
        // Closing the page reports to the game with status 0, the zyOrderId from the URL and the
        // game's own order id as cpOrderId.
        click(pay, R.id.iv_close);
        TestSupport.await(() -> game.size() == 1);
        JSONObject result = JSON.parseObject(game.get(0).substring("pay ".length()));
        assertEquals(0, result.getIntValue("status"));
        assertEquals(shadowOf(web).getLastLoadedUrl().substring(prefix.length()), result.getString("zyOrderId"));
        assertEquals("cp-42", result.getString("cpOrderId"));
        assertTrue(pay.isFinishing());
    }

    // ---- helpers ----

    /** SMS sign-in through ZYGameCenter.login; with mistakes, each screen's harmless mistake first. */
    private String signIn(boolean mistakes) throws Exception {
        String phone = phone();
        int before = logins.size();
        ZYGameCenter.getInstance().login(main, callback);
        ZYCodeLoginAct login = open(ZYCodeLoginAct.class);
        // The mistakes come before the real entry: an unaccepted number, then a valid one with the
        // agreement left unticked.
        if (mistakes) {
            set(login, R.id.et_number, "23800138000");
            click(login, R.id.btn_login);
            toast(R.string.zy_please_right_phone_number);
            Thread.sleep(1001);                          // btn_login takes one tap a second
            set(login, R.id.et_number, phone);
            click(login, R.id.btn_login);
            toast(R.string.zy_read_blow_agreement);
            Thread.sleep(1001);
        }
        set(login, R.id.et_number, phone);
        // The click toggles the checkbox on; a second click on the same screen would untick it.
        click(login, R.id.cb_agreement);
        click(login, R.id.btn_login);
        ZYInputCodeAct input = open(ZYInputCodeAct.class);
        assertEquals(phone, input.getIntent().getStringExtra("number"));
        String code = smsCode(phone);
        if (mistakes) {
            // A wrong six-digit code that is always different from the real one.
            enterCode(input, code.equals("000000") ? "111111" : "000000");
            toast(R.string.zy_sms_error);
        }
        enterCode(input, code);
        // The check compares against the count taken before, so this helper also works after
        // earlier logins in the same test.
        TestSupport.await(() -> logins.size() > before);
        assertTrue(input.isFinishing());
        started(ZYRealnameActivity.class);               // a new account has no real name
        return phone;
    }

    /**
     * Opens a fresh login flow and uses ll_changeLogin on the code screen to reach the password
     * screen.
     */
    private ZYPasWordLoginAct passwordScreen() {
        ZYGameCenter.getInstance().login(main, callback);
        click(open(ZYCodeLoginAct.class), R.id.ll_changeLogin);
        return open(ZYPasWordLoginAct.class);
    }

    /**
     * The result arrives later, so callers wait for the login or the toast themselves.
     */
    private void passwordSignIn(Activity screen, String user, String password) {
        set(screen, R.id.et_number, user);
        set(screen, R.id.et_password, password);
        click(screen, R.id.cb_agreement);
        click(screen, R.id.btn_login);
    }

    /** Types the new password twice and commits; a non-zero toast is the rule that must refuse it. */
    private void commit(Object screen, String password, String again, int toast) {
        set(screen, R.id.et_password_two, password);
        set(screen, R.id.et_repassword, again);
        click(screen, R.id.btn_commit);
        if (toast != 0) {
            assertEquals(main.getString(toast), ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Builds 13 plus nine zero-padded random digits, e.g. nextInt 4512345 gives 13004512345. The
     * number is new on each call, so each sign-in normally registers a fresh account.
     */
    private static String phone() {
        return "13" + String.format("%09d", new Random().nextInt(1_000_000_000));
    }

    /** The last SMS code the server logged for the phone. */
    private static String smsCode(String phone) {
        // A one-element array lets the lambda store the code it finds.
        String[] code = new String[1];
        TestSupport.await(() -> {
            try {
                // The whole log is read again on each poll. ISO-8859-1 decodes any byte, and the
                // last matching line wins, so a re-sent code replaces an earlier one.
                for (String line : Files.readAllLines(Paths.get("target/platform-server.log"), StandardCharsets.ISO_8859_1)) {
                    if (line.startsWith("SMS code for " + phone + ": ")) {
                        // The code is the last six characters of the matching line.
                        code[0] = line.substring(line.length() - 6);
                    }
                }
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return code[0] != null;
        });
        return code[0];
    }

    /** A valid ID number born on the given yyyyMMdd, with its check character. */
    private static String idNumber(String birth) {
        // Builds 17 digits: a fixed six-digit prefix, the eight-digit birth date and a fixed
        // three-digit sequence.
        String id = "110101" + birth + "123";
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        // The check character comes from the weighted digit sum mod 11, used as an index into
        // 10X98765432, the same rule as Stringutils.isIDNumber.
        return id + "10X98765432".charAt(sum % 11);
    }

    /**
     * Waits for the next started Intent, takes it off the shared queue and checks its target
     * class. Started screens must be consumed in the order they were started.
     */
    private static Intent started(Class<? extends Activity> screen) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        TestSupport.await(() -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // The screen is built from the Intent the SDK started, so extras such as number and
        // taptoken reach it.
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    private static View view(Object screen, int id) {
        // Handles both Activities and Dialogs, which have no common findViewById supertype.
        View v = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((Dialog) screen).findViewById(id);
        assertNotNull(v);
        return v;
    }

    private static String text(Object screen, int id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    private static void set(Object screen, int id, String text) {
        ((TextView) view(screen, id)).setText(text);
    }

    private static void click(Object screen, int id) {
        // Clearing toasts first means that a later toast() wait can only be satisfied by a toast
        // raised after this click.
        ShadowToast.reset();
        assertTrue(view(screen, id).performClick());
    }

    /**
     * Sets the text of the first child of the code view. The tests expect the screen to act on the
     * typed code without any button click.
     */
    private static void enterCode(Activity screen, String code) {
        ShadowToast.reset();
        ((TextView) ((ViewGroup) view(screen, R.id.vciv_code)).getChildAt(0)).setText(code);
    }

    private void toast(int id) {
        // Waits until the latest toast matches the string resource, since many toasts appear only
        // after a server reply.
        TestSupport.await(() -> main.getString(id).equals(ShadowToast.getTextOfLatestToast()));
    }
}
