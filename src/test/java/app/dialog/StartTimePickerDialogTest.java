/*
 * Builds the start-time picker for a 16:8 quick fast that began ten hours ago, then moves the
 * picked time to the plan's end and runs the plan-end check by hand, just as a wheel turn would.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import app.base.BaseDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;

/** Moving a running quick fast's time: wheels turned to the plan's end show the "already fasting" row. */
@RunWith(RobolectricTestRunner.class)
public class StartTimePickerDialogTest {

    @Test
    public void wheelsAtThePlanEndShowTheAlreadyFastingRow() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Rounds the current time down to a whole minute and goes back ten hours, so the fast is
        // still short of the plan's 16 hours.
        long fastStart = System.currentTimeMillis() / 60000L * 60000L - 10 * 3600000L;
        StartTimePickerDialog dialog = new StartTimePickerDialog(host, fastStart, new StartTimePickerDialog.Listener() {
            @Override
            public void onTimeSelected(BaseDialog picker, long time) {
            }

            @Override
            public void onConfirm() {
            }
        }, StartMode.FAST_START, fastStart, true, false, FastingPlanType.QUICK_FAST_16_8);
        dialog.setupViews();
        assertEquals(View.INVISIBLE, dialog.activeLayout.getVisibility());

        // The fast's start plus 16 hours, which is the plan's fasting length.
        dialog.selectTime(fastStart + 16 * 3600000L); // what the wheels' listeners check after a turn
        StartTimePickerDialog.checkPlanEnd(dialog);
        assertEquals(View.VISIBLE, dialog.activeLayout.getVisibility());
    }
}
