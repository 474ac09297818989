package priritix.zero.fastingtracker.weightloss.page.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import priritix.zero.fastingtracker.weightloss.R;
import app.repository.WeightRepository;
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore;

/**
 * The old guide's end, as its last question (NewGuideLastMealActivity) opens it: the plan page waits,
 * then opens the commitment page, which weighs the user's weights against the goal.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidePlanEndTest {
    @Test
    public void planPageLeadsToCommitmentWithTheUsersLoss() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field instance = GoalStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app.getSharedPreferences(prefsName(), 0).edit().putFloat("current_weight", 82f).commit();
        WeightRepository.instance = null; // the goal weight is the app's one, WeightRepository's
        WeightRepository.getInstance(app).setGoalWeight(80f);

        GuideLoadPlanActivity plan = Robolectric.buildActivity(GuideLoadPlanActivity.class, new Intent(app, GuideLoadPlanActivity.class)).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(plan).getNextStartedActivity();
        assertEquals(GuideIapActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(plan.isFinishing());

        GuideIapActivity page = Robolectric.buildActivity(GuideIapActivity.class, next).setup().get();
        // 2 kg to lose: rounded, one added, under the kg cap of 4
        String lost = ((TextView) page.findViewById(R.id.people_like_you_have_lost)).getText().toString();
        assertTrue(lost, lost.contains(" " + page.getString(R.string.x_kg, "3.0") + "+ "));
        page.findViewById(R.id.tv_bt_next).performClick();
        assertTrue(page.isFinishing());
    }

    /** The goal weight outlives the test in the app's preference store: later pages must not find it. */
    @After
    public void noGoalAgain() {
        WeightRepository.getInstance(RuntimeEnvironment.getApplication()).setGoalWeight((Float) null);
        WeightRepository.instance = null;
    }

    private static String prefsName() throws Exception {
        Field prefs = GoalStore.class.getDeclaredField("PREFS");
        prefs.setAccessible(true);
        return (String) prefs.get(null);
    }
}
