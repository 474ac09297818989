/*
 * Opens the day-and-time picker at 13:45:00.000 today and taps done without moving the wheels,
 * expecting exactly that millisecond value in the callback.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;

/** The day-and-time picker: done hands the time that the wheels show to the listener. */
@RunWith(RobolectricTestRunner.class)
public class TimePickerDialog2Test {

    @Test
    public void doneHandsOnThePickedTime() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Keeps today's date and sets only the time of day, so the expected value is a whole
        // minute.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 13);
        today.set(Calendar.MINUTE, 45);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long[] picked = {-1};
        TimePickerDialog2 dialog = TimePickerDialog2.Factory.INSTANCE.create(host, today.getTimeInMillis(), t -> picked[0] = t);
        dialog.findViewById(R.id.button_done).performClick();
        assertEquals(today.getTimeInMillis(), picked[0]);
    }
}
