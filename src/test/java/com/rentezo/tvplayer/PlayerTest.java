/*
 * Robolectric tests that open the player activity from the home banner or through its ARouter
 * route, then press remote keys against scripted server data. They cover details, episode and
 * definition picking, full-screen keys, the member gate, collecting, the description dialog,
 * related videos, moving on when an episode ends, and progress reporting. Each test calls App.host
 * first. Afterwards all GSY players are released, the test account loses membership and
 * is_tv_verify is set back to 1, so every test starts from the same data. route() and open() build
 * the activity from the Intent the app started. press() sends key pairs to an activity or dialog,
 * and url() reads the playing address by reflection.
 */
package com.rentezo.tvplayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnenor.App;
import com.dalnenor.MainActivity;
import com.example.pigcoresupportlibrary.utils.SPUtils;
import com.rentezo.tvplayer.player.TvScreenGSYVideoPlayer;
import com.rentezo.tvplayer.view.OpenMemberDialog;
import com.rentezo.tvplayer.view.SeriesBottomSheetDialog;
import com.rentezo.tvplayer.view.SeriesDatailDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;


import static com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer.CURRENT_STATE_PAUSE;
import static com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer.CURRENT_STATE_PLAYING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The player's jobs (17-26), opened from the launcher and driven with the remote's keys against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class PlayerTest {

    /**
     * Prefix of every expected stream address. The rest is video id, episode number and quality
     * file, for example "101/13/hd.m3u8" for episode 13 of video 101.
     */
    private static final String MEDIA = "https://static.app.example/media/";
    private static final int OK = KeyEvent.KEYCODE_DPAD_CENTER;

    @Before
    public void setUp() {
        App.host();
    }

    @After
    public void tearDown() throws Exception {
        GSYVideoManager.releaseAllVideos();
        App.setMember("13800000000", false);
        // Sets is_tv_verify back to 1, which highDefinitionIsForMembers lowers to 0.
        tvVerify(1);
    }

    @Test
    public void openVideoFromHome() throws Exception {
        App.login("13800000000", "123456", "10001");
        MainActivity main = App.launch();
        App.waitUntil(() -> main.findViewById(com.dalnenor.R.id.rlBanner) != null);
        // open() repeats the banner click until the app has started the player.
        MainTvActivity a = open(() -> main.findViewById(com.dalnenor.R.id.rlBanner).performClick());
        List<String> texts = App.texts(a.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("山海之间", "小猪评分8.7", "2021", "大陆", "剧情",
                "主演:  林远,苏青", "简介:  两代人在山村与城市之间的选择与坚守，一部关于故乡与远方的年代剧。",
                "1 - 10", "11 - 16", "01", "10", "西城旧事", "海上花开")));
        // The collect icon starts out in its normal state for this account.
        assertEquals(R.drawable.tv_collect_normal_icon, icon(a));
        assertEquals(MEDIA + "101/1/hd.m3u8", url(a));
    }

    @Test
    public void pickEpisodeInSmallWindow() throws Exception {
        App.login("13800000000", "123456", "10001");
        MainTvActivity a = route(101, 0, 0);
        // Picking the "11 - 16" range fills the number list with that range; OK on "13" then plays
        // episode 13.
        press(a, item(a.findViewById(R.id.tv_player_series_item_ry), "11 - 16"), OK);
        View numbers = a.findViewById(R.id.tv_player_series_detail_item_ry);
        press(a, item(numbers, "13"), OK);
        assertEquals(Arrays.asList("11", "12", "13", "14", "15", "16"), App.texts(numbers));
        App.waitUntil(() -> url(a).equals(MEDIA + "101/13/hd.m3u8") && playing(a));
        // The stored "series_id" is 12 for episode 13, one less than the number shown.
        assertEquals(12, SPUtils.get(a, "series_id", 0));
    }

    @Test
    public void fullScreenTakesTheRemoteKeys() throws Exception {
        App.login("13800000000", "123456", "10001");
        MainTvActivity a = route(101, 0, 0);
        TvScreenGSYVideoPlayer small = a.findViewById(R.id.tv_player_player);
        // OK on the small player opens a full-window copy that takes focus.
        press(a, small, OK);
        GSYBaseVideoPlayer full = small.getFullWindowPlayer();
        assertTrue(full.hasFocus());
        // The duration is set to one hour so that a seek in either direction has room.
        GSYVideoManager.instance().setDuration(3_600_000);
        press(a, null, KeyEvent.KEYCODE_DPAD_RIGHT);
        // the seek is made once no arrow key came for 2.5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After Right and the wait the position is past zero. Left followed by another wait must
        // land before that position.
        long ahead = GSYVideoManager.instance().getCurrentPosition();
        assertTrue(ahead > 0);
        press(a, null, KeyEvent.KEYCODE_DPAD_LEFT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(GSYVideoManager.instance().getCurrentPosition() < ahead);
        // In full screen OK toggles between pause and play.
        press(a, null, OK);
        assertEquals(CURRENT_STATE_PAUSE, full.getCurrentState());
        press(a, null, OK);
        assertEquals(CURRENT_STATE_PLAYING, full.getCurrentState());
        View bar = full.findViewById(R.id.layout_bottom);
        // Each Up toggles the bottom bar, from visible to invisible.
        press(a, null, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(View.VISIBLE, bar.getVisibility());
        press(a, null, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(View.INVISIBLE, bar.getVisibility());
        // Back leaves full screen only: the full-window player is gone, the small one regains
        // focus and keeps playing, and the activity does not finish.
        press(a, null, KeyEvent.KEYCODE_BACK);
        assertNull(small.getFullWindowPlayer());
        assertTrue(small.hasFocus() && playing(a) && !a.isFinishing());
    }

    @Test
    public void episodeAndDefinitionDialog() throws Exception {
        App.login("13800000000", "123456", "10001");
        MainTvActivity a = route(101, 0, 0);
        press(a, a.findViewById(R.id.tv_player_player), OK);
        Dialog d = dialog(a);
        // Choosing "05" closes the bottom sheet and switches to episode 5.
        press(d, item(d.findViewById(R.id.tv_player_series_dialog_detail_item_ry), "05"), OK);
        assertFalse(d.isShowing());
        App.waitUntil(() -> url(a).equals(MEDIA + "101/5/hd.m3u8") && playing(a));
        // The position is set before the quality change so the assertion below can show that the
        // change keeps it.
        GSYVideoManager.instance().seekTo(600_000);
        Dialog e = dialog(a);
        e.findViewById(R.id.tv_player_series_dialog_defination).requestFocus();
        // "check" 1 (the stand-in's is_tv_verify) lets anyone have 720P
        press(e, item(e.findViewById(R.id.tv_player_series_dialog_defination_item_ry), "超清720P"), OK);
        App.waitUntil(() -> url(a).equals(MEDIA + "101/5/fhd.m3u8") && playing(a));
        assertEquals(600_000, GSYVideoManager.instance().getCurrentPosition());
    }

    @Test
    public void highDefinitionIsForMembers() throws Exception {
        // Set before login so that start-up reads the value 0 and 720P becomes a member feature.
        tvVerify(0);
        App.login("13800000000", "123456", "10001");
        MainTvActivity a = route(101, 0, 0);
        // With is_tv_verify 0 the open-member entry in the header is expected to be invisible.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_player_open_member_tv).getVisibility());
        press(a, a.findViewById(R.id.tv_player_player), OK);
        Dialog d = dialog(a);
        d.findViewById(R.id.tv_player_series_dialog_defination).requestFocus();
        press(d, item(d.findViewById(R.id.tv_player_series_dialog_defination_item_ry), "超清720P"), OK);
        // A non-member's pick of 720P shows the member offer instead of switching. The count below
        // fails if the offer was shown twice.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof OpenMemberDialog && offer.isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof OpenMemberDialog).count());
        // Confirming the offer opens the VIP screen and leaves the stream at hd.
        press(offer, offer.findViewById(R.id.open_member_dialog_sure_tv), OK);
        assertEquals("com.dalnenor.view.activity.OpenedVipActivity", opened());
        assertEquals(MEDIA + "101/1/hd.m3u8", url(a));

        // A fresh player is opened after the account becomes a member. The test waits until
        // "is_member" is stored before trying 720P again.
        App.setMember("13800000000", true);
        MainTvActivity b = route(101, 0, 0);
        App.waitUntil(() -> (boolean) SPUtils.get(b, "is_member", false));
        press(b, b.findViewById(R.id.tv_player_player), OK);
        Dialog e = dialog(b);
        e.findViewById(R.id.tv_player_series_dialog_defination).requestFocus();
        press(e, item(e.findViewById(R.id.tv_player_series_dialog_defination_item_ry), "超清720P"), OK);
        App.waitUntil(() -> url(b).equals(MEDIA + "101/1/fhd.m3u8"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof OpenMemberDialog);
        // Once 720P has been chosen as a member, another video opens directly at fhd.
        assertEquals(MEDIA + "103/1/fhd.m3u8", url(route(103, 0, 0)));
    }

    @Test
    public void collectAndUncollect() throws Exception {
        // A second account is used, so its server-side collection list is read back.
        App.login("13900000000", "abc12345", "10002");
        MainTvActivity a = route(101, 0, 0);
        press(a, a.findViewById(R.id.tv_player_series_collect_ly), OK);
        App.waitUntil(() -> icon(a) == R.drawable.tv_collect_sure_icon);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The collection is checked both on the server and in a newly opened player, which must
        // show the collected icon.
        assertTrue(server("follow/videos").contains("\"id\":101"));
        MainTvActivity b = route(101, 0, 0);
        assertEquals(R.drawable.tv_collect_sure_icon, icon(b));
        press(b, b.findViewById(R.id.tv_player_series_collect_ly), OK);
        App.waitUntil(() -> icon(b) == R.drawable.tv_collect_normal_icon);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertFalse(server("follow/videos").contains("\"id\":101"));
    }

    @Test
    public void descriptionDialog() throws Exception {
        App.login("13800000000", "123456", "10001");
        MainTvActivity a = route(101, 0, 0);
        View more = a.findViewById(R.id.tv_player_series_more_description_ly);
        press(a, more, OK);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof SeriesDatailDialog && d.isShowing());
        // The dialog's texts have no spaces after the colons, unlike the same fields on the player
        // page.
        assertTrue(App.texts(d.getWindow().getDecorView()).containsAll(Arrays.asList("山海之间", "小猪评分8.7", "2021",
                "大陆", "剧情", "主演:林远,苏青", "简介:两代人在山村与城市之间的选择与坚守，一部关于故乡与远方的年代剧。")));
        // Back closes the dialog and focus returns to the "more" entry. Opening it again builds a
        // new dialog instance.
        press(d, null, KeyEvent.KEYCODE_BACK);
        assertFalse(d.isShowing());
        assertTrue(more.hasFocus());
        press(a, more, OK);
        assertTrue(ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void relatedVideoOpensAnotherPlayer() throws Exception {
        App.login("13800000000", "123456", "10001");
        MainTvActivity a = route(101, 0, 0);
        press(a, item(a.findViewById(R.id.tv_player_like_series_ry), "西城旧事"), OK);
        // The related item's click has already started the next player, so open() only needs an
        // empty action while it collects the Intent.
        MainTvActivity b = open(() -> { });
        assertEquals("西城旧事", b.<TextView>findViewById(R.id.tv_player_series_name).getText().toString());
        assertEquals(MEDIA + "103/1/hd.m3u8", url(b));
    }

    @Test
    public void nextEpisodePlaysOnCompletion() throws Exception {
        App.login("13800000000", "123456", "10001");
        MainTvActivity a = route(101, 0, 0);
        // Ending playback on the manager makes the player move on to episode 2.
        GSYVideoManager.instance().onCompletion();
        App.waitUntil(() -> url(a).equals(MEDIA + "101/2/hd.m3u8") && playing(a));
    }

    @Test
    public void singleEpisodeWithoutRelated() throws Exception {
        App.login("13800000000", "123456", "10001");
        MainTvActivity a = route(105, 0, 0);
        // A single-episode video has one range, "1 - 1", and no related-videos title. When it
        // ends, episode 1 starts again.
        assertEquals(Arrays.asList("1 - 1"), App.texts(a.findViewById(R.id.tv_player_series_item_ry)));
        assertEquals(View.GONE, a.findViewById(R.id.tv_player_like_series_title_tv).getVisibility());
        GSYVideoManager.instance().onCompletion();
        App.waitUntil(() -> url(a).equals(MEDIA + "105/1/hd.m3u8") && playing(a));
    }

    @Test
    public void progressPostedOnPauseAndResumedFromHistory() throws Exception {
        App.login("13900000000", "abc12345", "10002");
        // A number above 0 marks the route as coming from history: the player starts at episode 3
        // and 45 s in.
        MainTvActivity a = route(101, 3, 45_000);
        assertEquals(MEDIA + "101/3/hd.m3u8", url(a));
        assertEquals(45_000, GSYVideoManager.instance().getCurrentPosition());
        GSYVideoManager.instance().seekTo(50_000);
        // Pausing the activity pauses the player and posts the progress. The server record then
        // holds 50000 ms for episode 3.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        assertEquals(CURRENT_STATE_PAUSE, current(a).getCurrentState());
        App.waitUntil(() -> server("getwatchehistory/1").contains("\"v_id\":101,\"serial_id\":101003,\"number\":3,\"progress_at\":50000"));
    }

    @Test
    public void headerShortcuts() throws Exception {
        App.login("13800000000", "123456", "10001");
        MainTvActivity a = route(101, 0, 0);
        TextView nick = a.findViewById(R.id.tv_player_nickname_tv);
        // The nickname is the logged-in account's, and each header entry opens its own screen.
        assertEquals("小王", nick.getText().toString());
        press(a, nick, OK);
        assertEquals("com.dalnenor.view.activity.UserSwitchActivity", opened());
        press(a, a.findViewById(R.id.tv_player_search_ly), OK);
        assertEquals("com.dalnenor.view.activity.SearchTvActivity", opened());
        press(a, a.findViewById(R.id.tv_player_history_ly), OK);
        assertEquals("com.dalnenor.view.activity.HistoricalRecordActivity", opened());
        press(a, a.findViewById(R.id.tv_player_open_member_tv), OK);
        assertEquals("com.dalnenor.view.activity.OpenedVipActivity", opened());
    }

    // ---- helpers

    /** Launches the app and opens the player by its route, as the lists do (number > 0: from history). */
    private static MainTvActivity route(int vod, int number, int progress) {
        App.launch();
        // The route is used only after login data has been stored, which is seen as a non-empty
        // "user_name".
        App.waitUntil(() -> !SPUtils.getString(RuntimeEnvironment.getApplication(), "user_name", "").isEmpty());
        // "mIsHistory" is true exactly when an episode number is given.
        return open(() -> ARouter.getInstance().build("/tvplayer/mainactivity").withInt("vod_id", vod)
                .withInt("progress_at", progress).withInt("number", number).withBoolean("mIsHistory", number > 0)
                .navigation());
    }

    /** Repeats the action until the app starts the player, then brings the player up and waits until it plays. */
    private static MainTvActivity open(Runnable action) {
        // A one-element array lets the lambda pass the Intent out.
        Intent[] next = new Intent[1];
        // The action runs again on each wait step. All started Intents are drained, and the last
        // one aimed at MainTvActivity is kept.
        App.waitUntil(() -> {
            action.run();
            for (Intent i = App.nextStarted(); i != null; i = App.nextStarted()) {
                if (i.getComponent().getClassName().equals(MainTvActivity.class.getName())) {
                    next[0] = i;
                }
            }
            return next[0] != null;
        });
        // The activity is built from that Intent and taken through setup, then the test waits for
        // its title and for playback.
        MainTvActivity a = Robolectric.buildActivity(MainTvActivity.class, next[0]).setup().get();
        App.waitUntil(() -> a.<TextView>findViewById(R.id.tv_player_series_name).length() > 0 && playing(a));
        return a;
    }

    private static String opened() {
        return App.nextStarted().getComponent().getClassName();
    }

    private static Dialog dialog(MainTvActivity a) {
        // Down with the current focus opens the episode and definition bottom sheet, which the
        // assertion requires.
        press(a, null, KeyEvent.KEYCODE_DPAD_DOWN);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof SeriesBottomSheetDialog && d.isShowing());
        return d;
    }

    private static GSYBaseVideoPlayer current(MainTvActivity a) {
        return a.<TvScreenGSYVideoPlayer>findViewById(R.id.tv_player_player).getCurrentPlayer();
    }

    private static boolean playing(MainTvActivity a) {
        return current(a).getCurrentState() == CURRENT_STATE_PLAYING;
    }

    private static String url(MainTvActivity a) {
        try {
            // The address is read from GSYBaseVideoPlayer's private mOriginUrl field. Reflection
            // failures become an AssertionError.
            Field f = GSYBaseVideoPlayer.class.getDeclaredField("mOriginUrl");
            f.setAccessible(true);
            return (String) f.get(current(a));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int icon(MainTvActivity a) {
        // Robolectric's shadow gives the resource id the icon's drawable was created from.
        return shadowOf(a.<ImageView>findViewById(R.id.tv_player_series_collect_iv).getDrawable()).getCreatedFromResId();
    }

    /** The stand-in's answer to a GET with the stored token. */
    private static String server(String path) {
        Context app = RuntimeEnvironment.getApplication();
        // The request carries the stored access token as a Bearer header, so the answer is for the
        // logged-in account.
        okhttp3.Request request = new okhttp3.Request.Builder().url("https://api.app.example/v2d4/" + path)
                .header("Authorization", "Bearer " + SPUtils.getString(app, "access_token", "")).build();
        // The call blocks on the test thread, and try-with-resources closes the response.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets the stand-in's is_tv_verify, which the start-up stores as "check". */
    private static void tvVerify(int value) throws Exception {
        App.stubData().getAsJsonObject("version").addProperty("is_tv_verify", value);
    }

    /**
     * Focuses a view (if given) and presses and releases a key on its window; the release goes to
     * the activity when the press closed a dialog.
     */
    private static void press(Window.Callback window, View focus, int code) {
        if (focus != null) {
            // The test fails at once if the view cannot take focus.
            assertTrue(focus.requestFocus());
        }
        if (window instanceof Activity) {
            // Robolectric's activity reports only the focus it is told of, not its window's
            shadowOf((Activity) window).setCurrentFocus(((Activity) window).getWindow().getCurrentFocus());
        }
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        // When the press has dismissed a dialog, the release goes to its activity. The activity is
        // found by unwrapping ContextWrappers until an Activity appears.
        if (window instanceof Dialog && !((Dialog) window).isShowing()) {
            Context c = ((Dialog) window).getContext();
            while (!(c instanceof Activity)) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            window = (Activity) c;
        }
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        // Idling the main looper for 100 ms lets work posted by the key handlers run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The child of a list that shows the text, once laid out. */
    private static View item(View list, String text) {
        View[] found = new View[1];
        App.waitUntil(() -> {
            // The last matching child wins. The wait lasts until the list has laid out a child
            // showing the text.
            ViewGroup group = (ViewGroup) list;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (App.texts(group.getChildAt(i)).contains(text)) {
                    found[0] = group.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
