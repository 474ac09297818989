/*
 * Gets the food databases' DAOs the way FoodRepository hands them out, checks that each is Room's
 * generated implementation, then expects the first query to fail with SQLiteException. The
 * favourite check calls the repository directly; the preset check goes through the search page,
 * started by its companion's start method and driven by its view model, and then waits for the
 * preset database's singleton to appear.
 */
package app.repository;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import app.data.dao.ChallengeFilterDao;
import app.data.dao.FoodFavoriteDaoImpl;
import app.data.dao.PresetFoodDaoImpl;
import androidx.fragment.app.FragmentActivity;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.data.db.PresetFoodDatabase;
import priritix.zero.fastingtracker.weightloss.data.db.PresetFoodDatabase_Impl;
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity;
import search.SearchEngine;

/**
 * The food databases as FoodRepository opens them: Room builds each from its generated class, and
 * the first read stops where the table SQL (a hidden string) would create the tables.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodDatabasesTest {
    @Test
    public void favouriteFoodsComeFromTheFavouriteDatabaseAndStopAtItsHiddenTableSql() {
        Context context = RuntimeEnvironment.getApplication();
        ChallengeFilterDao dao = FoodRepository.INSTANCE.getFavoriteDao(context);
        assertTrue(dao instanceof FoodFavoriteDaoImpl);
        assertThrows(SQLiteException.class, dao::getAllFilters);
    }

    @Test
    public void theSearchPagesPresetFoodSearchReachesThePresetDatabaseAndStopsAtItsHiddenTableSql() throws Exception {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The intent that start launches is read back from the host and used to build the search
        // page, so the page gets the same extras start put in it.
        JalriBexSearchActivity.Companion.start(from, "", 2, null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        JalriBexSearchActivity page = Robolectric.buildActivity(JalriBexSearchActivity.class, intent).setup().get();

        page.getViewModel().setQuery("apple");
        page.getViewModel().search("apple", Collections.emptyList(), true);
        // The preset database singleton is polled every 10 ms until it is set or 10 000 ms pass;
        // on timeout the loop just ends and the next assertion fails.
        long end = System.currentTimeMillis() + 10000L;
        while (PresetFoodDatabase.Companion.getInstance() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10L);
        }
        assertTrue(PresetFoodDatabase.Companion.getInstance() instanceof PresetFoodDatabase_Impl);
        assertTrue(FoodRepository.INSTANCE.getPresetFoodDao(page) instanceof PresetFoodDaoImpl);
        // SearchEngine is called directly, past the view model, so the exception is thrown on the
        // test thread where assertThrows can catch it.
        assertThrows(SQLiteException.class, () -> SearchEngine.INSTANCE.search("apple", 0, 20));
    }
}
