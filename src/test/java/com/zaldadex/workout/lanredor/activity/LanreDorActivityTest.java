package com.zaldadex.workout.lanredor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;
import app.repository.WaterHistoryRepository;
import com.zaldadex.workout.lanredor.fragment.DrinkFragment;
import lanredor.dao.LanreDorPrefs;
import lanredor.dao.WaterRecord;
import lanredor.dao.WaterRecordDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * The drink reminder pop-up's drink button (DialogClickListener kind 2) asks for the add-drink action, which opens
 * the water plan page: with the plan on, its home page shows today's water against the day's goal.
 */
@RunWith(RobolectricTestRunner.class)
public class LanreDorActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theReminderDrinkButtonOpensTheWaterPlanWithTodaysWater() throws Exception {
        WaterHistoryRepository repository = WaterHistoryRepository.Companion.getInstance(app);
        long now = System.currentTimeMillis();
        int[] goal = new int[1];
        Thread writer = new Thread(() -> { // the store is written off the main thread, as the app does
            WaterRecordDao dao = repository.getRecordDao();
            dao.clearAll();
            WaterRecord drink = new WaterRecord();
            drink.identity = now;
            drink.recordTime = now;
            drink.recordDate = now;
            drink.capacityVolume = 300;
            dao.insert(drink);
            goal[0] = repository.getDailyGoal(-1L);
        });
        writer.start();
        writer.join();
        LanreDorPrefs.INSTANCE.setModuleEnable(true);

        DrinkReminderActivity popup = Robolectric.buildActivity(DrinkReminderActivity.class).setup().get();
        popup.findViewById(2131235436).performClick();
        Intent addDrink = shadowOf(popup).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(addDrink, 0);
        assertEquals(LanreDorActivity.class.getName(), target.activityInfo.name);

        LanreDorActivity page = Robolectric.buildActivity(LanreDorActivity.class, addDrink).setup().get();
        assertNotNull(page.a(DrinkFragment.class));
        String expected = app.getString(R.string.wt_drink_total,
                WaterHistoryRepository.Companion.formatCapacity(app, String.valueOf(
                        WaterHistoryRepository.Companion.convertAmount(LanreDorPrefs.getCapacityUnit(), 0, 300))),
                WaterHistoryRepository.Companion.formatCapacity(app, String.valueOf(goal[0])));
        TextView total = page.findViewById(R.id.wt_drink_total);
        for (int i = 0; i < 500 && total.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(expected, total.getText().toString());
    }
}
