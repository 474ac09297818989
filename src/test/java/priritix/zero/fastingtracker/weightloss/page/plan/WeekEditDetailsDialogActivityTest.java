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
    private static final long HOUR = 3600000L;

    /** Opens the day as the week's list does (WeekEditAdapter) with a fast from 8:00 to 20:00. */
    private WeekEditDetailsDialogActivity openDay(TimeFormat format) {
        AppPreferences2.InstanceProvider.getInstance(RuntimeEnvironment.getApplication())
                .setUserTimeFormat(RuntimeEnvironment.getApplication(), format);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeekEditDetailsDialogActivity.class);
        intent.putExtra(WeekEditDetailsDialogActivity.constantKey, new PlanDay("Mon", 20240101L, 8 * HOUR, 20 * HOUR));
        return Robolectric.buildActivity(WeekEditDetailsDialogActivity.class, intent).setup().get();
    }

    private DurationPickerDialog pickerOpenedBy(WeekEditDetailsDialogActivity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DurationPickerDialog dialog = (DurationPickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void startTimePickedOn24HourWheelsBecomesThePlanStart() {
        WeekEditDetailsDialogActivity screen = openDay(TimeFormat.HOUR_24);
        DurationPickerDialog dialog = pickerOpenedBy(screen, R.id.start_time_click_view);
        assertEquals(8, dialog.getHourPicker().getValue());

        dialog.getHourPicker().setValue(18);
        dialog.getMinutePicker().setValue(30);
        dialog.findViewById(R.id.ll_ok_btn).performClick();

        assertEquals(18 * HOUR + 30 * 60000L, screen.getPlan().startTime);
        assertEquals(20 * HOUR, screen.getPlan().endTime);
        assertTrue(!dialog.isShowing());
    }

    /** A 12-hour wheel shows 1..12 in rows 0..11: 7 PM is row 6 with PM, 12 PM (noon) row 11 with PM. */
    @Test
    public void twelveHourWheelsGiveAfternoonAndNoonTimes() {
        WeekEditDetailsDialogActivity screen = openDay(TimeFormat.HOUR_12);
        DurationPickerDialog end = pickerOpenedBy(screen, R.id.end_time_click_view);
        assertEquals(7, end.getHourPicker().getValue());
        assertEquals(1, end.getPeriodPicker().getValue());

        end.getHourPicker().setValue(6);
        end.getMinutePicker().setValue(0);
        end.findViewById(R.id.ll_ok_btn).performClick();
        assertEquals(19 * HOUR, screen.getPlan().endTime);

        DurationPickerDialog start = pickerOpenedBy(screen, R.id.start_time_click_view);
        start.getHourPicker().setValue(11);
        start.getPeriodPicker().setValue(0);
        start.findViewById(R.id.ll_ok_btn).performClick();
        assertEquals(0L, screen.getPlan().startTime);
    }
}
