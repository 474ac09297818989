package app.repository;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import app.data.dao.FoodEntryDaoImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The food log database as the app's food log repository opens it: Room builds it from its generated
 * class, the food log's queries get its DAO, and the first read stops where the table SQL (a hidden
 * string) would create the tables.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodLogDatabaseTest {
    @Test
    public void theFoodLogsFoodsComeFromTheFoodLogDatabaseAndStopAtItsHiddenTableSql() {
        Context context = RuntimeEnvironment.getApplication();
        AppDatabase2 repository = AppDatabase2.getInstance(context);
        assertTrue(repository.challengeDao instanceof FoodEntryDaoImpl);
        assertThrows(SQLiteException.class, () -> repository.getFoodsByLogId(1L));
    }
}
