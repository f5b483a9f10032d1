/*
 * Drives the search, watch-history and collection screens end to end for a logged-in user, then
 * checks the lists, the player intent each click starts and what the server holds afterwards. Data
 * is seeded in two ways: straight into the local search-record table, or by HTTP calls that carry
 * the stored access token. Each test launches through App, clicks a home button and takes the
 * started activity from App.follow. Every asynchronous effect is awaited with App.waitUntil rather
 * than read at once. login() must run before api(), because api() reads the token that login
 * stores.
 */
package com.dalnenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnenor.greendao.gen.SearchVideoDao;
import com.dalnenor.greendb.DbManagerSingle;
import com.dalnenor.model.SearchVideo;
import com.dalnenor.view.activity.HistoricalRecordActivity;
import com.dalnenor.view.activity.MyCollectionActivity;
import com.dalnenor.view.activity.SearchTvActivity;
import com.example.pigcoresupportlibrary.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/** Jobs 9-11: search, watch history and collection, for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Test
    public void searchHighlightsOpensPlayerAndKeepsRecord() throws Exception {
        login();
        // The table is emptied so that the later check for exactly one record counts only the
        // record this test writes.
        records();
        SearchTvActivity search = open(App.launch(), R.id.btnSearch, SearchTvActivity.class);
        // Position 1 of the on-screen keyboard types a one-letter query, so the result list shows
        // titles matching that letter.
        item(search.findViewById(R.id.rv_keyboard), 1).performClick();   // B
        RecyclerView results = search.findViewById(R.id.rv_searchList);
        Spanned name = (Spanned) ((TextView) item(results, 0).findViewById(R.id.tv_tvName)).getText();
        assertEquals("Blue Harbor", name.toString());
        // One span that is one character long: only the typed letter is coloured inside the title,
        // not the whole name.
        Object[] spans = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(1, name.getSpanEnd(spans[0]) - name.getSpanStart(spans[0]));
        // No record is stored yet, so the header shows the suggestion title instead of the records
        // title.
        assertEquals("猜你想找", text(search, R.id.tv_recordsSearched));

        item(results, 0).performClick();
        assertPlayer(App.nextStarted(), 109);
        RecyclerView records = search.findViewById(R.id.rv_databaseRecords);
        // Each pass clicks tv_empty and checks again, so the check stops only once the adapter
        // shows exactly one record.
        App.waitUntil(() -> {
            search.findViewById(R.id.tv_empty).performClick();   // the record is written in the background
            return records.getAdapter().getItemCount() == 1;
        });
        // Once a record exists, the header switches from the suggestion title to the records
        // title.
        assertEquals("搜索记录", text(search, R.id.tv_recordsSearched));
        // The returned view is not used: the call only waits until position 0 is bound, so
        // App.texts reads a laid-out list.
        item(records, 0);
        assertEquals(Arrays.asList("Blue Harbor"), App.texts(records));
    }

    @Test
    public void searchWithoutMatchAndDeletingRecords() throws Exception {
        login();
        SearchVideoDao records = records();
        // Only the id and the name matter to the checks below, so the remaining fields are left
        // empty.
        records.insert(new SearchVideo(101, "山海之间", "", 8.7, "2021", "", "", "", "", "", ""));
        records.insert(new SearchVideo(104, "夜航船", "", 7.8, "2022", "", "", "", "", "", ""));
        SearchTvActivity search = open(App.launch(), R.id.btnSearch, SearchTvActivity.class);
        RecyclerView list = search.findViewById(R.id.rv_databaseRecords);
        // Waiting for position 1 makes sure both rows are bound before their texts are read, in
        // the order they were inserted.
        item(list, 1);
        assertEquals(Arrays.asList("山海之间", "夜航船"), App.texts(list));

        // Position 16 types a letter that no title contains, so the result adapter arrives empty.
        item(search.findViewById(R.id.rv_keyboard), 16).performClick();   // Q
        RecyclerView results = search.findViewById(R.id.rv_searchList);
        // The adapter stays null until the search has answered, so waiting for it tells "no answer
        // yet" apart from "no matches".
        App.waitUntil(() -> results.getAdapter() != null);
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.tv_deletePrompt).getVisibility());
        // The delete key clears the query, which brings the records list back into view.
        search.findViewById(R.id.tv_delete).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());

        // Record position 1 is video 104, the second one inserted, so its player intent carries
        // that id.
        item(list, 1).performClick();
        assertPlayer(App.nextStarted(), 104);
        item(list, 0).performLongClick();
        // btn_delete removes only the pressed row, 101 at position 0, which leaves the single 104
        // row.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        App.waitUntil(() -> App.texts(list).equals(Arrays.asList("夜航船")));
        item(list, 0).performLongClick();
        // btn_deleteAll empties the adapter at once, and count() confirms that the database table
        // is empty too.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_deleteAll).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, records.count());
    }

    @Test
    public void historyResumesAndDeletingTheLastShowsRecommendations() throws Exception {
        login();
        // Progress is posted to the server: video 101 at episode 3, position 754000, then video
        // 104 at episode 1, position 5000.
        watched(101, 3, 754000);
        watched(104, 1, 5000);
        HistoricalRecordActivity history = open(App.launch(), R.id.btnHistory, HistoricalRecordActivity.class);
        RecyclerView today = waitFor(history, R.id.rv_today);
        item(today, 1);
        // The frame's texts read the day header first and then the entries, latest post first, so
        // 104 comes before 101.
        assertEquals(Arrays.asList("今天", "夜航船", "山海之间"), App.texts(history.findViewById(R.id.fl_historicalRecord)));

        // Position 1 is video 101. Its intent carries the stored progress, the episode number and
        // the history flag.
        item(today, 1).performClick();
        Intent player = App.nextStarted();
        assertPlayer(player, 101);
        assertEquals(754000, player.getIntExtra("progress_at", 0));
        assertEquals(3, player.getIntExtra("number", 0));
        assertTrue(player.getBooleanExtra("mIsHistory", false));

        // Deleting position 0 (video 104) leaves only 101 under the header.
        item(today, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        App.waitUntil(() -> today.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("今天", "山海之间"), App.texts(history.findViewById(R.id.fl_historicalRecord)));
        item(today, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        // Deleting the last entry replaces the list with the recommendations and their history
        // title, and the server's history list is then empty.
        assertRecommendations(history, "观看记录");
        assertEquals(0, api("GET", "getwatchehistory/1", null).getAsJsonArray("data").size());
    }

    @Test
    public void historyDeleteAllAndEmptyHistory() throws Exception {
        login();
        watched(101, 3, 754000);
        watched(104, 1, 5000);
        MainActivity main = App.launch();
        // rlHistory exists only after the main screen has loaded, so the test waits for it before
        // clicking.
        App.waitUntil(() -> main.findViewById(R.id.rlHistory) != null);
        HistoricalRecordActivity history = open(main, R.id.rlHistory, HistoricalRecordActivity.class);
        // A session that ended meanwhile: the server refuses the delete with an error reply.
        View shown = item(waitFor(history, R.id.rv_today), 1);
        // The real token is kept so it can be restored. Storing "ended" makes the next request
        // carry a token the server rejects.
        String token = SPUtils.getString(main, "access_token", "");
        SPUtils.putString(main, "access_token", "ended");
        shown.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_deleteAll).performClick();
        // The rejection is seen through a response logged under the tag "onResponse" with code
        // 401, since the screen shows no state for it.
        App.waitUntil(() -> ShadowLog.getLogsForTag("onResponse").stream().anyMatch(log -> log.msg.contains("\"code\":401")));
        // With the token restored, the list is awaited again and the delete-all is repeated, and
        // this time it succeeds.
        SPUtils.putString(main, "access_token", token);
        item(waitFor(history, R.id.rv_today), 1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_deleteAll).performClick();
        assertRecommendations(history, "观看记录");
        // App.crashes must stay empty: the rejected delete must not have crashed the app.
        assertEquals(Arrays.asList(), App.crashes);
        assertEquals(0, api("GET", "getwatchehistory/1", null).getAsJsonArray("data").size());

        // A fresh history screen opened once the history is empty goes straight to the
        // recommendations, and its first item plays video 101.
        HistoricalRecordActivity again = open(main, R.id.btnHistory, HistoricalRecordActivity.class);
        assertRecommendations(again, "观看记录");
        item(again.findViewById(R.id.rv_recommend), 0).performClick();
        assertPlayer(App.nextStarted(), 101);
    }

    @Test
    public void collectionOpensPlayerAndUnfollows() throws Exception {
        login();
        // Both videos are followed on the server before launch, so the collection screen loads
        // them from its first request.
        api("POST", "follow/videos/102", null);
        api("POST", "follow/videos/104", null);
        MainActivity main = App.launch();
        App.waitUntil(() -> main.findViewById(R.id.rlCollect) != null);
        // The screen shows the name that the start's user-info request stores.
        App.waitUntil(() -> !SPUtils.getString(main, "user_name", "").isEmpty());
        MyCollectionActivity collection = open(main, R.id.rlCollect, MyCollectionActivity.class);
        assertEquals("小王", text(collection, R.id.tv_username));
        RecyclerView grid = waitFor(collection, R.id.rv_tv);
        item(grid, 1);
        // The order is the reverse of the follow order: 104, followed last, comes first.
        assertEquals(Arrays.asList("夜航船", "星河旅人"), App.texts(grid));

        item(grid, 1).performClick();
        // Grid position 1 is video 102, the one followed first.
        assertPlayer(App.nextStarted(), 102);
        item(grid, 0).performLongClick();
        // Deleting position 0 unfollows 104, and the server's follow list drops to one entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        App.waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("星河旅人"), App.texts(grid));
        assertEquals(1, api("GET", "follow/videos", null).getAsJsonArray("data").size());
    }

    @Test
    public void collectionUnfollowAllAndEmptyCollection() throws Exception {
        login();
        api("POST", "follow/videos/102", null);
        api("POST", "follow/videos/104", null);
        MainActivity main = App.launch();
        App.waitUntil(() -> main.findViewById(R.id.rlCollect) != null);
        MyCollectionActivity collection = open(main, R.id.rlCollect, MyCollectionActivity.class);
        item(waitFor(collection, R.id.rv_tv), 0).performLongClick();
        // Delete-all clears the grid into the empty state with the collection title, and the
        // server's follow list becomes empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_deleteAll).performClick();
        assertRecommendations(collection, "我的收藏");
        assertEquals(0, api("GET", "follow/videos", null).getAsJsonArray("data").size());

        // Reopening the screen shows the empty state straight away, because nothing is followed
        // any more.
        assertRecommendations(open(main, R.id.rlCollect, MyCollectionActivity.class), "我的收藏");
    }

    private static void login() throws Exception {
        // Logs in a fixed account through App, which stores the access token that api() and the
        // screens read.
        App.login("13800000000", "123456", "10001");
    }

    /** The search records, emptied: the app's database outlives a test here. */
    private static SearchVideoDao records() {
        // A WRITE session is taken because deleteAll changes the table.
        SearchVideoDao records = DbManagerSingle.getInstance(RuntimeEnvironment.getApplication())
                .getDaoSession(DbManagerSingle.DaoSessionMode.WRITE).getSearchVideoDao();
        records.deleteAll();
        return records;
    }

    /** Clicks a button of a screen and brings up the screen it opens. */
    private static <T extends android.app.Activity> T open(android.app.Activity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        // App.follow returns the activity that the click started, of the given class.
        return App.follow(screen);
    }

    /** The player posts watch progress so; the episode number is 1-based. */
    private static void watched(int vodId, int number, int progressAt) throws Exception {
        // serial_id is built as vodId * 1000 + number, so video 101 at episode 3 gives 101003.
        api("POST", "watchehistory", "{\"v_id\":" + vodId + ",\"serial_id\":" + (vodId * 1000 + number)
                + ",\"number\":" + number + ",\"progress_at\":" + progressAt + ",\"type\":1}");
    }

    private static void assertPlayer(Intent intent, int vodId) {
        assertEquals("com.rentezo.tvplayer.MainTvActivity", intent.getComponent().getClassName());
        // A missing vod_id reads as 0, which never matches a real id, so an intent without it
        // fails here.
        assertEquals(vodId, intent.getIntExtra("vod_id", 0));
    }

    /** The empty state: its title, and the first trending topic's four videos. */
    private static void assertRecommendations(android.app.Activity screen, String title) {
        RecyclerView recommend = waitFor(screen, R.id.rv_recommend);
        // Waits until exactly four recommended videos are bound, and only then checks the title.
        App.waitUntil(() -> recommend.getAdapter() != null && recommend.getAdapter().getItemCount() == 4);
        assertEquals(title, text(screen, R.id.tv_title));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The view of a list's item at a position, once the list shows it. */
    private static View item(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null until that position is laid out, so the
        // test waits before reading itemView.
        App.waitUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T waitFor(android.app.Activity screen, int id) {
        // isShown is true only when the view and all its ancestors are visible, so the test waits
        // for a list that is really on screen.
        App.waitUntil(() -> screen.findViewById(id) != null && screen.findViewById(id).isShown());
        return (T) screen.findViewById(id);
    }

    /** A call to the stand-in with the logged-in user's token, as the app makes it. */
    private static com.google.gson.JsonObject api(String method, String path, String json) throws Exception {
        // JSON is sent when given. A GET has no body. Other methods without JSON get an empty
        // body, because OkHttp rejects a POST with a null body.
        okhttp3.RequestBody body = json != null ? okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), json)
                : method.equals("GET") ? null : okhttp3.RequestBody.create(null, new byte[0]);
        // The token is read at call time, so a token that a test has changed or restored applies
        // to the next call.
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url("https://api.app.example/v2d4/" + path)
                .header("Authorization", "Bearer " + SPUtils.getString(RuntimeEnvironment.getApplication(), "access_token", ""))
                .method(method, body)
                .build();
        // try-with-resources closes the response. A reply that is not a JSON object makes
        // getAsJsonObject throw.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
