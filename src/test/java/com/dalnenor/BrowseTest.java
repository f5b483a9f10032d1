/*
 * Robolectric tests of the main screen's tabs, the trending screen and guide details, plus what
 * happens when the user is logged out or the server returns empty lists. Several tests change
 * BackendStub's shared data through App.stubData() to make longer or empty lists, and always put
 * it back in finally because the stub lives on across tests. Screens are reached by focusing tabs
 * and waiting with page() for the resumed fragment. Items are clicked by their shown text, and the
 * intents the app starts are checked with started(), which consumes intents until one of the
 * wanted class names appears.
 */
package com.dalnenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenor.view.activity.GuideDetailActivity;
import com.dalnenor.view.activity.HotBroadcastActivity;
import com.dalnenor.view.fragment.GuideFragment;
import com.dalnenor.view.fragment.HomeFragment;
import com.dalnenor.view.fragment.MovieFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;


/**
 * Every test runs on a 960 by 540 dp landscape xhdpi screen, so the number of items laid out at
 * first, and the row and child counts asserted below, depend on this size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class BrowseTest {

    /**
     * Class names are used as strings because the player and log-in screens are only compared by
     * name in started intents.
     */
    private static final String PLAYER = "com.rentezo.tvplayer.MainTvActivity";
    private static final String LOGIN = "com.dalnenor.view.activity.LoginActivity";

    @Test
    public void homeTab() throws Exception {
        App.login("13800000000", "123456", "10001");
        MainActivity main = App.launch();
        View home = page(main, HomeFragment.class);
        RecyclerView rows = home.findViewById(R.id.rvRecommend);
        // Three rows are laid out before scrolling, and the fourth appears only after scrolling to
        // the bottom.
        App.waitUntil(() -> rows.getChildCount() == 3);
        List<String> texts = App.texts(rows);
        assertTrue(texts.containsAll(List.of("热播推荐", "山海之间", "高分电影", "少儿动画")));
        // This row title must not be among the rows shown.
        assertFalse(texts.contains("会员活动"));
        scrollToBottom(home.findViewById(R.id.svContent));
        App.waitUntil(() -> App.texts(rows).contains("新剧上线"));
        assertEquals(4, rows.getChildCount());

        home.findViewById(R.id.rlBanner).performClick();
        // Each started() call consumes the intents up to the one it finds, so later checks only
        // see later starts.
        assertEquals(101, started(PLAYER).getIntExtra("vod_id", 0));
        // The second row's inner list is searched by title, since the order of items within a row
        // is not fixed by the test.
        item((RecyclerView) rows.getChildAt(1).findViewById(R.id.rvItems), "逐风少年").performClick();
        assertEquals(105, started(PLAYER).getIntExtra("vod_id", 0));
        home.findViewById(R.id.rlHistory).performClick();
        started("com.dalnenor.view.activity.HistoricalRecordActivity");
        home.findViewById(R.id.rlCollect).performClick();
        started("com.dalnenor.view.activity.MyCollectionActivity");

        // Going to the guide tab and back checks that the home page rebuilds its content when it
        // returns.
        tab(main, 5);
        page(main, GuideFragment.class);
        tab(main, 0);
        View again = page(main, HomeFragment.class);
        App.waitUntil(() -> again.findViewById(R.id.llContent).getVisibility() == View.VISIBLE);
        // After returning, the adapter holds three rows again, not the four loaded by scrolling.
        assertEquals(3, ((RecyclerView) again.findViewById(R.id.rvRecommend)).getAdapter().getItemCount());
    }

    @Test
    public void categoryTab() throws Exception {
        JsonArray movieTopics = App.stubData().getAsJsonArray("types").get(0).getAsJsonObject().getAsJsonArray("topics");
        // Adds topic 13 to the first type's topics, giving the grid enough items to assert a full
        // list of ten titles.
        movieTopics.add(13);
        try {
            App.login("13800000000", "123456", "10001");
            MainActivity main = App.launch();
            tab(main, 1);
            RecyclerView grid = page(main, MovieFragment.class).findViewById(R.id.rvContent);
            App.waitUntil(() -> App.texts(grid).contains("小熊奇遇记"));
            // Duplicate titles are expected, since the same video can appear under more than one
            // topic.
            assertEquals(List.of("夜航船", "逐风少年", "雪原追踪", "Blue Harbor", "逐风少年", "雪原追踪", "夜航船", "山海之间",
                    "小熊奇遇记", "星河旅人"), App.texts(grid));
            item(grid, "Blue Harbor").performClick();
            assertEquals(109, started(PLAYER).getIntExtra("vod_id", 0));

            tab(main, 5);
            page(main, GuideFragment.class);
            tab(main, 1);
            RecyclerView again = page(main, MovieFragment.class).findViewById(R.id.rvContent);
            App.waitUntil(() -> again.getVisibility() == View.VISIBLE && again.getAdapter().getItemCount() >= 10);
            // Waiting for at least ten items and then asserting exactly ten shows that returning
            // to the tab does not append the items a second time.
            assertEquals(10, again.getAdapter().getItemCount());
        } finally {
            // Cuts the list back to three entries, dropping the added topic even when an assertion
            // failed.
            trim(movieTopics, 3);
        }
    }

    @Test
    public void guideTab() throws Exception {
        JsonArray guides = App.stubData().getAsJsonArray("guides");
        JsonArray elements = topic(17).getAsJsonArray("elements");
        // Twelve guides in all when the list starts with four: seven extra copies of 13 and then
        // 15 last, so the last guide is only reached by scrolling.
        for (int i = 0; i < 8; i++) {
            guides.add(i < 7 ? 13 : 15);
        }
        // Fifteen copies of 104 and then 109 last, so the last title of topic 17 appears only
        // after scrolling its detail page.
        for (int i = 0; i < 16; i++) {
            elements.add(i < 15 ? 104 : 109);
        }
        try {
            App.login("13800000000", "123456", "10001");
            MainActivity main = App.launch();
            tab(main, 5);
            View guide = page(main, GuideFragment.class);
            RecyclerView grid = guide.findViewById(R.id.rvContent);
            // Eleven guides are laid out before scrolling, and the last one's title appears only
            // after scrolling down.
            App.waitUntil(() -> grid.getChildCount() == 11);
            assertFalse(App.texts(grid).contains("新剧上线"));
            scrollToBottom(guide.findViewById(R.id.svParent));
            App.waitUntil(() -> App.texts(grid).contains("新剧上线"));
            item(grid, "冬日观影指南").performClick();
            GuideDetailActivity detail = App.follow(GuideDetailActivity.class);
            RecyclerView topic = detail.findViewById(R.id.rvContent);
            // Eighteen elements are shown first, and the last one, Blue Harbor, appears only after
            // scrolling.
            App.waitUntil(() -> topic.getChildCount() == 18);
            scrollToBottom(detail.findViewById(R.id.svParent));
            App.waitUntil(() -> App.texts(topic).contains("Blue Harbor"));
            item(topic, "雪原追踪").performClick();
            assertEquals(108, started(PLAYER).getIntExtra("vod_id", 0));

            tab(main, 3);
            page(main, MovieFragment.class);
            tab(main, 5);
            View again = page(main, GuideFragment.class);
            App.waitUntil(() -> again.findViewById(R.id.progress).getVisibility() == View.GONE);
            // After leaving and coming back, the guide list holds the first eleven again, not all
            // twelve.
            assertEquals(11, ((RecyclerView) again.findViewById(R.id.rvContent)).getAdapter().getItemCount());
        } finally {
            // Restores both lists to their lengths before the test, in finally so later tests see
            // the usual data.
            trim(guides, 4);
            trim(elements, 3);
        }
    }

    @Test
    public void trending() throws Exception {
        App.login("13800000000", "123456", "10001");
        MainActivity main = App.launch();
        page(main, HomeFragment.class).findViewById(R.id.flHot).performClick();
        HotBroadcastActivity hot = App.follow(HotBroadcastActivity.class);
        RecyclerView list = hot.findViewById(R.id.rv_tvList);
        RecyclerView grid = hot.findViewById(R.id.rv_tv);
        App.waitUntil(() -> App.texts(grid).contains("山海之间"));
        assertEquals(List.of("热播推荐", "新剧上线", "高分电影"), App.texts(list));
        // Focus, not a click, selects a category here, and the grid is reloaded for the focused
        // one.
        list.getChildAt(2).requestFocus();
        // Equality, not containment, proves the grid was replaced rather than appended to.
        App.waitUntil(() -> App.texts(grid).equals(List.of("夜航船", "逐风少年", "雪原追踪")));
        item(grid, "逐风少年").performClick();
        assertEquals(105, started(PLAYER).getIntExtra("vod_id", 0));
        hot.findViewById(R.id.lin_search).performClick();
        started("com.dalnenor.view.activity.SearchTvActivity");
        hot.findViewById(R.id.lin_history).performClick();
        started("com.dalnenor.view.activity.HistoricalRecordActivity");
        hot.findViewById(R.id.lin_user).performClick();
        started("com.dalnenor.view.activity.UserSwitchActivity");
        hot.findViewById(R.id.lin_vip).performClick();
        started("com.dalnenor.view.activity.OpenedVipActivity");
    }

    @Test
    public void loggedOutEntriesOpenLogin() throws Exception {
        MainActivity main = App.launch();
        View home = page(main, HomeFragment.class);
        RecyclerView rows = home.findViewById(R.id.rvRecommend);
        App.waitUntil(() -> rows.getChildCount() > 0);
        for (int id : new int[]{R.id.rlBanner, R.id.flHot, R.id.rlHistory, R.id.rlCollect}) {
            home.findViewById(id).performClick();
            // The player is also accepted, so a wrongly started player is found at once and fails
            // this assertion instead of timing out.
            assertEquals(LOGIN, started(LOGIN, PLAYER).getComponent().getClassName());
        }
        item((RecyclerView) rows.getChildAt(0).findViewById(R.id.rvItems), "山海之间").performClick();
        assertEquals(LOGIN, started(LOGIN, PLAYER).getComponent().getClassName());
        tab(main, 1);
        RecyclerView movies = page(main, MovieFragment.class).findViewById(R.id.rvContent);
        App.waitUntil(() -> movies.getChildCount() > 0);
        movies.getChildAt(0).performClick();
        assertEquals(LOGIN, started(LOGIN, PLAYER).getComponent().getClassName());
        tab(main, 5);
        RecyclerView guides = page(main, GuideFragment.class).findViewById(R.id.rvContent);
        App.waitUntil(() -> guides.getChildCount() > 0);
        guides.getChildAt(0).performClick();
        // The guide detail screen is accepted for the same reason: if it opens for a logged-out
        // user, the comparison fails at once.
        assertEquals(LOGIN, started(LOGIN, GuideDetailActivity.class.getName()).getComponent().getClassName());
    }

    @Test
    public void emptyAnswers() throws Exception {
        JsonObject data = App.stubData();
        // A deep copy is taken before any change, so the finally block can restore the originals.
        JsonObject saved = data.deepCopy();
        trim(data.getAsJsonArray("banners"), 0);
        // Only the third saved banner is kept, and the assertion below shows clicking it starts no
        // screen.
        data.getAsJsonArray("banners").add(saved.getAsJsonArray("banners").get(2));
        trim(data.getAsJsonArray("trending"), 0);
        JsonArray movieTopics = data.getAsJsonArray("types").get(0).getAsJsonObject().getAsJsonArray("topics");
        // Arrays are trimmed in place because data still refers to the same objects, so refilling
        // them with addAll in finally restores the data.
        trim(movieTopics, 0);
        JsonArray elements = topic(17).getAsJsonArray("elements");
        trim(elements, 0);
        try {
            App.login("13800000000", "123456", "10001");
            MainActivity main = App.launch();
            View home = page(main, HomeFragment.class);
            RecyclerView rows = home.findViewById(R.id.rvRecommend);
            App.waitUntil(() -> rows.getChildCount() == 3);
            home.findViewById(R.id.rlBanner).performClick();
            // One idle pass lets any start caused by the click be recorded before checking that
            // nothing started.
            App.waitUntil(() -> true);
            assertNull(App.nextStarted());

            home.findViewById(R.id.flHot).performClick();
            HotBroadcastActivity hot = App.follow(HotBroadcastActivity.class);
            RecyclerView list = hot.findViewById(R.id.rv_tvList);
            App.waitUntil(() -> list.getAdapter() != null);
            // Empty answers must still give an adapter with zero items rather than leaving the
            // lists without one.
            assertEquals(0, list.getAdapter().getItemCount());
            assertEquals(0, ((RecyclerView) hot.findViewById(R.id.rv_tv)).getAdapter().getItemCount());

            tab(main, 1);
            View movies = page(main, MovieFragment.class);
            App.waitUntil(() -> movies.findViewById(R.id.rvContent).getVisibility() == View.VISIBLE);
            // The loading indicator must be hidden even when there is nothing to show.
            assertEquals(View.GONE, movies.findViewById(R.id.progress).getVisibility());

            tab(main, 5);
            RecyclerView guides = page(main, GuideFragment.class).findViewById(R.id.rvContent);
            App.waitUntil(() -> guides.getChildCount() > 0);
            item(guides, "冬日观影指南").performClick();
            GuideDetailActivity detail = App.follow(GuideDetailActivity.class);
            App.waitUntil(() -> detail.findViewById(R.id.progress).getVisibility() == View.GONE);
            assertEquals(0, ((RecyclerView) detail.findViewById(R.id.rvContent)).getAdapter().getItemCount());
        } finally {
            // Replaces the whole banners array with the saved one rather than refilling it.
            data.add("banners", saved.get("banners"));
            data.getAsJsonArray("trending").addAll(saved.getAsJsonArray("trending"));
            movieTopics.addAll(saved.getAsJsonArray("types").get(0).getAsJsonObject().getAsJsonArray("topics"));
            elements.addAll(topic(17, saved).getAsJsonArray("elements"));
        }
    }

    /** Focuses a tab of MainActivity's tab bar, once the tabs are there. */
    private static void tab(MainActivity main, int index) {
        RecyclerView bar = main.findViewById(R.id.rvBar);
        // Tab views exist only after the bar is laid out, so the test waits for the one at that
        // position.
        App.waitUntil(() -> bar.getLayoutManager().findViewByPosition(index) != null);
        bar.getLayoutManager().findViewByPosition(index).requestFocus();
    }

    /** The view of the page shown, once it is a resumed page of that class. */
    private static View page(MainActivity main, Class<? extends Fragment> type) {
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.vpContent);
        Fragment[] page = new Fragment[1];
        // Passes only when the pager's current page is of the given class, resumed and with its
        // view created, so the test waits across tab changes and page loads.
        App.waitUntil(() -> pager.getAdapter() != null
                && type.isInstance(page[0] = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter())
                        .getItem(pager.getCurrentItem()))
                && page[0].isResumed() && page[0].getView() != null);
        return page[0].getView();
    }

    /** The list's item showing the text. */
    private static View item(RecyclerView list, String text) {
        // Only attached children are searched, so the item must be laid out; otherwise the error
        // lists the texts that were found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (App.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + App.texts(list));
    }

    private static void scrollToBottom(NestedScrollView view) {
        // One idle pass first so layout is done and the measured heights are current.
        App.waitUntil(() -> true);
        // Scrolls so the child's bottom meets the view's bottom, for example 2000 - 540 = 1460 for
        // a 2000-pixel child in a 540-pixel view.
        view.scrollTo(0, view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight());
    }

    /** Waits for the app to start one of these screens and returns its intent. */
    private static Intent started(String... classNames) {
        Intent[] found = new Intent[1];
        App.waitUntil(() -> {
            // Drains started intents until one matches: non-matching ones are consumed and
            // dropped, and intents without a component are skipped.
            for (Intent i = App.nextStarted(); i != null && found[0] == null; i = App.nextStarted()) {
                if (i.getComponent() != null && List.of(classNames).contains(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static JsonObject topic(int id) throws Exception {
        return topic(id, App.stubData());
    }

    /**
     * Looks up the topic by id in the given data, either the live stub data or a saved copy, and
     * fails with that id when it is missing.
     */
    private static JsonObject topic(int id, JsonObject data) {
        for (com.google.gson.JsonElement t : data.getAsJsonArray("topics")) {
            if (t.getAsJsonObject().get("id").getAsInt() == id) {
                return t.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    /**
     * Removes from the end until the array has the given size, so the first entries remain; an
     * array already that short is left unchanged.
     */
    private static void trim(JsonArray array, int size) {
        while (array.size() > size) {
            array.remove(array.size() - 1);
        }
    }
}
