/*
 * Seeds the water log's database with two drinks from a background thread, opens
 * TimeLineWaterActivity at a start time two hours after the first drink, and checks the rows its
 * list binds: their count, order, converted volume, unit and label. The capacity unit preference
 * is set to 0 first. The first drink is stored with unit 0 and 300, the second with unit 1 and 10.
 * The list loads asynchronously, so the test polls the main looper and redoes layout until two
 * rows exist.
 */
package priritix.zero.fastingtracker.weightloss.page.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.repository.WaterHistoryRepository;
import java.util.Calendar;
import lanredor.dao.LanreDorPrefs;
import lanredor.dao.WaterRecord;
import lanredor.dao.WaterRecordDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;

/** The water history (TimeLineWaterActivity with the first commit's app.fasting.ui.HistoryAdapter): a row a drink. */
@RunWith(RobolectricTestRunner.class)
public class TimeLineWaterActivityTest {
    /** Drinks stored in the water log show newest first; one logged in ounces shows in the app's millilitres. */
    @Test
    public void storedDrinksShowAsRowsInTheAppsUnit() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The ounce drink converts at about 29.57 ml per fl oz: 10 × 29.57 = 295.7, which rounds
        // to the "296" shown.
        LanreDorPrefs.INSTANCE.setCapacityUnit(0);
        Calendar day = Calendar.getInstance();
        // Only the hour is set, so the minutes and seconds of the current time remain: morning is
        // today at 8 plus the current minutes.
        day.set(Calendar.HOUR_OF_DAY, 8);
        long morning = day.getTimeInMillis();
        Thread writer = new Thread(() -> { // the store is written off the main thread, as the app does
            WaterRecordDao dao = WaterHistoryRepository.Companion.getInstance(context).getRecordDao();
            // clearAll runs first so rows left by earlier tests in the process cannot change the
            // count of two.
            dao.clearAll();
            dao.insert(drink(morning, 300, 0));
            // Logged an hour after the first, this drink is the newer one and must be the first
            // row.
            dao.insert(drink(morning + 3_600_000L, 10, 1));
        });
        writer.start();
        writer.join();

        Intent intent = new Intent(context, TimeLineWaterActivity.class)
                .putExtra(TimeLineWaterActivity.EXTRA_START_TIME, morning + 7_200_000L);
        TimeLineWaterActivity page = Robolectric.buildActivity(TimeLineWaterActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rcv_time_line);
        // Up to 500 rounds of idling, a 10 ms sleep and a fresh measure and layout, about five
        // seconds, until the adapter is set and two children exist; layout is repeated because
        // children appear only after a layout that follows the data's arrival.
        for (int i = 0; i < 500 && (list.getAdapter() == null || list.getChildCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("296", text(list.getChildAt(0), R.id.badge_text)); // 10 fl oz, the newer drink
        assertEquals("300", text(list.getChildAt(1), R.id.badge_text));
        assertEquals("ml", text(list.getChildAt(1), R.id.badge_units_text));
        assertEquals(context.getString(R.string.water_load_add_water), text(list.getChildAt(1), R.id.water_load_badge_label));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The same time fills identity, recordTime and recordDate; the unit is stored as given, and
     * conversion is left to the screen.
     */
    private static WaterRecord drink(long time, int volume, int unit) {
        WaterRecord drink = new WaterRecord();
        drink.identity = time;
        drink.recordTime = time;
        drink.recordDate = time;
        drink.capacityVolume = volume;
        drink.capacityUnit = unit;
        return drink;
    }
}
