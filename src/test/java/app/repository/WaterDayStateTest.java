/*
 * Drives the water history repository against its record store and a water page. Drinks are
 * written on a worker thread, requestWaterData is asked for a day given as a yyyyMMdd number, and
 * its callback is awaited by idling the main looper in a bounded loop. A second test saves a goal
 * from one day and reads the state for days before, on and after it; a third runs the goal
 * count-up runnable directly on a page whose setup has been run.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import app.water.listeners.WaterGoalRunnable;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import lanredor.dao.LanreDorPrefs;
import lanredor.dao.WaterRecord;
import lanredor.dao.WaterRecordDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import priritix.zero.fastingtracker.weightloss.SignatureHalt;
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity;

/** The water page's day state (requestWaterData, run by its coroutine task): the day's drinks add up, other days' don't. */
@RunWith(RobolectricTestRunner.class)
public class WaterDayStateTest {
    @Test
    public void theDaysDrinksAddUpInTheStateTheWaterPageAsksFor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WaterHistoryRepository repository = WaterHistoryRepository.Companion.getInstance(context);
        Calendar day = Calendar.getInstance();
        // Calendar months are zero-based, hence Calendar.MARCH; set leaves the milliseconds at
        // their current value, which moves each drink by under a second.
        day.set(2026, Calendar.MARCH, 14, 9, 0, 0);
        long morning = day.getTimeInMillis();
        Thread writer = new Thread(() -> { // the store is written off the main thread, as the app does
            WaterRecordDao dao = repository.getRecordDao();
            dao.clearAll();
            dao.insert(drink(morning, 300));
            dao.insert(drink(morning + 3_600_000L, 200));
            dao.insert(drink(morning + 86_400_000L, 700)); // the next day
        });
        writer.start();
        writer.join();

        // The page is built but not set up; it is only passed to requestWaterData as its first
        // argument.
        WaterActivity page = Robolectric.buildActivity(WaterActivity.class).get();
        AtomicReference<WaterHistoryRepository.WaterState> state = new AtomicReference<>();
        // The day is passed as the number 20260314, matching the calendar date above; the Kotlin
        // callback must return Unit, hence the explicit Unit.INSTANCE.
        repository.requestWaterData(page, 20260314L, result -> {
            state.set(result);
            return Unit.INSTANCE;
        });
        // Polls at most 500 rounds, idling the main looper and sleeping 10 ms each, so the wait
        // tops out near five seconds; it ends as soon as the callback has stored a state.
        for (int i = 0; i < 500 && state.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNotNull(state.get());
        // Only the two drinks of 14 March count, 300 + 200 = 500 ml, and the 700 ml drink a day
        // later is left out; the expected index is that 500 passed through convertAmount with the
        // preferred capacity unit, so the check holds whatever unit is set.
        assertEquals(WaterHistoryRepository.Companion.convertAmount(LanreDorPrefs.getCapacityUnit(), 0, 500),
                state.get().getIndex());
    }

    @Test
    public void aDailyGoalHoldsFromItsDayOnAndEarlierDaysKeepTheDefault() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WaterHistoryRepository repository = WaterHistoryRepository.Companion.getInstance(context);
        WaterActivity page = Robolectric.buildActivity(WaterActivity.class).get();
        // The goal for 1 March is read before any goal is saved and serves as the default that
        // days before the new goal's day must keep.
        int defaultGoal = state(repository, page, 20260301L).getUnit();

        boolean[] saved = new boolean[1];
        // Saves 2600 from 10 March; the flag set by the callback is polled like the state, so the
        // reads below come after the save.
        repository.updateWaterGoal(context, 2600, 20260310L, () -> {
            saved[0] = true;
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 500 && !saved[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // 14 March is after the goal's day and 10 March is that day itself, so both read 2600,
        // while 9 March is before it and keeps the default.
        assertEquals(2600, state(repository, page, 20260314L).getUnit());
        assertEquals(2600, state(repository, page, 20260310L).getUnit());
        assertEquals(defaultGoal, state(repository, page, 20260309L).getUnit());
    }

    /** The count-up of the day's share of the goal ends at the goal from under it: the goal-reached tip shows. */
    @Test
    public void aCountUpThatReachesTheGoalShowsTheGoalTip() {
        ActivityController<WaterActivity> page = Robolectric.buildActivity(WaterActivity.class);
        SignatureHalt.haltsDuring(page::setup); // the page's signature check halts it past its views
        // The runnable is run directly on the test thread with 80 and 100, a count-up that starts
        // under the goal and ends at it, which is what must make the tip visible.
        new WaterGoalRunnable(80, 100, page.get()).run();
        assertEquals(View.VISIBLE, page.get().getGoalTipView().getVisibility());
    }

    /**
     * Asks requestWaterData for one day and waits the same bounded way as the first test, failing
     * if no state arrives within the 500 rounds.
     */
    private static WaterHistoryRepository.WaterState state(WaterHistoryRepository repository, WaterActivity page, long day)
            throws InterruptedException {
        AtomicReference<WaterHistoryRepository.WaterState> state = new AtomicReference<>();
        repository.requestWaterData(page, day, result -> {
            state.set(result);
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 500 && state.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(state.get());
        return state.get();
    }

    /**
     * The timestamp doubles as the record's id, so drinks at different times get distinct ids;
     * fields not set here keep the no-argument constructor's values.
     */
    private static WaterRecord drink(long time, int millilitres) {
        WaterRecord drink = new WaterRecord();
        drink.identity = time;
        drink.recordTime = time;
        drink.recordDate = time;
        drink.capacityVolume = millilitres;
        return drink;
    }
}
