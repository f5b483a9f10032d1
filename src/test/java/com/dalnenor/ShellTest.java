/*
 * Checks start-up, the update dialog and the home screen under a landscape TV-sized configuration.
 * Before each test, host() waits until earlier requests and the main looper are idle, routes
 * ARouter screens to this test's application, and gives all tests one external-storage folder with
 * storage permissions. Tests change the shared response data from App.stubData() and restore it in
 * finally blocks, so later tests see the original responses. Helpers wait for tabs, dialogs and
 * started intents, send remote key presses, and register APK signatures with the package manager
 * shadow, which the update flow checks before it asks to install.
 */
package com.dalnenor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnenor.greendb.usermember.UserMemberManger;
import com.dalnenor.model.UserMemberInfo;
import com.dalnenor.view.activity.HistoricalRecordActivity;
import com.dalnenor.view.activity.LoginActivity;
import com.dalnenor.view.activity.OpenedVipActivity;
import com.dalnenor.view.activity.SearchTvActivity;
import com.dalnenor.view.activity.UserSwitchActivity;
import com.example.pigcoresupportlibrary.net.RetroCreator;
import com.example.pigcoresupportlibrary.utils.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rentezo.tvplayer.MainTvActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


/** Jobs 1-3: start-up, update check, home shell. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class ShellTest {

    /**
     * The running application, used for preferences, the package manager shadow and member rows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Screens opened through ARouter reach this test's application (App.host). Update downloads go
     * to one folder for every test, as on a device.
     */
    @Before
    public void host() throws Exception {
        // An earlier test's screens may still be loading; their requests end before a test here
        // changes the server address.
        okhttp3.Dispatcher requests = RetroCreator.OkHttpIsTokenHolder.OK_HTTP_CLIENT.dispatcher();
        // Running plus queued calls on the shared client must both be zero, and the main looper
        // idle, so no earlier callback lands after the address changes.
        App.waitUntil(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
        App.host();
        // The folder sits under target and is created if missing. Read and write permissions let
        // the update download write into it.
        Path external = Paths.get("target/external").toAbsolutePath();
        Files.createDirectories(external);
        ShadowEnvironment.setExternalStorageDirectory(external);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Job 1: the server address and version info are stored, then MainActivity opens on them. */
    @Test
    public void startUpStoresServerAndVersionThenOpensMain() throws Exception {
        JsonObject address = App.stubData().getAsJsonObject("server_address");
        // h5_url is set to a different value to prove start-up copies it. The finally block
        // restores the original for other tests.
        address.addProperty("h5_url", "https://h5.example");
        try {
            MainActivity main = App.launch();
            assertEquals("https://api.app.example", SPUtils.getString(app, "new_url", ""));
            assertEquals("https://h5.example", SPUtils.getString(app, "h5_url", ""));
            // Version 100, check 1 and update type 1 are the values stored from the version-check
            // response.
            assertEquals(100, SPUtils.get(app, "version", 0));
            assertEquals(1, SPUtils.get(app, "check", 0));
            assertEquals(1, SPUtils.get(app, "update_type", 0));
            assertEquals("https://static.app.example/download/app.apk", SPUtils.getString(app, "download_url", ""));
            // Six tabs prove that the stored address still reaches the home screen.
            assertEquals(6, tabs(main).size());
        } finally {
            address.addProperty("h5_url", "https://h5.app.example");
        }
    }

    /** No address file (both sk.json answer errors), or one without its fields: the built-in address is stored and still reaches the tabs. */
    @Test
    public void startUpWithoutAddressFileFallsBackToDefaults() throws Exception {
        // The original element is removed and kept, so finally can put it back after both cases.
        JsonElement address = App.stubData().remove("server_address");
        try {
            // First case: an address object with no fields. The built-in h5 name is stored anyway.
            App.stubData().add("server_address", new JsonObject());
            assertEquals(6, tabs(App.launch()).size());
            assertEquals("h5", SPUtils.getString(app, "h5_Name", ""));
            App.stubData().remove("server_address");
            // Second case: the key is gone entirely. h5_Name is cleared first, so the later check
            // proves it was written again.
            SPUtils.putString(app, "h5_Name", "");

            MainActivity main = App.launch();
            assertEquals("https://api.app.example", SPUtils.getString(app, "new_url", ""));
            assertEquals("h5", SPUtils.getString(app, "h5_Name", ""));
            assertEquals(100, SPUtils.get(app, "version", 0));
            assertEquals(6, tabs(main).size());
        } finally {
            App.stubData().add("server_address", address);
        }
    }

    /** Job 2: a forced update can't be dismissed; OK downloads the APK and hands it to the installer. */
    @Test
    public void forcedUpdateDownloadsAndHandsApkToInstaller() throws Exception {
        JsonObject upgrade = App.stubData().getAsJsonObject("upgrade");
        JsonObject info = upgrade.getAsJsonObject("info");
        // update_type 2 together with is_need_upgrade 1 makes the update forced.
        info.addProperty("update_type", 2);
        upgrade.addProperty("is_need_upgrade", 1);
        String apkUrl = info.get("download_url").getAsString();
        try {
            // A download that fails brings the update button back, to try again.
            info.addProperty("download_url", apkUrl.replace("app.apk", "gone.apk"));
            App.launch();
            Dialog failed = updateDialog();
            // After OK on a URL that fails, the update button shows again and the progress bar
            // hides, ready to retry.
            pressOk(failed.findViewById(R.id.pigcore_updata_update));
            App.waitUntil(() -> failed.findViewById(R.id.pigcore_updata_update).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, failed.findViewById(R.id.downing_act_item_progressbar).getVisibility());
            // The working URL is restored before the next launch, which shows a fresh dialog.
            info.addProperty("download_url", apkUrl);

            App.launch();
            // The failed download's dialog still shows until the new start's dialog comes.
            App.waitUntil(() -> ShadowDialog.getLatestDialog() != failed);
            Dialog dialog = updateDialog();
            // A forced update hides the later button.
            assertEquals(View.INVISIBLE, dialog.findViewById(R.id.pigcore_updata_later).getVisibility());
            // A full Back press, down and up, still leaves the dialog showing.
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(dialog.isShowing());

            // The signer is registered before OK, so the downloaded APK matches the app's
            // signature.
            signApk(new File(Environment.getExternalStorageDirectory(), "AMJ-TV.apk"), true);
            pressOk(dialog.findViewById(R.id.pigcore_updata_update));
            Intent install = nextInstall();
            // The install request is a VIEW of the APK MIME type, with a content URI from the file
            // provider rather than a file path.
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(Uri.parse("content://com.dalnenor.fileProvider/external/AMJ-TV.apk"), install.getData());
            // The saved file must equal the bytes fetched directly from the same URL.
            assertArrayEquals(fetch("https://static.app.example/download/app.apk"),
                    Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "AMJ-TV.apk").toPath()));
            // Progress reaches 100, and the forced dialog stays open after handing off to the
            // installer.
            assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.downing_act_item_progressbar)).getProgress());
            assertTrue(dialog.isShowing());
        } finally {
            // Puts the upgrade data back to a skippable update that is not needed, for the other
            // tests.
            upgrade.addProperty("is_need_upgrade", 0);
            info.addProperty("update_type", 1);
            info.addProperty("download_url", apkUrl);
        }
    }

    /** A skippable update closes on Back; one whose APK has another signer is downloaded but not installed. */
    @Test
    public void skippableUpdateAndForeignSigner() throws Exception {
        JsonObject upgrade = App.stubData().getAsJsonObject("upgrade");
        // Only is_need_upgrade is set and update_type stays 1, so this update can be skipped.
        upgrade.addProperty("is_need_upgrade", 1);
        try {
            App.launch();
            Dialog dialog = updateDialog();
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.pigcore_updata_later).getVisibility());
            // For a skippable update, Back key-down alone is enough to close the dialog.
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertFalse(dialog.isShowing());

            App.launch();
            Dialog second = updateDialog();
            File apk = new File(Environment.getExternalStorageDirectory(), "AMJ-TV.apk");
            // The old file is deleted, so the length check measures only this download.
            apk.delete();
            signApk(apk, false);
            pressOk(second.findViewById(R.id.pigcore_updata_update));
            App.waitUntil(() -> !second.isShowing());
            // The whole 32 KiB body is saved, but with a different signer no VIEW intent is
            // started.
            assertEquals(32 * 1024, apk.length());
            assertNull(nextInstallOrNull());
        } finally {
            upgrade.addProperty("is_need_upgrade", 0);
        }
    }

    /** Job 3: tabs, focus switching pages, the user's badge and member row, header buttons, Back twice. */
    @Test
    public void homeShellForLoggedInUser() throws Exception {
        // Logs in, which is needed before the badge, the member row and the header buttons act as
        // for a user.
        App.login("13800000000", "123456", "10001");
        // The app's database outlives a test here: a row left by another test must not count.
        new UserMemberManger(app).deleteAll();
        MainActivity main = App.launch();
        // The six tab titles in order; the three middle tabs all use the MovieFragment class.
        assertEquals(List.of("首页", "电影", "电视剧", "动漫", "随心看", "观影指南"), tabs(main));
        ViewPager pager = main.findViewById(R.id.vpContent);
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pages.add(((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass().getSimpleName());
        }
        assertEquals(List.of("HomeFragment", "MovieFragment", "MovieFragment", "MovieFragment", "VideoHallFragment", "GuideFragment"), pages);
        RecyclerView bar = main.findViewById(R.id.rvBar);
        // Focusing tab 2 alone, with no click, switches the pager to page 2.
        bar.getLayoutManager().findViewByPosition(2).requestFocus();
        assertEquals(2, pager.getCurrentItem());
        // No dialog has been shown, because the upgrade data asks for no update.
        assertNull(ShadowDialog.getLatestDialog());

        // The member row is written in the background, so the test waits for it before reading
        // uid, the 32-character user_vuk and member 0.
        App.waitUntil(() -> memberRow(10001) != null);
        assertEquals("10001", SPUtils.getString(app, "uid", ""));
        assertEquals(32, SPUtils.getString(app, "user_vuk", "").length());
        assertEquals(0, memberRow(10001).getMember());
        // The next start shows the stored name and picture.
        MainActivity again = App.launch();
        // The name text starts with a space before the stored name.
        assertEquals(" 小王", App.texts(again.findViewById(R.id.tvName)).get(0));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ivHead).getVisibility());

        // For a logged-in user, each header button opens its own screen.
        assertEquals(HistoricalRecordActivity.class.getName(), clickedScreen(again, R.id.btnHistory));
        assertEquals(SearchTvActivity.class.getName(), clickedScreen(again, R.id.btnSearch));
        assertEquals(UserSwitchActivity.class.getName(), clickedScreen(again, R.id.btnLogin));
        assertEquals(OpenedVipActivity.class.getName(), clickedScreen(again, R.id.btnOpen));

        // The first Back only shows a toast. The 400 ms pause in press() still lets the second
        // Back finish the activity.
        press(again, KeyEvent.KEYCODE_BACK);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        press(again, KeyEvent.KEYCODE_BACK);
        assertTrue(again.isFinishing());
    }

    /** Not logged in: the badge offers log-in and every header button opens LoginActivity. */
    @Test
    public void headerButtonsAskForLoginWhenLoggedOut() {
        MainActivity main = App.launch();
        // Logged out, the badge shows the log-in text and each of the four buttons starts
        // LoginActivity.
        assertEquals("登录", App.texts(main.findViewById(R.id.tvName)).get(0));
        for (int id : new int[]{R.id.btnHistory, R.id.btnSearch, R.id.btnLogin, R.id.btnOpen}) {
            assertEquals(LoginActivity.class.getName(), clickedScreen(main, id));
        }
    }

    /** A failing /types leaves the Home and Guide tabs. */
    @Test
    public void failedTypesLeavesHomeAndGuide() throws Exception {
        // Without the types data, only the Home and Guide tabs remain, and the pager has just two
        // pages.
        JsonElement types = App.stubData().remove("types");
        try {
            MainActivity main = App.launch();
            assertEquals(List.of("首页", "观影指南"), tabs(main));
            assertEquals(2, ((ViewPager) main.findViewById(R.id.vpContent)).getAdapter().getCount());
        } finally {
            App.stubData().add("types", types);
        }
    }

    /** The player's route opens MainTvActivity and injects vod_id: it shows that video. */
    @Test
    public void playerRouteInjectsVodId() {
        App.launch();
        // The route puts vod_id 101 into the player, which then shows that video's series name.
        ARouter.getInstance().build("/tvplayer/mainactivity").withInt("vod_id", 101).navigation();
        MainTvActivity player = App.follow(MainTvActivity.class);
        App.waitUntil(() -> App.texts(player.findViewById(com.rentezo.tvplayer.R.id.tv_player_series_name)).contains("山海之间"));
    }

    private static List<String> tabs(MainActivity main) {
        RecyclerView bar = main.findViewById(R.id.rvBar);
        // The tab adapter starts empty and fills once the types arrive, so the test waits for at
        // least one tab.
        App.waitUntil(() -> bar.getAdapter().getItemCount() > 0);
        return App.texts(bar);
    }

    private String clickedScreen(MainActivity main, int button) {
        // Drains intents started earlier, so only the one this click starts is read.
        while (App.nextStarted() != null) {
            // drop screens started before
        }
        main.findViewById(button).performClick();
        // A one-element array lets the lambda hand the intent it found back to the method.
        Intent[] next = new Intent[1];
        App.waitUntil(() -> (next[0] = App.nextStarted()) != null);
        return next[0].getComponent().getClassName();
    }

    private UserMemberInfo memberRow(int id) {
        // A new manager reads the table on each call. null means the row is not there yet, which
        // waitUntil keeps polling.
        for (UserMemberInfo info : new UserMemberManger(app).getUserMemberList()) {
            if (info.getId() == id) {
                return info;
            }
        }
        return null;
    }

    private static Dialog updateDialog() {
        // Waits for a dialog that is both created and showing. A dismissed earlier dialog does not
        // count.
        App.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** A press of a remote key, then a pause as between a user's presses. */
    private static void press(Activity screen, int key) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        // idleFor moves the looper clock forward 400 ms and runs delayed posts that fall due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static void pressOk(View view) {
        // DPAD_CENTER down and up acts as the remote's OK button on the focused view.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
    }

    /** The device's package parser: the stand-in's APK, signed as the app or by another signer. */
    private void signApk(File apk, boolean sameSigner) {
        Signature app = new Signature("0a0b0c");
        // The installed app's signature is set, and the archive at that path is given either the
        // same signature or another one, which the update flow compares.
        shadowOf(this.app.getPackageManager()).getInternalMutablePackageInfo("com.dalnenor").signatures = new Signature[]{app};
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.dalnenor";
        archive.signatures = new Signature[]{sameSigner ? app : new Signature("0d0e0f")};
        shadowOf(this.app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
    }

    private Intent nextInstallOrNull() {
        // Takes started intents until one is a VIEW. Any non-VIEW intents before it are dropped,
        // and null means none is left.
        for (Intent i = App.nextStarted(); i != null; i = App.nextStarted()) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) {
                return i;
            }
        }
        return null;
    }

    private Intent nextInstall() {
        Intent[] found = new Intent[1];
        App.waitUntil(() -> (found[0] = nextInstallOrNull()) != null);
        return found[0];
    }

    private static byte[] fetch(String url) throws Exception {
        // Fetches the URL with a new client, separate from the app's own client.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }
}
