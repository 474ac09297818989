package app.repository;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import app.data.dao.ChallengeFilterDao;
import app.data.dao.FoodFavoriteDaoImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
