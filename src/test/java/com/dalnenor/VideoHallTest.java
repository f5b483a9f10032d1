/*
 * Robolectric tests that drive the main screen with simulated remote keys to check the video hall
 * tab. They check that its live player stays idle while the page is out of sight, how channel
 * steps wrap or stop in each category, and how full screen, the channel tip and the error cover
 * behave. They also check that the page survives being made again and survives unreadable channel
 * data. Each test launches through App.launch, waits for the tab bar, focuses a tab by its text
 * and then sends keys through key(). Two tests edit the shared App.stubData JSON and put it back
 * in a finally block, so later tests see the original lists.
 */
package com.dalnenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnenor.view.player.LiveVideoView;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;


/** Job 6: the video hall tab (VideoHallFragment, CrumbsFragment, LiveVideoView). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class VideoHallTest {

    @Test
    public void hallPlaysFirstChannelInFullScreenStepsChannelsAndReleasesWhenHidden() {
        // Tabs are looked up among the bar's laid-out children, so the test waits until more than
        // four exist before calling tab().
        MainActivity main = App.launch();
        App.waitUntil(() -> ((RecyclerView) main.findViewById(R.id.rvBar)).getChildCount() > 4);
        tab(main, "动漫").requestFocus();
        // The pager makes the hall page beside the one shown; out of sight it plays nothing.
        App.waitUntil(() -> main.findViewById(R.id.video_hall_breadcrumbs_fragment) != null
                && App.texts(main.findViewById(R.id.video_hall_breadcrumbs_fragment)).contains("动画乐园"));
        LiveVideoView player = main.findViewById(R.id.video_live_player);
        // The hall page exists but is not the shown page, so its player must not have started.
        assertEquals(VideoView.STATE_IDLE, player.getCurrentPlayState());

        // Right from the neighbouring tab is expected to bring the hall page into view, and only
        // then does playback begin.
        key(main, KeyEvent.KEYCODE_DPAD_RIGHT);
        App.waitUntil(() -> player.getCurrentPlayState() == VideoView.STATE_PLAYING);
        // The crumbs list "全部" first, then three categories, then the five channels of the default
        // selection, which all play in that order.
        assertEquals(Arrays.asList("全部", "新闻", "影视", "少儿", "新闻直播", "财经频道", "经典电影", "热播剧场", "动画乐园"),
                App.texts(main.findViewById(R.id.video_hall_breadcrumbs_fragment)));
        assertEquals("新闻直播", title(main));

        // Down and then Right move focus onto the player's layout, whose hint text is checked
        // next.
        key(main, KeyEvent.KEYCODE_DPAD_DOWN);
        key(main, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(App.texts(main.findViewById(R.id.video_live_player_ly)).contains("按OK键全屏观看"));
        // OK on the focused layout switches to full screen and shows a popup tip holding the
        // current channel's name.
        key(main, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(player.isFullScreen());
        PopupWindow tip = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        assertEquals(Collections.singletonList("新闻直播"), App.texts(tip.getContentView()));
        // In full screen Down goes to the next channel and Up goes back, and the tip's text
        // follows each change.
        key(main, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("财经频道", title(main));
        assertEquals(Collections.singletonList("财经频道"), App.texts(tip.getContentView()));
        key(main, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("新闻直播", title(main));

        // The first Back only closes the tip. The second leaves full screen and gives focus back
        // to the player layout.
        key(main, KeyEvent.KEYCODE_BACK);
        assertFalse(tip.isShowing());
        assertTrue(player.isFullScreen());
        key(main, KeyEvent.KEYCODE_BACK);
        assertFalse(player.isFullScreen());
        assertTrue(main.findViewById(R.id.video_live_player_ly).isFocused());

        // Once another tab is shown, the player must be back to idle. Its condition holds at once,
        // so waitUntil here only supplies its waiting step.
        tab(main, "观影指南").requestFocus();
        App.waitUntil(() -> true);
        assertEquals(VideoView.STATE_IDLE, player.getCurrentPlayState());
    }

    /** In "全部": Up on the first channel stays; Down past the last goes round to the first. Also when the page is made again. */
    @Test
    public void channelStepsAtTheEndsOfAllAfterThePageIsMadeAgain() {
        MainActivity main = openHall();
        // Leaving for "电影" until the player view is gone forces the hall page to be made again
        // when "随心看" is focused.
        tab(main, "电影").requestFocus();
        App.waitUntil(() -> main.findViewById(R.id.video_live_player) == null);
        tab(main, "随心看").requestFocus();
        App.waitUntil(() -> main.findViewById(R.id.video_live_player) != null
                && ((LiveVideoView) main.findViewById(R.id.video_live_player)).isPlaying());
        main.findViewById(R.id.video_live_player_ly).requestFocus();
        key(main, KeyEvent.KEYCODE_DPAD_CENTER);
        // Up on the first channel of "全部" keeps it.
        key(main, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("新闻直播", title(main));
        // Starting from the first of five channels, four Downs reach "动画乐园", the last one. The
        // next Down wraps round to "新闻直播".
        for (int i = 0; i < 4; i++) {
            key(main, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        assertEquals("动画乐园", title(main));
        key(main, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("新闻直播", title(main));
    }

    /** A category picked in the crumbs: its channels, OK plays one, OK again goes full screen, Down stops at the last channel. */
    @Test
    public void pickedCategoryPlaysItsChannelAndDownStopsAtTheLast() {
        MainActivity main = openHall();
        // From the playing hall, Down, Left, Down leave the crumbs on a category whose list,
        // checked next, holds two channels.
        key(main, KeyEvent.KEYCODE_DPAD_DOWN);
        key(main, KeyEvent.KEYCODE_DPAD_LEFT);
        key(main, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(Arrays.asList("新闻直播", "财经频道"), App.texts(main.findViewById(R.id.video_detail_ry)));
        // Right and then Enter pick "财经频道" and play it in the small window. Only a second Enter on
        // the playing channel goes full screen.
        key(main, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(main, KeyEvent.KEYCODE_ENTER);
        assertEquals("财经频道", title(main));
        LiveVideoView player = main.findViewById(R.id.video_live_player);
        assertFalse(player.isFullScreen());
        key(main, KeyEvent.KEYCODE_ENTER);
        assertTrue(player.isFullScreen());
        // Down from the category's last channel moves on to "经典电影", and the detail list switches
        // to that category's channels.
        key(main, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("经典电影", title(main));
        assertEquals(Arrays.asList("经典电影", "热播剧场"), App.texts(main.findViewById(R.id.video_detail_ry)));
        // Trace from "经典电影": the first Down reaches "热播剧场" and the second reaches "动画乐园". The
        // third finds no later channel and stays, unlike the wrap in "全部".
        for (int i = 0; i < 3; i++) {
            key(main, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        assertEquals("动画乐园", title(main));
        assertEquals(Collections.singletonList("动画乐园"), App.texts(main.findViewById(R.id.video_detail_ry)));
    }

    /** A channel with no address shows the error cover; in full screen it hints the keys and OK opens it again. */
    @Test
    public void channelWithoutAddressShowsErrorAndOkRetries() throws Exception {
        // The loop keeps the last type that has "channels" and takes the "resource" array of its
        // first group.
        JsonArray channels = null;
        for (JsonElement type : App.stubData().getAsJsonArray("types")) {
            if (type.getAsJsonObject().has("channels")) {
                channels = type.getAsJsonObject().getAsJsonArray("channels").get(0).getAsJsonObject().getAsJsonArray("resource");
            }
        }
        // The replacement keeps the first channel's name but has no address field, so opening it
        // should fail.
        JsonObject dead = new JsonObject();
        dead.addProperty("name", "新闻直播");
        // set returns the element it replaced, which the finally block puts back.
        JsonElement saved = channels.set(0, dead);
        try {
            MainActivity main = App.launch();
            App.waitUntil(() -> ((RecyclerView) main.findViewById(R.id.rvBar)).getChildCount() > 4);
            tab(main, "随心看").requestFocus();
            App.waitUntil(() -> main.findViewById(R.id.video_live_player) != null
                    && ((LiveVideoView) main.findViewById(R.id.video_live_player)).getCurrentPlayState() == VideoView.STATE_ERROR);
            LiveVideoView player = main.findViewById(R.id.video_live_player);
            // In the small window the error cover shows only its headline.
            assertEquals(Collections.singletonList("直播信号中断"), App.texts(player));
            main.findViewById(R.id.video_live_player_ly).requestFocus();
            key(main, KeyEvent.KEYCODE_DPAD_CENTER);
            // In full screen the focused view adds the key hint under the headline.
            assertEquals(Arrays.asList("直播信号中断", "按OK键重试，按上下键切换频道"), App.texts(player.getRootView().findFocus()));
            // The press and the release are sent separately so the state can be read between them:
            // the OK press alone restarts opening, which reads as STATE_PREPARING.
            ShadowSystemClock.advanceBy(Duration.ofMillis(300));
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
            assertEquals(VideoView.STATE_PREPARING, player.getCurrentPlayState());
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
            // With still no address, the retry ends in STATE_ERROR again.
            App.waitUntil(() -> player.getCurrentPlayState() == VideoView.STATE_ERROR);
        } finally {
            channels.set(0, saved);
        }
    }

    /** The screen made again by the system: the hall page comes back with its own channels. */
    @Test
    public void hallPageComesBackWhenTheScreenIsMadeAgain() {
        MainActivity main = openHall();
        // Robolectric keeps the ActivityController on the activity's shadow. Reading it by
        // reflection lets the test fetch the new instance that recreate() puts in place.
        ActivityController<?> controller = ReflectionHelpers.getField(Shadows.shadowOf(main), "controller");
        main.recreate();
        // recreate swaps the controller's activity only once the looper runs, so the test waits
        // until get() returns a different object.
        App.waitUntil(() -> controller.get() != main);
        MainActivity again = (MainActivity) controller.get();
        App.waitUntil(() -> ((RecyclerView) again.findViewById(R.id.rvBar)).getChildCount() > 4);
        tab(again, "随心看").requestFocus();
        App.waitUntil(() -> again.findViewById(R.id.video_hall_breadcrumbs_fragment) != null
                && App.texts(again.findViewById(R.id.video_hall_breadcrumbs_fragment)).contains("动画乐园"));
    }

    /** A channel list the app can't read is a load error, not a crash. */
    @Test
    public void unreadableChannelListIsALoadError() throws Exception {
        JsonArray channels = null;
        for (JsonElement type : App.stubData().getAsJsonArray("types")) {
            if (type.getAsJsonObject().has("channels")) {
                channels = type.getAsJsonObject().getAsJsonArray("channels");
            }
        }
        // A bare string where the app reads channel objects makes parsing fail. The app is
        // expected to log a JsonSyntaxException under the tag "LogUtil" rather than crash.
        channels.add("新闻");
        try {
            MainActivity main = App.launch();
            App.waitUntil(() -> ((RecyclerView) main.findViewById(R.id.rvBar)).getChildCount() > 4);
            tab(main, "随心看").requestFocus();
            // The wait ends on either outcome, so a crash is reported by the assertion below
            // instead of by a timeout.
            App.waitUntil(() -> !App.crashes.isEmpty() || ShadowLog.getLogsForTag("LogUtil").stream()
                    .anyMatch(log -> log.msg.contains("JsonSyntaxException")));
            assertEquals(Collections.emptyList(), App.crashes);
        } finally {
            // The added string is the array's last element, so removing it restores the shared
            // data.
            channels.remove(channels.size() - 1);
        }
    }

    /**
     * Launches, shows the "随心看" tab and returns once the hall's player reports that it is playing.
     */
    private static MainActivity openHall() {
        MainActivity main = App.launch();
        App.waitUntil(() -> ((RecyclerView) main.findViewById(R.id.rvBar)).getChildCount() > 4);
        tab(main, "随心看").requestFocus();
        App.waitUntil(() -> main.findViewById(R.id.video_live_player) != null
                && ((LiveVideoView) main.findViewById(R.id.video_live_player)).isPlaying());
        return main;
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.video_hall_title)).getText().toString();
    }

    /**
     * Only children currently laid out in the bar are searched. A name that is not on screen fails
     * the test with an AssertionError.
     */
    private static View tab(MainActivity main, String name) {
        RecyclerView bar = main.findViewById(R.id.rvBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (App.texts(bar.getChildAt(i)).contains(name)) {
                return bar.getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + name);
    }

    /** A remote key, pressed and released; an arrow no view takes moves focus as the window does. */
    private static void key(MainActivity main, int code) {
        // The clock moves 300 ms before each press, so consecutive keys reach the app spaced apart
        // in time.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        // dispatchKeyEvent returns false when no view consumed the press. Only then does the
        // helper move focus itself.
        if (!main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code))) {
            // Non-arrow keys map to 0, which skips the focus search.
            int direction = code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                    : code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
            View focused = main.getWindow().getDecorView().findFocus();
            // focusSearch can return null at the edge of the layout; focus then stays where it
            // was.
            View next = direction == 0 || focused == null ? null : focused.focusSearch(direction);
            if (next != null) {
                next.requestFocus(direction);
            }
        }
        // The release is sent whether or not the press was consumed.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        App.waitUntil(() -> true);
    }
}
