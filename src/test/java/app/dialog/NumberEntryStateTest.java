/*
 * Opens the number dialog at 2.25 in the range 0 to 10 and taps confirm without turning the
 * wheels, so the callback must receive the starting value unchanged.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;

/** The number dialog's wheels: the value that they show is the value that confirm hands on. */
@RunWith(RobolectricTestRunner.class)
public class NumberEntryStateTest {

    @Test
    public void confirmHandsOnTheQuarterThatTheWheelsShow() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets the lambda store the result; -1 lies outside the range, so a
        // callback that never fires makes the check fail.
        double[] confirmed = {-1};
        NumberEntryState dialog = NumberEntryState.Companion.show(host, 2.25, 0.0, 10.0,
                (value, a, b) -> { confirmed[0] = value; return Unit.INSTANCE; });
        dialog.findViewById(R.id.confirmButton).performClick();
        assertEquals(2.25, confirmed[0], 0.0001);
    }
}
