package priritix.zero.fastingtracker.weightloss.page.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.WeightInputFragment;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.BodyDataType;

/**
 * A tap on a measurement of the body-data page's summary row scrolls to its row and, 300 ms later, the first commit's
 * app.ui.callbacks.BodyDataLoadTask opens the entry dialog for that measurement, which has no values yet.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyBodyDataMeasurementTapTest {
    @Test
    public void aTapOnAMeasurementWithNoValuesOpensItsEntryDialog() {
        ActivityController<DailyBodyDataActivity> controller = Robolectric.buildActivity(DailyBodyDataActivity.class).create();
        DailyBodyDataActivity screen = controller.get();
        // onStart loads the weigh-ins from the body-data table, whose SQL is hidden: it stops there
        assertThrows(SQLiteException.class, controller::start);

        screen.findViewById(R.id.measurement_tab_tv).performClick(); // the measurements tab
        controller.visible(); // the page's window is attached: its list lays out and runs what is posted on it
        RecyclerView list = screen.findViewById(R.id.measurement_recyclerview);
        ViewGroup summary = (ViewGroup) list.getChildAt(0);
        summary.getChildAt(1).performClick(); // the waist

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertNull(findDialog(screen));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        WeightInputFragment dialog = findDialog(screen);
        assertNotNull("the entry dialog did not open", dialog);
        assertEquals(BodyDataType.WAIST, dialog.getDayData());
    }

    @Test
    public void theEntryDialogRebuiltByTheSystemClosesWithoutCrashing() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new WeightInputFragment(-1L, BodyDataType.WAIST, new ArrayList<>(), (time, value) -> { })
                .show(controller.get().getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate(); // a rotation: the fragment manager rebuilds the shown dialog from its class name
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(findDialog(controller.get()));
    }

    private static WeightInputFragment findDialog(FragmentActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WeightInputFragment) return (WeightInputFragment) fragment;
        }
        return null;
    }
}
