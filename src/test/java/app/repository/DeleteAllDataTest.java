package app.repository;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity;

/**
 * The settings page's "delete all data" as it resets the local data: the food log's and the weigh-ins'
 * delete tasks run; the weigh-ins' table is created by hidden SQL, so its delete fails there, is reported,
 * and the task still forgets the weight repository; the food log drops its cached list.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAllDataTest {
    @Test
    public void deletingAllDataForgetsTheWeightRepositoryAndTheFoodCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(WeightRepository.getInstance(context));
        FoodAIRepository.cache = "the last food list";

        SettingActivity.Companion.deleteLocalData(context, false);
        for (int i = 0; i < 500 && (WeightRepository.instance != null || FoodAIRepository.cache != null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNull(WeightRepository.instance);
        assertNull(FoodAIRepository.cache);
    }
}
