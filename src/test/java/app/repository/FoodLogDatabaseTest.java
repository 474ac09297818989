package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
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

    /** A food's id with a one-digit suffix is stored as the number that the database's converter reads back. */
    @Test
    public void aFoodIdWithAOneDigitSuffixComesBackFromItsStoredNumber() {
        app.model.Money id = new app.model.Money(1700000000000L, 5);
        assertEquals(id, new app.data.dao.Converters().toTimePoint(id.toMinorUnits()));
    }

    /** A food id's text pads a one-digit suffix, so suffixes 5 and 50 are written apart. */
    @Test
    public void foodIdsWithSuffixes5And50AreWrittenApart() {
        assertNotEquals(new app.model.Money(1700000000000L, 5).toString(), new app.model.Money(1700000000000L, 50).toString());
    }

    /**
     * Runs [action], then the main looper until an uncaught SQLiteException that went through the class
     * [through] comes (the food log's saves and reads, where their pages' coroutines leave it).
     */
    public static void assertStopsAtHiddenTableSql(String through, Runnable action) throws Exception {
        Throwable[] caught = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (e instanceof SQLiteException && java.util.Arrays.toString(e.getStackTrace()).contains(through)) caught[0] = e;
        });
        try {
            action.run();
            long end = System.currentTimeMillis() + 60000L; // ends as soon as the work is done; long for a loaded machine
            while (caught[0] == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10L);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertTrue(caught[0] != null);
    }
}
