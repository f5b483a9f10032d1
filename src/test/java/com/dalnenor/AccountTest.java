/*
 * Robolectric tests of log-in, agreements, switching user, log-out and the VIP page, run as a user
 * would through the App helpers. Each test launches the app from its launcher and moves between
 * screens by following the intents the app starts. It types on the app's own on-screen keyboard
 * and then checks toasts, stored preferences and screen text. Server answers come from
 * BackendStub, and waits idle the main looper until a condition holds. The keys, click and ok
 * helpers idle the looper around each input so that queued work has run before the next step or
 * assertion.
 */
package com.dalnenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnenor.greendb.usermember.UserMemberManger;
import com.dalnenor.view.activity.AgreementAvtivity;
import com.dalnenor.view.activity.LoginActivity;
import com.dalnenor.view.activity.LoginCodeActivity;
import com.dalnenor.view.activity.LoginPasswordActivity;
import com.dalnenor.view.activity.OpenedVipActivity;
import com.dalnenor.view.activity.UserSwitchActivity;
import com.example.pigcoresupportlibrary.utils.MD_5;
import com.example.pigcoresupportlibrary.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;

/** Jobs 12-16: log in by SMS code or password, agreements, switch user / log out, VIP page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class AccountTest {

    /**
     * Preferences are read and written through this application context, the same one the app's
     * activities use, so assertions see what the app stored.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void smsCodeLogInFillsTheBadge() {
        LoginActivity login = openLogin();
        keys(login, "13800000000");
        ok(login);
        LoginCodeActivity code = App.follow(LoginCodeActivity.class);
        UserMemberManger members = new UserMemberManger(app);
        // Clears any stored members first so the wait below can only succeed on a record written
        // by this log-in.
        members.deleteAll();
        keys(code, BackendStub.lastCode("13800000000"));
        ok(code);
        // The member record is written after a network answer, so the test polls for it instead of
        // asserting at once.
        App.waitUntil(() -> members.getUserMemberList().stream().anyMatch(m -> m.getId() == 10001));
        MainActivity main = App.follow(MainActivity.class);
        assertEquals(" 小王", ((TextView) main.findViewById(R.id.tvName)).getText().toString());
        assertEquals("10001", SPUtils.getString(app, "uid", ""));
        // The stored value must equal the app's MD_5 helper applied to "vuk:" plus the uid, for
        // example "vuk:10001".
        assertEquals(MD_5.handMD_5("vuk:10001"), SPUtils.getString(app, "user_vuk", ""));
        assertTrue(SPUtils.getString(app, "refresh_token", "").length() > 0);
    }

    @Test
    public void phoneAndCodeChecks() {
        LoginActivity login = openLogin();
        // Ten digits are rejected. An eleventh digit below still gives the same toast, so the
        // check is not on length alone.
        keys(login, "2380000000");
        assertEquals("2380000000", text(login, R.id.etPhone));
        click(login, R.id.flCode);
        assertEquals("请输入合法手机号", ShadowToast.getTextOfLatestToast());
        keys(login, "0");
        click(login, R.id.flpass);
        assertEquals("请输入合法手机号", ShadowToast.getTextOfLatestToast());
        // Neither rejected click may have started a screen.
        assertNull(App.nextStarted());
        // The clear key empties the field and eleven digits are typed; the extra "5" is dropped,
        // as the next assertion shows the field holds eleven digits at most.
        keys(login, "清空13900000000" + "5");
        assertEquals("13900000000", text(login, R.id.etPhone));
        // The delete key removes the last digit and "0" puts it back, so the number is unchanged
        // and delete is exercised.
        keys(login, "删除0");
        click(login, R.id.flCode);
        LoginCodeActivity code = App.follow(LoginCodeActivity.class);
        String right = BackendStub.lastCode("13900000000");
        // With only five digits the code is rejected locally, with no server call.
        keys(code, right.substring(0, 5));
        click(code, R.id.flLogin);
        assertEquals("验证码有误", ShadowToast.getTextOfLatestToast());
        // Picks a sixth digit that surely differs from the real one: for a code "482910" the last
        // digit is '0', so "1" is typed, giving "482911". The full-length wrong code then reaches
        // the server, whose error arrives as a toast.
        keys(code, right.charAt(5) == '0' ? "1" : "0");
        click(code, R.id.flLogin);
        App.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed code must leave the user logged out.
        assertFalse((Boolean) SPUtils.get(app, "has_login", false));
    }

    @Test
    public void passwordLogIn() {
        LoginActivity login = openLogin();
        keys(login, "13900000000");
        click(login, R.id.flpass);
        LoginPasswordActivity password = App.follow(LoginPasswordActivity.class);
        keys(password, "abc12345");
        click(password, R.id.flLogin);
        MainActivity main = App.follow(MainActivity.class);
        assertEquals(" 小李", ((TextView) main.findViewById(R.id.tvName)).getText().toString());
        assertEquals("10002", SPUtils.getString(app, "uid", ""));
    }

    @Test
    public void passwordKeyboardAndErrors() {
        LoginActivity login = openLogin();
        keys(login, "13900000000");
        click(login, R.id.flpass);
        LoginPasswordActivity password = App.follow(LoginPasswordActivity.class);
        // With an empty password the click is rejected before any request is made.
        click(password, R.id.flLogin);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        click(password, R.id.btnChange);
        // One press of the change key switches the letters' case, and the key's label shows the
        // case it switches to next.
        assertEquals("小写", text(password, R.id.tvChange));
        keys(password, "AB");
        click(password, R.id.btnSymbol);
        keys(password, "@");
        // Delete removes the "@" just typed, so the value checks that delete works in symbol mode.
        click(password, R.id.btnDelete);
        keys(password, "#");
        click(password, R.id.btnChange);
        keys(password, "z");
        // Trace: "AB" in the switched case, then "#" in symbol mode, then the change key again and
        // "z", giving "AB#z". The password screen reuses the etPhone id for its field.
        assertEquals("AB#z", text(password, R.id.etPhone));
        click(password, R.id.flLogin);
        App.waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Clear empties the whole field at once, unlike delete.
        click(password, R.id.btnClear);
        assertEquals("", text(password, R.id.etPhone));
    }

    @Test
    public void agreements() {
        LoginActivity login = openLogin();
        click(login, R.id.rlPrivacy);
        AgreementAvtivity privacy = App.follow(AgreementAvtivity.class);
        // The agreement text arrives over the network, so the test waits for its opening words.
        App.waitUntil(() -> text(privacy, R.id.tvContent).startsWith("隐私政策\n\n我们仅收集"));
        // The log-in screen stays alive under the agreement screen, so it can be clicked again to
        // open the second agreement.
        click(login, R.id.rlAgreement);
        AgreementAvtivity user = App.follow(AgreementAvtivity.class);
        App.waitUntil(() -> text(user, R.id.tvContent).startsWith("用户协议\n\n欢迎使用"));
    }

    @Test
    public void switchUserAndLogOut() throws Exception {
        App.login("13800000000", "123456", "10001");
        MainActivity main = App.launch();
        click(main, R.id.btnLogin);
        UserSwitchActivity account = App.follow(UserSwitchActivity.class);
        click(account, R.id.rlSwitch);
        LoginActivity switched = App.follow(LoginActivity.class);
        // Saved so the real session can be put back after the failing log-out below.
        String token = SPUtils.getString(app, "access_token", "");
        // A session that ended meanwhile: log-out fails with the server's message, and the loading goes.
        SPUtils.putString(app, "access_token", "ended");
        click(account, R.id.rlOut);
        App.waitUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must be closed even though log-out failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        SPUtils.putString(app, "access_token", token);
        click(account, R.id.rlOut);
        App.follow(LoginActivity.class);
        // The default "x" tells a missing key from an empty one: the token must be stored as an
        // empty string, not removed.
        assertEquals("", SPUtils.getString(app, "access_token", "x"));
        // The default true likewise proves has_login is stored as false rather than missing.
        assertFalse((Boolean) SPUtils.get(app, "has_login", true));
        // Both account screens must close after log-out, while the main screen below stays open.
        assertTrue(account.isFinishing() && switched.isFinishing());
        assertFalse(main.isFinishing());
        // The server itself must reject the old token, which shows log-out ended the session there
        // too.
        assertEquals(401, status("/v2d4/users/info", token));
    }

    @Test
    public void vipPageRefreshesMembershipOnBack() throws Exception {
        App.login("13800000000", "123456", "10001");
        MainActivity main = App.launch();
        try {
            for (boolean member : new boolean[]{false, true}) {
                // Sets membership on the server side only.
                App.setMember("13800000000", member);
                // Seeds the stored flag with the opposite value, so the wait at the end of the
                // loop passes only once the page has refreshed the flag from the server.
                SPUtils.put(app, "is_member", !member);
                click(main, R.id.btnOpen);
                OpenedVipActivity vip = App.follow(OpenedVipActivity.class);
                WebView web = vip.findViewById(R.id.wv_vip);
                assertEquals("https://h5.app.example/TV_web/index.html", Shadows.shadowOf(web).getLastLoadedUrl());
                // The page's JavaScript bridge is reached by reflection, since its class is only
                // known at runtime.
                Object bridge = Shadows.shadowOf(web).getJavascriptInterface("PigletNative");
                String user = (String) bridge.getClass().getMethod("getUserInfo").invoke(bridge);
                assertTrue(user, user.contains("\"uid\":\"10001\"") && user.contains(SPUtils.getString(app, "access_token", "-")));
                // Back is sent through onKeyDown directly, the path a remote's back key takes.
                vip.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                assertTrue(vip.isFinishing());
                App.waitUntil(() -> (Boolean) SPUtils.get(app, "is_member", !member) == member);
            }
        } finally {
            // The backend stub outlives this test, so the user is made a non-member again even if
            // an assertion failed.
            App.setMember("13800000000", false);
        }
    }

    /** Starts the app logged out and opens log-in from the badge. */
    private static LoginActivity openLogin() {
        // Starts the app without logging in first, so the badge leads to the log-in screen.
        MainActivity main = App.launch();
        click(main, R.id.btnLogin);
        return App.follow(LoginActivity.class);
    }

    /** Focuses and clicks the on-screen keys with these labels, one character (or 清空/删除) each. */
    private static void keys(Activity screen, String labels) {
        // Only attached children of the RecyclerView are searched, so any key typed must be on
        // screen.
        RecyclerView keyboard = screen.findViewById(R.id.rvKeyboard);
        for (int i = 0; i < labels.length(); ) {
            // Two labels are two characters wide and every other label is a single character, so
            // "清空1" yields the keys "清空" and "1".
            String label = labels.startsWith("清空", i) || labels.startsWith("删除", i)
                    ? labels.substring(i, i + 2) : labels.substring(i, i + 1);
            i += label.length();
            // Waits until the keyboard has children and no pending layout, since a key press may
            // rebuild it, for example after switching case or symbols.
            App.waitUntil(() -> keyboard.getChildCount() > 0 && !keyboard.isLayoutRequested());
            View key = null;
            for (int k = 0; k < keyboard.getChildCount() && key == null; k++) {
                View child = keyboard.getChildAt(k);
                key = label.equals(((TextView) child.findViewById(R.id.tvNum)).getText().toString()) ? child : null;
            }
            // Focus must be taken as well as a click, because ok() later presses the focused view.
            assertTrue("no key " + label, key != null && key.requestFocus());
            key.performClick();
        }
    }

    /**
     * Idles before so pending layout and posted work are done, and after so the click's effects,
     * such as toasts or started screens, are visible.
     */
    private static void click(Activity screen, int id) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // performClick returns true only when a click listener is set, so a view that ignores
        // clicks fails here.
        assertTrue(screen.findViewById(id).performClick());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses OK on the remote: the focused view takes it. */
    private static void ok(Activity screen) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A full down and up pair is sent, since a view's click on the centre key may fire on key
        // up.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Calls the server outside the app with only the given token and reports the HTTP status, for
     * example 401 for an ended session.
     */
    private static int status(String path, String token) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url("https://api.app.example" + path)
                .header("Authorization", "Bearer " + token).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.code();
        }
    }
}
