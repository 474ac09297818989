package priritix.zero.fastingtracker.weightloss.page.jalribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import app.model.DiaryEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The food log page, opened as the app opens it for a meal. A food found by the search is keyed by a
 * digest whose algorithm name is a hidden string, and a stored log's fields are read back under hidden
 * JSON keys, so those steps stop there; a food of the recent list is logged again for the page's meal.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodLogTest {
    @Test
    public void recentFoodIsLoggedAgainForThePagesMeal() throws Exception {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JalriBexSearchActivity.Companion.start(from, "", 2, null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        JalriBexSearchActivity page = Robolectric.buildActivity(JalriBexSearchActivity.class, intent).setup().get();

        DiaryEntry recent = new DiaryEntry();
        recent.setName("Apple");
        recent.setCalories(95.0);
        recent.setStatusCode(1);
        recent.setTimestamp(1000L);
        page.addRecentFood(null, recent, false, false, false, true);

        long end = System.currentTimeMillis() + 10000L;
        while (page.getAddedLogIds().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10L);
        }
        assertEquals(1, page.getAddedLogIds().size());
        long logId = page.getAddedLogIds().get(0);
        assertTrue(logId != 1000L);
        SharedPreferences logs = page.getSharedPreferences("food_logs", Context.MODE_PRIVATE);
        assertTrue(logs.contains(String.valueOf(logId)));
        assertEquals(1, recent.getStatusCode());
        assertTrue(page.getCountText().getText().toString().contains("1"));
    }
}
