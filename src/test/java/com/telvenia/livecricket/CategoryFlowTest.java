/*
 * Tests navigation from the list to the category screens, and from category entries to GetActivity
 * behind the network check. It also tests the Get and Detail chain, which passes the "data" and
 * "value" extras on unchanged. The Detail screens form a loop: 1 leads to 2, 2 to 3, 3 to 4, and 4
 * back to 1.
 */
package com.telvenia.livecricket;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.telvenia.sport.DetailActivity;

import org.junit.Test;

public class CategoryFlowTest extends AppTest {

    @Test
    public void eachListTileOpensItsOwnScreen() {
        ListActivity list = start(ListActivity.class);
        Object[][] tiles = {{R.id.featured, FeaturedActivity.class}, {R.id.kids, KidsActivity.class},
                {R.id.movies, MoviesActivity.class}, {R.id.original, OriginalActivity.class},
                {R.id.primium, PremiumActivity.class}, {R.id.tvshows, TvshowsActivity.class}};
        for (Object[] tile : tiles) {
            // Each click is checked right away, since started() hands out one intent at a time.
            click(list, (Integer) tile[0]);
            assertStarted((Class<?>) tile[1], list);
        }
    }

    @Test
    public void categoryEntriesOpenGetOnlineAndTheDialogOffline() {
        // One entry tile per category screen; tapping any tile leads to the same target.
        Object[][] screens = {{FeaturedActivity.class, R.id.lifeok}, {KidsActivity.class, R.id.emmy},
                {MoviesActivity.class, R.id.cricket}, {OriginalActivity.class, R.id.livenews},
                {PremiumActivity.class, R.id.newdisney}, {TvshowsActivity.class, R.id.drama}};
        for (Object[] screen : screens) {
            Activity category = start((Class<? extends Activity>) screen[0]);
            click(category, (Integer) screen[1]);
            assertStarted(GetActivity.class, category);
        }
        // Set once; every screen started after this point in the test sees no network.
        goOffline();
        for (Object[] screen : screens) {
            Activity category = start((Class<? extends Activity>) screen[0]);
            click(category, (Integer) screen[1]);
            assertNoInternetDialogClosesWithOk(category);
        }
    }

    @Test
    public void getOpensDetailWithTheSameDataAndValue() {
        // Value 3 checks that Get forwards the value as given.
        GetActivity get = start(GetActivity.class, "coutlai", 3);
        click(get, R.id.getdata);
        assertForwarded(DetailActivity.class, get, "coutlai", 3);
    }

    @Test
    public void detailScreensShowTheirAssetForValueOneAndLeadToTheNext() {
        Object[][] screens = {{DetailActivity.class, Detail2Activity.class, "Detail 1"},
                {Detail2Activity.class, Detail3Activity.class, "Detail 2"},
                {Detail3Activity.class, Detail4Activity.class, "Detail 3"},
                {Detail4Activity.class, DetailActivity.class, "Detail 4"}};
        for (Object[] screen : screens) {
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            Activity detail = start(type, "coutlai", 1);
            // With value 1, the first line of tv_Detail is the screen's own title, for example
            // "Detail 1" for DetailActivity.
            assertEquals(screen[2], text(detail).split("\n")[0]);
            click(detail, R.id.getdata);
            assertForwarded((Class<?>) screen[1], detail, "coutlai", 1);

            detail = start(type, "coutlai", 2);
            // With value 2, the text is exactly "Detail".
            assertEquals("Detail", text(detail));
            click(detail, R.id.getdata);
            assertForwarded((Class<?>) screen[1], detail, "coutlai", 2);
        }
    }

    private static String text(Activity detail) {
        return ((TextView) detail.findViewById(R.id.tv_Detail)).getText().toString();
    }

    private static void assertForwarded(Class<?> screen, Activity from, String data, int value) {
        Intent intent = started(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(data, intent.getStringExtra("data"));
        // The default of 0 makes a missing extra fail against the values 1, 2 and 3 used here.
        assertEquals(value, intent.getIntExtra("value", 0));
    }
}
