/*
 * Tests the catalogue MainThemes and the category screen Seconthemes against the test server.
 * catalogue() opens the shared home feed online and waits for the grid's adapter. home() instead
 * starts MainThemes on a ThemeServer of its own, serving a temporary site, so paging and failure
 * can be shaped per test. entries() builds that feed by copying the shared site's Before_After
 * entries. The grid pages ten items at a time: scrolling past the loaded items appends a loading
 * cell spanning both columns, and the next page replaces it about a second later.
 */
package com.lornetra.my.photo.love.lyrical.status.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldalio.video.maker.GetDatas;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.LyricalStorage;
import cache.JsonCache;
import themeserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class MainThemesTest {
    @BeforeClass
    public static void server() throws Exception {
        TestDevice.startServer();
    }

    static MainThemes catalogue() throws Exception {
        TestDevice.prepare(true);
        MainThemes themes = TestDevice.openCatalogue();
        // The adapter is only set once the feed has loaded; the extra 100 ms lets the grid lay out
        // its first cells.
        TestDevice.until(() -> themes.themeAdapter != null);
        TestDevice.idle(100);
        return themes;
    }

    static MainThemes.ThemeViewHolder cell(MainThemes themes, int position) {
        // Returns null for a position that is not currently laid out.
        return (MainThemes.ThemeViewHolder) themes.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Scrolls to the grid's end: the item count just after, then a second later. */
    static String scrollToEnd(MainThemes themes) throws Exception {
        // Scrolling to the last item triggers the next page. After 100 ms the count includes the
        // loading cell, and after 1100 ms more it holds the new page. For 25 entries with 10
        // loaded this gives "11>20".
        themes.recyclerView.scrollToPosition(themes.themeAdapter.getItemCount() - 1);
        TestDevice.idle(100);
        String counts = themes.themeAdapter.getItemCount() + ">";
        TestDevice.idle(1100);
        return counts + themes.themeAdapter.getItemCount();
    }

    /** n entries made from the site's home feed; keys named in drop[i] are left out of entry i. */
    static JSONArray entries(int n, String... drop) throws Exception {
        // {base} in the shared feed is replaced by the running server's base URL, so the copied
        // links point at a server that answers.
        JSONArray home = new JSONObject(new String(Files.readAllBytes(new File(TestDevice.SITE,
                "Before_After/before_after.json").toPath()), StandardCharsets.UTF_8)
                .replace("{base}", System.getProperty("themes.base.url"))).getJSONArray("Applications");
        JSONArray apps = new JSONArray();
        for (int i = 0; i < n; i++) {
            // Each entry is copied through toString, so removing a key never touches the feed
            // itself; i % home.length() repeats the feed when n is larger than it.
            JSONObject entry = new JSONObject(home.getJSONObject(i % home.length()).toString());
            // Indexes past the end of drop use the empty name, which removes nothing unless an
            // entry has that key.
            entry.remove(i < drop.length ? drop[i] : "");
            apps.put(entry);
        }
        return apps;
    }

    /** The home screen on a server of its own serving apps (null: nothing) as the home feed. */
    static MainThemes home(JSONArray apps) throws Exception {
        // Each call makes a new temporary directory under the app cache. With apps null no feed
        // file is written, so the feed request fails.
        File site = Files.createTempDirectory(RuntimeEnvironment.getApplication().getCacheDir().toPath(), "site").toFile();
        if (apps != null) {
            new File(site, "Before_After").mkdirs();
            Files.write(new File(site, "Before_After/before_after.json").toPath(),
                    new JSONObject().put("Applications", apps).toString().getBytes(StandardCharsets.UTF_8));
        }
        String base = System.getProperty("themes.base.url");
        // The property is swapped only while this screen is built and loaded, then restored in
        // finally, so later calls and entries() see the shared server again.
        System.setProperty("themes.base.url", new ThemeServer(site).base);
        try {
            MainThemes themes = Robolectric.buildActivity(MainThemes.class).setup().get();
            TestDevice.until(() -> themes.themeAdapter != null);
            // The same 1100 ms as scrollToEnd, so a delayed page has arrived before the screen is
            // returned.
            TestDevice.idle(1100);
            return themes;
        } finally {
            System.setProperty("themes.base.url", base);
        }
    }

    @Test
    public void homeGridHasTwoColumnsOfScreenSizedCellsWithThumbnailsAndPagesToTheFeedsEnd() throws Exception {
        MainThemes themes = catalogue();
        RecyclerView grid = themes.recyclerView;
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(10, themes.themeAdapter.getItemCount());
        MainThemes.ThemeViewHolder cell = cell(themes, 1);
        // Cell width is screenWidth / 2.3, truncated; for example 320 gives 139. Height keeps the
        // _263sdp to _145sdp ratio, using integer arithmetic in this order.
        int width = (int) (themes.screenWidth / 2.3);
        assertEquals(width, cell.itemLayout.getWidth());
        assertEquals((int) themes.getResources().getDimension(R.dimen._263sdp) * width
                / (int) themes.getResources().getDimension(R.dimen._145sdp), cell.itemLayout.getHeight());
        // The thumbnail loads asynchronously, and the cell's progress view going GONE marks it as
        // loaded.
        TestDevice.until(() -> cell.itemProgress.getVisibility() == View.GONE);
        assertNotNull(cell.thumbnail.getDrawable());

        // Scrolling to 9 and then to 10, one past the ten loaded items, brings the appended
        // loading cell into view.
        grid.scrollToPosition(9);
        TestDevice.idle(100);
        grid.scrollToPosition(10);
        TestDevice.idle(100);
        assertTrue(grid.findViewHolderForAdapterPosition(10) instanceof MainThemes.LoadingViewHolder);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup().getSpanSize(10));
        // After a second the second page has arrived: 12 items in all, with the loading cell gone.
        TestDevice.idle(1000);
        assertEquals(12, themes.themeAdapter.getItemCount());
        assertEquals("Before_After song 12", themes.themeItems.get(11).song);
        // "12>12": the feed is exhausted, so scrolling to the end adds no loading cell.
        assertEquals("12>12", scrollToEnd(themes));
        assertNotNull(cell(themes, 11));
    }

    @Test
    public void eachCategoryButtonOpensSeconthemesOnItsOwnFeed() throws Exception {
        MainThemes themes = catalogue();
        // Parallel arrays: button i must open the feed feeds[i], which is checked through its
        // first song, named "<feed> song 1" on the server.
        int[] buttons = {R.id.img_cat_festival, R.id.img_cat_particle, R.id.img_cat_love, R.id.img_cat_birth,
                R.id.img_cat_magic, R.id.img_cat_dialogue, R.id.img_cat_baby, R.id.img_cat_creative,
                R.id.img_cat_lyrical, R.id.img_cat_ganesha, R.id.img_cat_krishna, R.id.img_cat_anniversary,
                R.id.img_cat_mother_father, R.id.img_cat_morning_night, R.id.img_cat_friendship,
                R.id.img_cat_congratulation, R.id.img_cat_english, R.id.img_cat_punjabi, R.id.img_cat_shiva,
                R.id.img_cat_hanumanji, R.id.img_cat_tamil};
        String[] feeds = {"Festival1", "partically", "Love", "Happy_Birthday", "Magic_Effect1", "Dialogue", "Baby",
                "Creative_Mind", "Lyrics", "Ganesha1", "Krishna1", "Anniversary", "Mother_Father",
                "GoodNight_Morning", "Friendship", "Congratulation", "English", "Punjabi", "Mahadev", "Hanumanjis",
                "Tamil"};
        for (int i = 0; i < buttons.length; i++) {
            themes.findViewById(buttons[i]).performClick();
            Seconthemes category = TestDevice.next(themes);
            TestDevice.until(() -> category.themeAdapter != null);
            assertEquals(feeds[i] + " song 1", category.themeItems.get(0).song);
            // The title shows the category name that MainThemes stored in its static field when
            // the button was clicked.
            assertEquals(MainThemes.selectedCategory, ((TextView) category.findViewById(R.id.txtTitle)).getText());
            // imgExitBack finishes the category screen, so the next click starts from the
            // catalogue again.
            category.findViewById(R.id.imgExitBack).performClick();
            assertTrue(category.isFinishing());
        }
    }

    @Test
    public void aThemeTapOpensVideopreviewWithThatThemesData() throws Exception {
        MainThemes themes = catalogue();
        // A category visited before leaves this screen's own category in place.
        themes.findViewById(R.id.img_cat_love).performClick();
        Seconthemes love = TestDevice.next(themes);
        TestDevice.until(() -> love.themeAdapter != null);
        TestDevice.idle(100);
        cell(love, 0).thumbnail.performClick();
        // Tapping a cell in a category records that category in GetDatas.
        assertEquals("Love", GetDatas.instance.categoryName);
        love.onBackPressed();
        cell(themes, 1).thumbnail.performClick();
        Videopreview preview = TestDevice.next(themes);
        GetDatas data = preview.dataHolder;
        String base = System.getProperty("themes.base.url");
        // Every value comes from the second entry of the shared feed: links have {base} resolved,
        // size is the zip's byte length as a string, and imageCount is the theme's photo count.
        assertEquals(base + "media/preview.mp4", data.videoLink);
        assertEquals(base + "zips/trio.zip", data.filterZip);
        assertEquals("" + new File(TestDevice.SITE, "zips/trio.zip").length(), data.size);
        assertEquals(3, data.imageCount);
        assertEquals("Before_After song 2|Artist 2|Album 2|Credit name|Uploader name|Theme 2 description",
                String.join("|", data.song, data.artist, data.album, data.creditBy, data.uploadBy, data.description));
        assertEquals("New", data.categoryName);
        // The theme folder is the temporary zip directory plus the category name.
        assertEquals(new File(LyricalStorage.getTempZipDir(themes), "New").getPath(), GetDatas.themeFolderPath);
    }

    @Test
    public void pagingStepsTenAtATimeAndStopsAtTheEndAndAtAnExactEnd() throws Exception {
        TestDevice.prepare(true);
        MainThemes themes = home(entries(25));
        assertEquals(10, themes.themeAdapter.getItemCount());
        // 25 entries page as 10, then "11>20", then "21>25", and at the end "25>25", with no
        // loading cell once nothing is left.
        assertEquals("11>20", scrollToEnd(themes));
        assertEquals("21>25", scrollToEnd(themes));
        assertEquals("25>25", scrollToEnd(themes));
        MainThemes exact = home(entries(20));
        // With exactly 20 entries the second page ends the feed, so the next scroll adds no
        // loading cell: "20>20".
        assertEquals("11>20", scrollToEnd(exact));
        assertEquals("20>20", scrollToEnd(exact));
    }

    @Test
    public void anEntryMissingAKeyEndsTheFirstPageThenIsPagedInWithTheKeysFromItBlank() throws Exception {
        TestDevice.prepare(true);
        // Entry 3 lacks Size and entry 10 lacks Song; every other entry is complete.
        MainThemes themes = home(entries(12, "", "", "", "Size", "", "", "", "", "", "", "Song"));
        // All 12 entries arrive in the end, the damaged ones included.
        assertEquals(12, themes.themeAdapter.getItemCount());
        assertEquals("3", themes.themeItems.get(3).photoNumber);
        // Entry 3 keeps photoNumber but loses both size and song, while entry 10 keeps size and
        // loses only song: keys from the missing one on are left blank.
        assertNull(themes.themeItems.get(3).size);
        assertNull(themes.themeItems.get(3).song);
        assertNotNull(themes.themeItems.get(10).size);
        assertNull(themes.themeItems.get(10).song);
        assertEquals("Before_After song 12", themes.themeItems.get(11).song);
    }

    @Test
    public void aFeedThatFailsToLoadLeavesAnEmptyGridNotTheLastLoadedFeed() throws Exception {
        TestDevice.prepare(true);
        // Clears the static feed cache so nothing cached by earlier tests can fill the grid.
        JsonCache.jsonObject = null;
        MainThemes themes = home(null);
        assertEquals(0, themes.themeAdapter.getItemCount());
        // The loading animation gifViews is hidden even though the feed failed.
        assertEquals(View.GONE, themes.findViewById(R.id.gifViews).getVisibility());
        // A good two-entry feed loads first, so the failure that follows must not show these two
        // entries again.
        home(entries(2));
        MainThemes failed = home(null);
        assertEquals(0, failed.themeAdapter.getItemCount());
    }
}
