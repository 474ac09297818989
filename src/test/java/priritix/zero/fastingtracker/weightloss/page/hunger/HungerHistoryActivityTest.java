/*
 * Drives the hunger pages under Robolectric, building each one from the intent that its caller or
 * the previous page started, as captured from the shadow of the starting activity. One test hands
 * the history page's adapter a single HungerLog and checks its row. One toggles symptom options on
 * the new-hunger page, and one checks that a suggested food on the test's eat page fills the input
 * and is the only one highlighted. The last walks the hunger test from the eat page through five
 * progress steps to the result page, then on to the new-hunger page and the full history page.
 */
package priritix.zero.fastingtracker.weightloss.page.hunger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.hunger.HungerSymptomType;
import app.hunger.HungerType;
import app.model.HungerLog;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.data.enumerate.HungerFromType;
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestProgressActivity;
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestResultActivity;
import priritix.zero.fastingtracker.weightloss.R;

/** Hunger: a logged hunger shows in the history with its phase, note and each of its symptoms; the hunger test leads to the new-hunger page. */
@RunWith(RobolectricTestRunner.class)
public class HungerHistoryActivityTest {
    @Test
    public void aLoggedHungerShowsInTheHistoryWithItsSymptoms() {
        HashSet<HungerSymptomType> symptoms = new HashSet<>();
        symptoms.add(HungerSymptomType.HEADACHE);
        symptoms.add(HungerSymptomType.GROWLING);
        // A log with id 7 and the two symptoms, starting a minute before it ends now, with the
        // note that the row must show; the remaining arguments are zero or empty.
        HungerLog log = new HungerLog(7L, symptoms, HungerType.DEFAULT, System.currentTimeMillis() - 60_000L,
                System.currentTimeMillis(), "after lunch", 0, 0L, "");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the history page with both flags false, -1 for both longs and a null last
        // argument, then builds the page from the intent that start produced.
        HungerHistoryActivity.Companion.start(from, false, false, -1L, -1L, null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        HungerHistoryActivity history = Robolectric.buildActivity(HungerHistoryActivity.class, intent).setup().get();
        // The page reads the records with a query that the app hides behind its string decoder, so
        // the list is handed the record here, as the page's load callback hands it on.
        ((q3.HungerHistoryAdapter) history.historyAdapter.getValue()).setData(java.util.Collections.singletonList(log));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = history.getHistoryRecycler();
        // A RecyclerView has no child rows until it is measured and laid out. The width is exactly
        // 1080, and the height spec 0 is UNSPECIFIED. The 3000-pixel-tall layout gives the first
        // row room to be bound, so getChildAt(0) is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 3000);
        View row = list.getChildAt(0);
        // The phase label is compared with a literal English text, not with a string resource.
        assertEquals("The first phase", ((TextView) row.findViewById(R.id.label_view_finder_0683)).getText().toString());
        assertEquals("after lunch", ((TextView) row.findViewById(R.id.tv_symptom_note)).getText().toString());
        ViewGroup chips = row.findViewById(R.id.expand);
        // There is one chip per symptom, and the test expects growling before headache, although
        // headache was added to the set first.
        assertEquals(2, chips.getChildCount());
        assertEquals(history.getString(R.string.hunger_symptom_growling), ((TextView) chips.getChildAt(0)).getText().toString());
        assertEquals(history.getString(R.string.hunger_symptom_headache), ((TextView) chips.getChildAt(1)).getText().toString());
    }

    @Test
    public void theNewHungerPageAddsAndRemovesTheSymptomsThatAreTapped() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NewHungerActivity.start(from, System.currentTimeMillis(), null,
                priritix.zero.fastingtracker.weightloss.data.enumerate.HungerFromType.DAILY, 0);
        NewHungerActivity page = Robolectric.buildActivity(NewHungerActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ViewGroup options = page.findViewById(R.id.ll_hunger_symptoms);
        // Options are found by each symptom's ordinal, so this relies on the symptom views being
        // laid out in enum order.
        View headache = options.getChildAt(HungerSymptomType.HEADACHE.ordinal());
        headache.performClick();
        options.getChildAt(HungerSymptomType.CRAVING.ordinal()).performClick();
        assertTrue(page.getHungerLog().getSymptomSet().contains(HungerSymptomType.HEADACHE));
        assertTrue(headache.isSelected());
        // A second tap on headache deselects it and drops it from the log, leaving craving as the
        // set's only member.
        headache.performClick();
        assertFalse(headache.isSelected());
        assertEquals(java.util.Collections.singleton(HungerSymptomType.CRAVING), page.getHungerLog().getSymptomSet());
    }

    @Test
    public void aSuggestedFoodOnTheHungerTestsEatPageFillsTheInputAndIsTheOnlyOnePicked() {
        priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity eat =
                Robolectric.buildActivity(priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity.class).setup().get();
        // Index 1 of the suggestions is the one whose text is the rice string, as the assertion
        // below checks.
        TextView rice = eat.symptomViews.get(1);
        eat.symptomViews.get(0).performClick();
        rice.performClick();
        assertEquals(eat.getString(R.string.rice), eat.getEditText().getText().toString());
        // -1 is the int 0xFFFFFFFF, opaque white: the tapped rice suggestion is white, and the
        // first suggestion, tapped before it, is not white.
        assertEquals(-1, rice.getCurrentTextColor());
        assertTrue(eat.symptomViews.get(0).getCurrentTextColor() != -1);
    }

    @Test
    public void theHungerTestStepsToItsResultWhoseButtonOpensTheNewHungerPageAndItsHistory() {
        // No built line opens the test's first page; it reads its entry under a hidden key (the stand-in decoder's "").
        HungerLog entry = new HungerLog(-1L, new HashSet<>(), HungerType.DEFAULT, System.currentTimeMillis(), 0L, "", 0, 0L, "");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity.class)
                .putExtra(app.text.Strings.decode("", ""), entry);
        priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity eat =
                Robolectric.buildActivity(priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity.class, open).setup().get();
        eat.getEditText().setText("rice");
        // After a food is typed, the next button starts the first progress step, whose intent is
        // kept as first so it can be reopened after the loop.
        eat.getNextButton().performClick();
        Intent next = shadowOf(eat).getNextStartedActivity();
        Intent first = next;
        // answers 1, 2, 3, 1, 1 of the steps: 10, 0, 0, 10 points, then the last step goes to the result page
        HungerFromType[] steps = {HungerFromType.SECOND, HungerFromType.THIRD, HungerFromType.FOURTH, HungerFromType.FIFTH, HungerFromType.SIXTH};
        int[] answers = {R.id.select_one_view, R.id.select_two_view, R.id.select_three_view, R.id.select_one_view, R.id.select_one_view};
        // Each score is the running total that a step shows on opening: 0, then 0 + 10 = 10, 10 +
        // 0 = 10, 10 + 0 = 10, and 10 + 10 = 20 after the fourth answer.
        int[] scores = {0, 10, 10, 10, 20};
        for (int i = 0; i < steps.length; i++) {
            assertEquals(HungerTestProgressActivity.class.getName(), next.getComponent().getClassName());
            HungerTestProgressActivity step = Robolectric.buildActivity(HungerTestProgressActivity.class, next).setup().get();
            assertEquals(steps[i], step.getStep());
            assertEquals(scores[i], ((Number) step.getCurrentScore().getValue()).intValue());
            // A step's next control stays disabled until one of its answers is tapped.
            assertFalse(step.findViewById(R.id.next_view).isEnabled());
            step.findViewById(answers[i]).performClick();
            assertTrue(step.findViewById(R.id.next_view).isEnabled());
            step.findViewById(R.id.next_view).performClick();
            // After the last step, this intent belongs to the result page, which is checked once
            // the loop ends.
            next = shadowOf(step).getNextStartedActivity();
        }
        // The first step is built again from its saved intent only to check that its close control
        // finishes it.
        HungerTestProgressActivity closed = Robolectric.buildActivity(HungerTestProgressActivity.class, first).setup().get();
        closed.findViewById(R.id.tv_hunger_test_close).performClick();
        assertTrue(closed.isFinishing());
        assertEquals(HungerTestResultActivity.class.getName(), next.getComponent().getClassName());
        HungerTestResultActivity result = Robolectric.buildActivity(HungerTestResultActivity.class, next).setup().get();
        // The result page's log control opens the new-hunger page, and that page's history control
        // opens the full history page.
        result.findViewById(R.id.tv_hunger_test_log).performClick();
        Intent log = shadowOf(result).getNextStartedActivity();
        assertEquals(NewHungerActivity.class.getName(), log.getComponent().getClassName());
        NewHungerActivity page = Robolectric.buildActivity(NewHungerActivity.class, log).setup().get();
        page.findViewById(R.id.tv_hunger_history).performClick();
        assertEquals(HungerAllHistoryActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
