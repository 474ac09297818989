/*
 * Checks the weight page against the shared WeightDataManager and app settings. The first test
 * seeds a current weight, creates the page and lets onStart throw SQLiteException, then checks the
 * header views as the page left them. The second test drives BmiDialogCallback directly and checks
 * that the height was stored before the weigh-in throws. An @After step empties the manager's
 * preferences so the seeded weight does not reach later tests.
 */
package priritix.zero.fastingtracker.weightloss.page.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.view.View;
import android.widget.TextView;
import data.WeightDataManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * The weight page: the weight entered shows in its header, with the update button; its refresh stops where it reads
 * the weigh-ins from the body-data table (hidden SQL).
 */
@RunWith(RobolectricTestRunner.class)
public class DailyWeightActivityTest {
    /**
     * The test and the page both get the weight through getInstance with the application context,
     * so a weight set here is the one the page reads.
     */
    private static WeightDataManager store() {
        return WeightDataManager.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void forgetTheWeight() throws Exception {
        // the store outlives the test: later pages must not find this weight
        java.lang.reflect.Field prefs = WeightDataManager.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.get(store())).edit().clear().commit();
    }

    @Test
    public void theWeightEnteredShowsInTheHeaderAndTheRefreshStopsAtTheWeighIns() {
        store().setCurrentWeight(70f);
        ActivityController<DailyWeightActivity> controller = Robolectric.buildActivity(DailyWeightActivity.class).create();
        DailyWeightActivity screen = controller.get();
        // start is what binds the header, so it must run even though it throws; the assertions
        // below read the views that it had filled by then.
        assertThrows(SQLiteException.class, controller::start);

        TextView weight = screen.findViewById(R.id.latest_tv_current_weight);
        assertEquals(View.VISIBLE, weight.getVisibility());
        // A whole-number weight shows with no decimals and the kg unit, so 70f gives "70 kg".
        assertEquals("70 kg", weight.getText().toString());
        assertEquals(screen.getString(R.string.update), ((TextView) screen.findViewById(R.id.latest_update_tv)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.latest_null_tv).getVisibility());
    }

    @Test
    public void theBmiDialogsHeightIsSavedThenTheWeighInStopsAtTheTable() {
        DailyWeightActivity screen = Robolectric.buildActivity(DailyWeightActivity.class).create().get();
        BmiDialogCallback callback = new BmiDialogCallback(screen); // as the page's BMI dialog gets it
        // onConfirm takes height then weight (170, 70); the assertion after it checks that the
        // height was stored even though the weigh-in failed.
        assertThrows(SQLiteException.class, () -> callback.onConfirm(170f, 70f));
        assertEquals(170f, data.AppSettings.Companion.getInstance(screen).getHeight(), 0.001f);
    }
}
