package com.zaldadex.workout.lanredor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;
import java.util.List;
import app.repository.WaterHistoryRepository;
import com.zaldadex.workout.lanredor.fragment.DrinkFragment;
import lanredor.dao.LanreDorPrefs;
import lanredor.dao.WaterRecord;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * The drink reminder pop-up's drink button (DialogClickListener kind 2) asks for the add-drink action, which opens
 * the water plan page: with the plan on, its home page logs a drink of the current cup (the first commit's
 * addWaterRecord) and shows today's water against the day's goal.
 */
@RunWith(RobolectricTestRunner.class)
public class LanreDorActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theReminderDrinkButtonLogsACupAndShowsIt() throws Exception {
        WaterHistoryRepository repository = WaterHistoryRepository.Companion.getInstance(app);
        int[] goal = new int[1];
        Thread clear = new Thread(() -> { // the store is used off the main thread, as the app does
            repository.getRecordDao().clearAll();
            goal[0] = repository.getDailyGoal(-1L);
        });
        clear.start();
        clear.join();
        LanreDorPrefs.INSTANCE.setModuleEnable(true);

        DrinkReminderActivity popup = Robolectric.buildActivity(DrinkReminderActivity.class).setup().get();
        popup.findViewById(2131235436).performClick();
        Intent addDrink = shadowOf(popup).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(addDrink, 0);
        assertEquals(LanreDorActivity.class.getName(), target.activityInfo.name);

        LanreDorActivity page = Robolectric.buildActivity(LanreDorActivity.class, addDrink).setup().get();
        assertNotNull(page.a(DrinkFragment.class));
        TextView total = page.findViewById(R.id.wt_drink_total);
        for (int i = 0; i < 500 && total.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<?>[] stored = new List<?>[1];
        Thread reader = new Thread(() -> stored[0] = repository.getRecordDao().getAll());
        reader.start();
        reader.join();
        assertEquals(1, stored[0].size());
        WaterRecord drink = (WaterRecord) stored[0].get(0);
        assertEquals(LanreDorPrefs.getCapacityUnit() == 0 ? 300 : 10, drink.capacityVolume); // the default cup
        assertEquals(app.getString(R.string.wt_drink_total,
                WaterHistoryRepository.Companion.formatCapacity(app, String.valueOf(drink.capacityVolume)),
                WaterHistoryRepository.Companion.formatCapacity(app, String.valueOf(goal[0]))), total.getText().toString());
    }
}
