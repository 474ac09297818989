/*
 * Tests WeeklyPlanEditActivity, which edits one period of the plan held in FastingPlanStore, the
 * one at the store's position, and which also reads FastingManager's state. storePlan builds a
 * one-day plan with three periods and stores it with position 1. Each test then opens the page,
 * taps the start row and passes a time to the DateTimePickerDialog listener. The tests check the
 * start and end text, formatted by TimeFormatter, and the periods in the plan. clearStore runs
 * both before and after each test, so that a plan, position or active state left in the two
 * singletons cannot reach another test.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.dialog.DateTimePickerDialog;
import app.fasting.tracker.core.feature.plan.store.FastingPlanStore;
import app.model.FastingPeriod;
import app.model.FastingPlanModel;
import app.repository.FastingManager;
import java.util.Calendar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;
import types.FastingState;
import util.TimeFormatter;

/**
 * The weekly plan's day editor (no first-commit code opens it): it opens on the store's period, a picked start
 * moves the period within its neighbours (keeping its length), and save writes the move into the plan.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyPlanEditActivityTest {
    /**
     * One hour in milliseconds.
     */
    private static final long HOUR = 3600_000L;
    /**
     * Midnight of the plan's day, set by storePlan; the expected times are built from it.
     */
    private long day;

    /** A plan of one day, 08-10, 12-20 and 22-23, edited at its second period. */
    private FastingPlanModel storePlan() {
        // The calendar is in the default time zone, so day is local midnight and each period
        // starts on a whole local hour.
        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.MARCH, 2, 0, 0, 0);
        // set(...) with seconds leaves the milliseconds from getInstance; they are zeroed here so
        // day is exactly midnight.
        calendar.set(Calendar.MILLISECOND, 0);
        day = calendar.getTimeInMillis();
        FastingPlanModel plan = new FastingPlanModel();
        plan.setPlanType(FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8);
        plan.setPlanStartTimestamp(day);
        plan.setPlanEndTimestamp(day + 24 * HOUR);
        // Each pair gives a period's start and end hour after midnight. The edited middle period,
        // 12:00 to 20:00, lasts 8 hours; its neighbours end at 10:00 and start at 22:00.
        long[][] times = {{8, 10}, {12, 20}, {22, 23}};
        for (long[] t : times) {
            FastingPeriod period = new FastingPeriod();
            period.setStartTimestamp(day + t[0] * HOUR);
            period.setEndTimestamp(day + t[1] * HOUR);
            plan.getPeriodModelList().add(period);
        }
        // The checks after save read this very object, so they pass only if the page writes its
        // change into the stored plan.
        FastingPlanStore.get().setPlan(plan);
        FastingPlanStore.get().setPosition(1);
        return plan;
    }

    @Before
    @After
    public void clearStore() {
        // An empty plan and position 0 reset the editor's store. The manager is also put back to
        // NONE with an empty plan, so asksBeforeMovingTheRunningFast's ACTIVE state does not carry
        // over.
        FastingPlanStore.get().setPlan(new FastingPlanModel());
        FastingPlanStore.get().setPosition(0);
        FastingManager manager = FastingManager.Companion.getInstance(RuntimeEnvironment.getApplication());
        manager.setState(FastingState.NONE);
        manager.setPlan(new FastingPlanModel());
    }

    /**
     * Takes the most recent dialog, so it must be called right after the tap that opens the
     * picker.
     */
    private static void pick(long time) {
        DateTimePickerDialog picker = (DateTimePickerDialog) ShadowDialog.getLatestDialog();
        picker.getListener().onTimeSelected(picker, time);
    }

    @Test
    public void movesTheDayWithinItsNeighboursAndSavesIt() {
        FastingPlanModel plan = storePlan();
        // With no fast running, the page moves the period without asking.
        FastingManager.Companion.getInstance(RuntimeEnvironment.getApplication()).setState(FastingState.NONE);
        WeeklyPlanEditActivity page = Robolectric.buildActivity(WeeklyPlanEditActivity.class).setup().get();
        assertEquals(page.getString(R.string.you_will_skip_breakfast), ((TextView) page.findViewById(R.id.tv_skip_meal)).getText().toString());

        page.findViewById(R.id.view_start_fasting_edit_view).performClick();
        // 09:00 lies before the previous period's end (10:00): the period starts at 10:00 and keeps its 8 hours.
        pick(day + 9 * HOUR);
        assertEquals(TimeFormatter.formatTime(page, day + 10 * HOUR), ((TextView) page.findViewById(R.id.tv_start_fasting_time)).getText().toString());
        assertEquals(TimeFormatter.formatTime(page, day + 18 * HOUR), ((TextView) page.findViewById(R.id.tv_end_fasting_time)).getText().toString());
        // The plan still holds 12:00 here: the move is only written into the plan by the save.
        assertEquals(day + 12 * HOUR, plan.getPeriodModelList().get(1).getStartTimestamp());

        page.findViewById(R.id.tv_bt_save_fast).performClick();
        // After save the period is 10:00 to 18:00: the clamped start plus the kept 8 hours.
        assertEquals(day + 10 * HOUR, plan.getPeriodModelList().get(1).getStartTimestamp());
        assertEquals(day + 18 * HOUR, plan.getPeriodModelList().get(1).getEndTimestamp());
        // The page finishes itself with RESULT_OK after saving.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void asksBeforeMovingTheRunningFast() {
        FastingPlanModel plan = storePlan();
        FastingManager manager = FastingManager.Companion.getInstance(RuntimeEnvironment.getApplication());
        // The edited plan is the running one, and its state is ACTIVE, so a new start first raises
        // a question.
        manager.setPlan(plan);
        manager.setState(FastingState.ACTIVE);
        WeeklyPlanEditActivity page = Robolectric.buildActivity(WeeklyPlanEditActivity.class).setup().get();
        TextView start = page.findViewById(R.id.tv_start_fasting_time);

        page.findViewById(R.id.view_start_fasting_edit_view).performClick();
        pick(day + 14 * HOUR);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative answer drops the pick, so the start row still shows 12:00.
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(TimeFormatter.formatTime(page, day + 12 * HOUR), start.getText().toString());

        page.findViewById(R.id.view_start_fasting_edit_view).performClick();
        pick(day + 14 * HOUR);
        question = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive answer applies 14:00. That lies after the previous period's 10:00 end, so
        // it is not clamped, and with 8 hours it ends at 22:00, where the next period starts.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(TimeFormatter.formatTime(page, day + 14 * HOUR), start.getText().toString());
        // Unlike a save, answering the question does not close the page.
        assertFalse(page.isFinishing());
    }

    @Test
    public void aPickOnTheDayBeforeShiftsTheWholePlanByThatHour() {
        FastingPlanModel plan = storePlan();
        // The plan starts at 22:00 the evening before; its first fast, edited here, runs from 00:30 to 10:00.
        plan.setPlanStartTimestamp(day - 2 * HOUR);
        // The first period now starts at 00:30 and still ends at 10:00.
        plan.getPeriodModelList().get(0).setStartTimestamp(day + HOUR / 2);
        // Position 0 makes the editor work on that first period.
        FastingPlanStore.get().setPosition(0);
        WeeklyPlanEditActivity page = Robolectric.buildActivity(WeeklyPlanEditActivity.class).setup().get();

        page.findViewById(R.id.view_start_fasting_edit_view).performClick();
        // 23:30 lies on the day before, so the pick applies to the whole plan: it shifts by -1h, within the plan's bounds.
        pick(day - HOUR / 2);
        // The start shows 23:30 on the day before, an hour earlier than the old 00:30.
        assertEquals(TimeFormatter.formatTime(page, day - HOUR / 2), ((TextView) page.findViewById(R.id.tv_start_fasting_time)).getText().toString());
    }
}
