package priritix.zero.fastingtracker.weightloss.page.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.time.Duration;
import app.repository.WeightRepository;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.GoalType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType;
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

/**
 * The old guide's questions, page by page as each page's next button opens the one after it: each
 * answer is kept in the goal store and read by the commitment page at the guide's end.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideQuestionsTest {
    private Application app;

    @Before
    public void freshStore() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Field instance = GoalStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // the goal weight lives in the app's preference store, which outlives each test: start with none
        WeightRepository.getInstance(app).setGoalWeight((Float) null);
    }

    /** From the goal question to the plan page: goals, health answer, meal times and pace are kept. */
    @Test
    public void goalQuestionsLeadToThePlanWithEachAnswerKept() {
        GuideGoalActivity goal = (GuideGoalActivity) open(new Intent(app, GuideGoalActivity.class));
        goal.findViewById(R.id.tv_goal_lose_weight).performClick();
        Activity health = next(goal, GuideActivityActivity.class);
        assertEquals("[LOSE_WEIGHT]", GoalStore.getInstance(app).getGoals().toString());

        // "have none" is ticked at first: the guide says fasting is safe
        Activity safe = next(health, GuideSafeForYouActivity.class);
        assertEquals("{\"DONT_HAVE_ANY_THESR\":\"DONT_HAVE_ANY_THESR\"}", GoalStore.getInstance(app).loadMedicalHistory(app));

        Activity firstMeal = next(safe, GuideFirstMealActivity.class);
        Activity lastMeal = next(firstMeal, GuideLastMealActivity.class);
        long breakfast = GoalStore.getInstance(app).getMealTime(DayType.WORK_DAY, MealType.BREAKFAST);
        assertEquals(breakfast, GoalStore.getInstance(app).getMealTime(DayType.WEEKEND, MealType.BREAKFAST));

        Activity reach = next(lastMeal, GuideWantReachActivity.class);
        ((SeekBar) reach.findViewById(R.id.goal_seekbar)).setProgress(30);
        next(reach, GuideLoadPlanActivity.class);
        assertEquals(30, GoalStore.getInstance(app).getRatio());

        // the commitment page reads the pace (0.8 kg a week) and the goal
        GuideIapActivity iap = (GuideIapActivity) open(new Intent(app, GuideIapActivity.class));
        assertEquals(app.getString(R.string.you_can_get_3), ((TextView) iap.findViewById(R.id.get_des_two_tv)).getText().toString());
        assertEquals(app.getString(R.string.you_can_get_4), ((TextView) iap.findViewById(R.id.get_des_three_tv)).getText().toString());
    }

    /** The first goal page keeps the main goal; the second lists that goal's aims and keeps those ticked after it. */
    @Test
    public void goalPagesKeepTheMainGoalAndItsAims() {
        NewGuideGoalActivity goal = (NewGuideGoalActivity) open(new Intent(app, NewGuideGoalActivity.class));
        goal.findViewById(R.id.tv_goal_get_fitter).performClick();
        NewGuideGoalSecontActivity aims = (NewGuideGoalSecontActivity) next(goal, NewGuideGoalSecontActivity.class);
        assertEquals("[IMPROVING_HEALTH]", GoalStore.getInstance(app).getGoals().toString());
        assertEquals(app.getString(R.string.by_improving_health_to), ((TextView) aims.findViewById(R.id.tv_title)).getText().toString());

        androidx.recyclerview.widget.RecyclerView list = aims.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(5, list.getAdapter().getItemCount());
        list.getChildAt(2).performClick(); // sleep better
        next(aims, NewGuideGenderActivity.class);
        assertEquals("[IMPROVING_HEALTH, BETTER_SLEEP]", GoalStore.getInstance(app).getGoals().toString());
    }

    /** A health condition sends the user to the ask-your-doctor page instead. */
    @Test
    public void aHealthConditionLeadsToTheDoctorPage() {
        GuideActivityActivity health = (GuideActivityActivity) open(new Intent(app, GuideActivityActivity.class));
        androidx.recyclerview.widget.RecyclerView list = health.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.getChildAt(3).performClick(); // diabetes
        next(health, GuideAskDoctorActivity.class);
        assertTrue(GoalStore.getInstance(app).loadMedicalHistory(app).contains("DIABETES"));
    }

    /**
     * Height, weight and goal weight: each page checks its answer and keeps it (the height in the app's
     * settings, the weights in kilograms), and the commitment page weighs the two weights.
     */
    @Test
    public void bodyQuestionsKeepHeightAndWeightsForTheCommitmentPage() {
        NewGuideHeightActivity height = (NewGuideHeightActivity) open(new Intent(app, NewGuideHeightActivity.class));
        height.findViewById(R.id.tv_unit_cm).performClick();
        ((EditText) height.findViewById(R.id.et_height_cm)).setText("170");
        Activity weight = next(height, NewGuideWeightActivity.class);
        assertEquals(170f, data.AppSettings.Companion.getInstance(app).getHeight(), 0.01f);

        ((EditText) weight.findViewById(R.id.et_height_cm)).setText("82");
        NewGuideWeightGoalActivity page = (NewGuideWeightGoalActivity) next(weight, NewGuideWeightGoalActivity.class);
        assertEquals(82f, GoalStore.getInstance(app).currentWeight, 0.01f);

        EditText input = page.findViewById(R.id.et_height_cm);
        page.findViewById(R.id.tv_unit_cm).performClick();
        input.setText("12");
        page.findViewById(R.id.tv_bt_next).performClick();
        assertEquals(app.getString(R.string.weight_invalid), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertNull(GoalStore.getInstance(app).getGoalWeight());

        page.findViewById(R.id.tv_unit_lb).performClick();
        input.setText("165.3");
        next(page, NewGuideActivityActivity.class);
        assertEquals(75.0f, GoalStore.getInstance(app).getGoalWeight(), 0.05f);
        assertEquals("LB", GoalStore.getInstance(app).getUserUnitWithDefault(app).name());

        // 82 kg now, 75 kg the goal: the loss of people like the user is told in the user's unit
        GuideIapActivity iap = (GuideIapActivity) open(new Intent(app, GuideIapActivity.class));
        String lost = ((TextView) iap.findViewById(R.id.people_like_you_have_lost)).getText().toString();
        assertTrue(lost, lost.contains("lbs"));
    }

    /**
     * After the body questions: the health concerns, how familiar the user is with fasting, how active, then the
     * meal times; each page keeps its answer in the goal store and opens the next.
     */
    @Test
    public void healthFamiliarityAndActivityLeadToTheMealTimes() {
        NewGuideActivityActivity health = (NewGuideActivityActivity) open(new Intent(app, NewGuideActivityActivity.class));
        Activity familiarity = next(health, NewGuideFastingFamiliarityActivity.class); // "have none", as the page starts
        assertEquals("{\"DONT_HAVE_ANY_THESR\":\"DONT_HAVE_ANY_THESR\"}", GoalStore.getInstance(app).loadMedicalHistory(app));

        familiarity.findViewById(R.id.yes_occasionally_view).performClick();
        Activity level = next(familiarity, NewGuideActivityLevelActivity.class);
        assertEquals("OCCASIONALLY", GoalStore.getInstance(app).getFastingFamiliarity(app));

        ((android.widget.RadioGroup) level.findViewById(R.id.activity_level_group)).check(R.id.activity_level_moderate);
        Activity firstMeal = next(level, NewGuideFirstMealActivity.class);
        assertEquals(2, GoalStore.getInstance(app).getActivityLevel());
        next(firstMeal, NewGuideLastMealActivity.class);
        assertTrue(GoalStore.getInstance(app).getMealTime(DayType.WORK_DAY, MealType.BREAKFAST) > 0);
    }

    /** The health concerns page's close leaves it. */
    @Test
    public void theHealthConcernsCloseLeavesThePage() {
        Activity health = open(new Intent(app, NewGuideActivityActivity.class));
        health.findViewById(R.id.iv_close).performClick();
        assertTrue(health.isFinishing());
    }

    /** A weight typed as 72.45 kg shows on the weight page again rounded half up to one decimal, as ViewUtils rounds it. */
    @Test
    public void theKeptWeightShowsRoundedHalfUp() {
        Activity weight = open(new Intent(app, NewGuideWeightActivity.class));
        weight.findViewById(R.id.tv_unit_cm).performClick();
        ((EditText) weight.findViewById(R.id.et_height_cm)).setText("72.45");
        next(weight, NewGuideWeightGoalActivity.class);

        Activity again = open(new Intent(app, NewGuideWeightActivity.class));
        assertEquals("72.5", ((EditText) again.findViewById(R.id.et_height_cm)).getText().toString());
        assertEquals("72.5", s4.ViewUtils.formatDecimal(72.45f));
    }

    /** In 12-hour form at 11 AM, turning the hour wheel from "11" on to "12" passes noon: the first meal is kept at 12:00. */
    @Test
    public void turningTheFirstMealWheelFrom11To12KeepsNoon() throws Exception {
        priritix.zero.fastingtracker.weightloss.data.store.SettingsStore.getInstance(app)
                .setTimeFormat(app, priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat.FORMAT_12H);
        GoalStore.getInstance(app).setMealTime(app, DayType.WORK_DAY, MealType.BREAKFAST, 11 * 3600000L);
        Activity page = open(new Intent(app, NewGuideFirstMealActivity.class));
        NumberPickerView hour = page.findViewById(R.id.npv_hour_12);
        assertEquals(10, hour.getValue()); // "11"

        Field listener = NumberPickerView.class.getDeclaredField("onValueChangeListenerInScrolling");
        listener.setAccessible(true);
        hour.setValue(11); // "12"
        ((NumberPickerView.OnValueChangeListenerInScrolling) listener.get(hour)).onValueChangeInScrolling(hour, 10, 11);
        next(page, NewGuideLastMealActivity.class);
        assertEquals(12 * 3600000L, GoalStore.getInstance(app).getMealTime(DayType.WORK_DAY, MealType.BREAKFAST));
    }

    private Activity next(Activity page, Class<? extends Activity> expected) {
        page.findViewById(R.id.tv_bt_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(next);
    }

    private Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
