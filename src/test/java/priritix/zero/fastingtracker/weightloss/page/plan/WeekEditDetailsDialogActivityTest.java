/*
 * Saves a time format in AppPreferences2, then opens WeekEditDetailsDialogActivity with a PlanDay
 * in its intent. The tests click the start or end time view and work the DurationPickerDialog that
 * appears through its hour, minute and, in 12-hour form, period wheels. Pressing ll_ok_btn writes
 * the picked time back to the screen's plan as milliseconds from midnight, compared here with
 * multiples of HOUR. The last test fires the minute wheel's scrolling listener by reflection to
 * show that only a turned wheel changes a 24:00 end to 0:00.
 */
package priritix.zero.fastingtracker.weightloss.page.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.dialog.DurationPickerDialog;
import app.repository.AppPreferences2;
import model.PlanDay;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat;

/** A weekly plan day's edit dialog: its start and end times come from the duration picker it opens. */
@RunWith(RobolectricTestRunner.class)
public class WeekEditDetailsDialogActivityTest {
    /**
     * One hour in milliseconds, 60 × 60 × 1000; 8 * HOUR is 8:00 and 24 * HOUR is midnight at the
     * day's end.
     */
    private static final long HOUR = 3600000L;

    /** Opens the day as the week's list does (WeekEditAdapter) with a fast from 8:00 to 20:00. */
    private WeekEditDetailsDialogActivity openDay(TimeFormat format) {
        // The format is stored before the activity is built, so the pickers it opens use that
        // format.
        AppPreferences2.InstanceProvider.getInstance(RuntimeEnvironment.getApplication())
                .setUserTimeFormat(RuntimeEnvironment.getApplication(), format);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeekEditDetailsDialogActivity.class);
        // The day's start and end are 8:00 and 20:00; the last two arguments are milliseconds from
        // midnight.
        intent.putExtra(WeekEditDetailsDialogActivity.constantKey, new PlanDay("Mon", 20240101L, 8 * HOUR, 20 * HOUR));
        return Robolectric.buildActivity(WeekEditDetailsDialogActivity.class, intent).setup().get();
    }

    private DurationPickerDialog pickerOpenedBy(WeekEditDetailsDialogActivity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        // Idled so the dialog the click posts is shown before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        DurationPickerDialog dialog = (DurationPickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void startTimePickedOn24HourWheelsBecomesThePlanStart() {
        WeekEditDetailsDialogActivity screen = openDay(TimeFormat.HOUR_24);
        DurationPickerDialog dialog = pickerOpenedBy(screen, R.id.start_time_click_view);
        // On 24-hour wheels the hour value is the hour itself: a start of 8 * HOUR shows 8.
        assertEquals(8, dialog.getHourPicker().getValue());

        dialog.getHourPicker().setValue(18);
        dialog.getMinutePicker().setValue(30);
        dialog.findViewById(R.id.ll_ok_btn).performClick();

        // 18:30 is 18 × 3,600,000 + 30 × 60,000 = 66,600,000 ms; the end, not picked, stays at
        // 20:00.
        assertEquals(18 * HOUR + 30 * 60000L, screen.getPlan().startTime);
        assertEquals(20 * HOUR, screen.getPlan().endTime);
        assertTrue(!dialog.isShowing());
    }

    /** A 12-hour wheel shows 1..12 in rows 0..11: 7 PM is row 6 with PM, 12 PM (noon) row 11 with PM. */
    @Test
    public void twelveHourWheelsGiveAfternoonAndNoonTimes() {
        WeekEditDetailsDialogActivity screen = openDay(TimeFormat.HOUR_12);
        DurationPickerDialog end = pickerOpenedBy(screen, R.id.end_time_click_view);
        // 20:00 in 12-hour form is 8 PM: the hour at row 7, since rows 0..11 show 1..12, and the
        // period at 1 (PM).
        assertEquals(7, end.getHourPicker().getValue());
        assertEquals(1, end.getPeriodPicker().getValue());

        // Row 6 shows 7, so with the period left at PM the end becomes 19 * HOUR = 68,400,000 ms.
        end.getHourPicker().setValue(6);
        end.getMinutePicker().setValue(0);
        end.findViewById(R.id.ll_ok_btn).performClick();
        assertEquals(19 * HOUR, screen.getPlan().endTime);

        DurationPickerDialog start = pickerOpenedBy(screen, R.id.start_time_click_view);
        // Row 11 shows 12 and period 0 is AM; 12 AM maps to hour 0, so the start is expected to be
        // 0L.
        start.getHourPicker().setValue(11);
        start.getPeriodPicker().setValue(0);
        start.findViewById(R.id.ll_ok_btn).performClick();
        assertEquals(0L, screen.getPlan().startTime);
    }

    /** A fast that ends at midnight shows 12 AM; kept as it is it stays 24:00, turned by a wheel it is 0:00. */
    @Test
    public void endOfDayStaysMidnightUntilAWheelTurns() throws Exception {
        AppPreferences2.InstanceProvider.getInstance(RuntimeEnvironment.getApplication())
                .setUserTimeFormat(RuntimeEnvironment.getApplication(), TimeFormat.HOUR_12);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeekEditDetailsDialogActivity.class);
        // The end is 24 * HOUR, midnight at the day's end, not 0.
        intent.putExtra(WeekEditDetailsDialogActivity.constantKey, new PlanDay("Tue", 20240102L, 18 * HOUR, 24 * HOUR));
        WeekEditDetailsDialogActivity screen = Robolectric.buildActivity(WeekEditDetailsDialogActivity.class, intent).setup().get();

        DurationPickerDialog end = pickerOpenedBy(screen, R.id.end_time_click_view);
        // Midnight opens as 12 AM: row 11 with period 0. Pressing OK without moving a wheel keeps
        // 24 * HOUR.
        assertEquals(11, end.getHourPicker().getValue());
        assertEquals(0, end.getPeriodPicker().getValue());
        end.findViewById(R.id.ll_ok_btn).performClick();
        assertEquals(24 * HOUR, screen.getPlan().endTime);

        DurationPickerDialog again = pickerOpenedBy(screen, R.id.end_time_click_view);
        // Calls the minute wheel's in-scrolling listener by name, reporting 0 to 0 as a scroll
        // would, with no value changed; that alone makes OK store 0L.
        java.lang.reflect.Field field = priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView.class
                .getDeclaredField("onValueChangeListenerInScrolling");
        field.setAccessible(true);
        ((priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView.OnValueChangeListenerInScrolling)
                field.get(again.getMinutePicker())).onValueChangeInScrolling(again.getMinutePicker(), 0, 0);
        again.findViewById(R.id.ll_ok_btn).performClick();
        assertEquals(0L, screen.getPlan().endTime);
    }
}
