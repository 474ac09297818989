/*
 * Runs two rounds, one for each of two buttons. Each round shows a new BottomInfoDialog on a plain
 * FragmentActivity and drains the main looper so the show transaction commits and the view exists.
 * It then clicks the button and drains the looper again so the dismissal completes. One recording
 * listener is shared by both rounds, so the final list holds every callback from both buttons in
 * the order they fired.
 */
package app.fasting.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import app.model.ThemeType;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.dialog.BottomInfoDialog;

/** The bottom info dialog's buttons (MultiActionClickListener kind 6, WidgetRouteClickListener's last kind) close it and tell its listener. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRouteClickListenerTest {
    @Test
    public void theBottomInfoDialogsDetailsAndEndFastingButtonsCloseItAndTellItsListener() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> heard = new ArrayList<>();
        BottomInfoDialog.Listener listener = new BottomInfoDialog.Listener() {
            @Override public void onConfirm() { heard.add("confirm"); }
            // Start-fasting changes are not recorded, so the final list checks only confirm and
            // dismiss calls.
            @Override public void onStartFastingChanged(boolean startFasting) { }
            @Override public void onDismiss() { heard.add("dismiss"); }
        };
        // The order of this array fixes the order of entries in the shared list, which the final
        // assertion compares against.
        for (int button : new int[] {R.id.tv_details, R.id.tv_end_fasting}) {
            BottomInfoDialog dialog = BottomInfoDialog.Factory.newInstance("Title", "Text", ThemeType.LIGHT, listener, true);
            dialog.show(host.getSupportFragmentManager());
            // Without this idle the show transaction has not run yet, and requireView would throw.
            shadowOf(Looper.getMainLooper()).idle();
            dialog.requireView().findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // This is checked after the second idle, which lets the dismissal's fragment
            // transaction finish.
            assertFalse(dialog.isAdded());
        }
        // The list holds three calls across both rounds; a missing or extra callback from either
        // button changes its length or order.
        assertEquals(List.of("confirm", "dismiss", "dismiss"), heard);
    }
}
