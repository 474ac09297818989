package priritix.zero.fastingtracker.weightloss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.repository.WaterHistoryRepository;
import app.ui.callbacks.DailyFragment;
import lanredor.dao.LanreDorPrefs;
import lanredor.dao.WaterRecord;
import lanredor.dao.WaterRecordDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;
import priritix.zero.fastingtracker.weightloss.views.DailyTabFactory;

/**
 * The Daily tab's day load (DailyFragment.updateDataList through DailyCalendarRepository) reads today's water for the
 * list's water card (DailyViewHolder) from the water store; it then stops at the hunger DAO's read, whose query SQL
 * is a hidden string, so the list keeps the day state it had.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyTabWaterTest {
    @Test
    public void theDailyTabsLoadReadsTodaysDrinksThenStopsAtTheHungerQuery() throws Exception {
        WaterHistoryRepository.Companion.setInstance(null); // another test's kept day state goes
        long now = System.currentTimeMillis();
        Thread writer = new Thread(() -> { // the store is written off the main thread, as the app does
            WaterRecordDao dao = WaterHistoryRepository.Companion.getInstance(RuntimeEnvironment.getApplication()).getRecordDao();
            dao.clearAll();
            dao.insert(drink(now, 300));
            dao.insert(drink(now - 1L, 200));
        });
        writer.start();
        writer.join();

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.Companion.start(from, false, false, false, true);
        Intent intent = shadowOf(from).getNextStartedActivity();
        MainActivity main = (MainActivity) AppRun.show(intent);
        Fragment tab = new DailyTabFactory(1).invoke();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, tab).commitNow();
        DailyFragment daily = (DailyFragment) tab;
        WaterHistoryRepository water = WaterHistoryRepository.Companion.getInstance(main);
        daily.refresh();
        for (int i = 0; i < 500 && water.getCachedState() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        int expected = WaterHistoryRepository.Companion.convertAmount(LanreDorPrefs.getCapacityUnit(), 0, 500);
        assertEquals(expected, water.getCachedState().getIndex());
    }

    private static WaterRecord drink(long time, int millilitres) {
        WaterRecord drink = new WaterRecord();
        drink.identity = time;
        drink.recordTime = time;
        drink.recordDate = time;
        drink.capacityVolume = millilitres;
        return drink;
    }
}
