/*
 * Puts a goal of 70 into GoalStore, picks the metric unit and clicks the weight goal row of the
 * personal data screen. It then finds the shown WeightDialogFragment among the activity's
 * fragments and checks its title and input. The test types 65 and presses plusButton, then expects
 * the store, the row text and the closed dialog to agree. The @After hook clears the goal through
 * WeightRepository so that later tests start with none.
 */
package priritix.zero.fastingtracker.weightloss.page.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.dialog.WeightDialogFragment;
import data.GoalStore;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * Personal data: the weight goal row opens the app's weight goal dialog (app/click/handlers'
 * weightGoalDialogCoroutine) with the goal that is kept; its OK keeps the new goal, which the row shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataWeightGoalTest {
    /**
     * Returns the first WeightDialogFragment among the attached fragments, or null when there is
     * none; the test's last check uses that null to tell that the dialog closed.
     */
    private static WeightDialogFragment dialog(PersonalDataActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WeightDialogFragment) return (WeightDialogFragment) fragment;
        }
        return null;
    }

    @After
    public void noGoalAgain() {
        // The cast to Float decides which setGoalWeight is called when null is passed.
        app.repository.WeightRepository.getInstance(RuntimeEnvironment.getApplication()).setGoalWeight((Float) null);
    }

    @Test
    public void weightGoalRowOpensTheGoalDialogAndKeepsTheNewGoal() {
        GoalStore.instance.get(RuntimeEnvironment.getApplication()).setWeightGoal(70f);
        PersonalDataActivity screen = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        // Metric is picked so the input shows 70 unchanged and the row uses the x_kg string that
        // the last check expects.
        screen.findViewById(R.id.tv_unit_metric).performClick();

        screen.findViewById(R.id.ll_weight_goal).performClick();
        // Idled so anything the click posted runs before the fragment is looked up; without it
        // dialog could return null.
        shadowOf(Looper.getMainLooper()).idle();
        WeightDialogFragment goal = dialog(screen);
        assertEquals(screen.getString(R.string.diydialog_title_set_weight_goal), goal.titleText.getText().toString());
        assertEquals(70f, Float.parseFloat(goal.weightInput.getText().toString()), 0.001f);

        goal.weightInput.setText("65");
        // This test expects plusButton to commit the typed 65, so the store and the row are read
        // only after the looper runs what it posted.
        goal.plusButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(65f, GoalStore.instance.get(screen).getWeightGoal(), 0.001f);
        assertEquals(screen.getString(R.string.x_kg, "65"), ((TextView) screen.findViewById(R.id.tv_weight_goal)).getText().toString());
        assertNull(dialog(screen));
    }
}
