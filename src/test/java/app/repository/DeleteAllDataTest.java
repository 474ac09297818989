package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import app.data.dao.FoodEntryDaoImpl;
import com.zaldadex.workout.lanredor.data.WaterRecordRepository;
import lanredor.dao.WaterRecord;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity;

/**
 * The settings page's "delete all data" as it resets the local data: the food log's and the weigh-ins'
 * delete tasks run; the weigh-ins' table is created by hidden SQL, so its delete fails there, is reported,
 * and the task still forgets the weight repository; the food log's delete stops at its own database's hidden
 * table SQL, is reported, and the food log drops its cached list; the water log's
 * drinks are deleted (the first commit's deleteAllWaterData, as the page's data reset starts it).
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAllDataTest {
    @Test
    public void deletingAllDataForgetsTheWeightRepositoryAndTheFoodCacheAndDeletesTheWaterLog() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(WeightRepository.getInstance(context));
        FoodAIRepository.cache = "the last food list";
        WaterHistoryRepository repository = WaterHistoryRepository.Companion.getInstance(context);
        int[] count = new int[1];
        Thread writer = new Thread(() -> { // the store is written and read off the main thread, as the app does
            long now = System.currentTimeMillis();
            repository.getRecordDao().clearAll();
            repository.getRecordDao().insert(new WaterRecord(now, now, 250, 0, 1, now, now));
            count[0] = repository.getRecordDao().getAll().size();
        });
        writer.start();
        writer.join();
        assertEquals(1, count[0]);

        SettingActivity.Companion.deleteLocalData(context, false);
        for (int i = 0; i < 500 && (WeightRepository.instance != null || FoodAIRepository.cache != null || count[0] > 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            Thread reader = new Thread(() -> count[0] = WaterRecordRepository.getInstance(context).waterRecordDao().getAll().size());
            reader.start();
            reader.join();
        }

        assertNull(WeightRepository.instance);
        assertNull(FoodAIRepository.cache);
        // the food log's delete reached its database's DAO and stopped at the hidden table SQL, reported
        boolean foodLogDeleteReported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseCrashlytics")) {
            for (StackTraceElement frame : item.throwable == null ? new StackTraceElement[0] : item.throwable.getStackTrace()) {
                foodLogDeleteReported |= item.throwable instanceof SQLiteException && frame.getClassName().equals(FoodEntryDaoImpl.class.getName());
            }
        }
        assertTrue(foodLogDeleteReported);
        assertEquals(0, count[0]);
    }

    /** The reset also forgets the personal data (height, gender) that the settings keep. */
    @Test
    public void deletingAllDataForgetsTheHeightAndTheGender() {
        Context context = RuntimeEnvironment.getApplication();
        a3.UserPreferences.instance = null; // the reset's store is this test's application's, as in a run
        data.AppSettings.Companion.getInstance(context).setHeight(context, 175f);
        data.AppSettings.Companion.getInstance(context).setGender(model.GenderType.FEMALE);

        SettingActivity.Companion.deleteLocalData(context, false);
        assertEquals(0f, data.AppSettings.Companion.getInstance(context).getHeight(), 0f);
        assertNull(data.AppSettings.Companion.getInstance(context).getGender());
    }
}
