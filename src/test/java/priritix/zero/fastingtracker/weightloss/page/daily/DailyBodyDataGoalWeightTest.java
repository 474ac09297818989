package priritix.zero.fastingtracker.weightloss.page.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.dialog.FastingPlanFragment;
import app.repository.WeightRepository;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * Goal weight: the body-data page's goal button opens the first commit's goal weight dialog at the kept goal; a
 * weight saved there is kept as the goal that the page reads (WeightRepository.goalWeight), and the page's refresh
 * stops where it reads the body-data table (hidden SQL).
 */
@RunWith(RobolectricTestRunner.class)
public class DailyBodyDataGoalWeightTest {
    private static WeightRepository weights() {
        return WeightRepository.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
    }

    @After
    public void noGoalAgain() {
        weights().setGoalWeight((Float) null); // the store outlives the test: later pages must not find this goal
    }

    @Test
    public void aGoalWeightSavedInTheDialogIsKeptAndAnOutOfRangeOneIsRefused() {
        weights().setGoalWeight(72f);
        ActivityController<DailyBodyDataActivity> controller = Robolectric.buildActivity(DailyBodyDataActivity.class).create();
        DailyBodyDataActivity screen = controller.get();
        // onStart loads the weigh-ins from the body-data table, whose SQL is hidden: it stops there
        assertThrows(SQLiteException.class, controller::start);

        screen.findViewById(R.id.goal_edit_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FastingPlanFragment dialog = findDialog(screen);
        assertEquals("72", dialog.editText.getText().toString());

        dialog.editText.setText("5");
        View save = dialog.requireView().findViewById(R.id.tv_save);
        save.performClick();
        assertEquals(View.VISIBLE, dialog.errorText.getVisibility());
        assertEquals(screen.getString(R.string.body_data_new_goal_weight_fail), dialog.errorText.getText().toString());
        assertEquals(72f, weights().getGoalWeight(), 0.001f);

        dialog.editText.setText("68.5");
        assertThrows(SQLiteException.class, save::performClick);
        // the goal that the page, its chart and loadGoal read is the saved one
        assertEquals(68.5f, weights().getGoalWeight(), 0.001f);
    }

    private static FastingPlanFragment findDialog(DailyBodyDataActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FastingPlanFragment) return (FastingPlanFragment) fragment;
        }
        throw new AssertionError("the goal weight dialog did not open");
    }
}
