/*
 * Drives the health-concern guide page in Robolectric by building the activity, laying out its
 * RecyclerView so that its rows exist, tapping rows and then checking the next page started, the
 * set saved in UserDataRepository and the adapter's check marks. The first test builds the page a
 * second time, and that second page can only show ticks that the first page saved. The other two
 * tests save an empty set before they build the page, so no row starts out ticked. Every row tap
 * goes through tap(), which idles the main looper and lays the list out again before the click.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import guide.CheckableListAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.time.Duration;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository;

/**
 * The food-scan guide's health question: the concerns ticked are kept for the user, the page goes on
 * to the eating-habit page, and when it opens again it shows them ticked.
 */
@RunWith(RobolectricTestRunner.class)
public class YGuideHealthConcernsTest {
    @Test
    public void concernsAreKeptAndShownAgain() {
        Application app = RuntimeEnvironment.getApplication();
        YGuideFoodAiHealthConcernsActivity page = Robolectric.buildActivity(YGuideFoodAiHealthConcernsActivity.class,
                new Intent(app, YGuideFoodAiHealthConcernsActivity.class)).setup().get();
        RecyclerView list = page.findViewById(R.id.yguide_food_ai_health_concerns_activity_00e2);
        // Without a measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null for rows 0 and 3; a 6000-pixel height
        // leaves room for them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        tap(list, 0); // PCOS
        tap(list, 3); // thyroid
        // A click on the bottom button's text is what saves the ticked rows and moves on.
        page.findViewById(R.id.yguide_bottom_button_text).performClick();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(YGuideStartEatingHabitActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
        // A TreeSet sorts the saved names, so the string does not depend on the set's own order:
        // {THYROID, PCOS} prints as "[PCOS, THYROID]".
        assertEquals("[PCOS, THYROID]", new java.util.TreeSet<>(UserDataRepository.Companion.getInstance(app).getHealthConcerns()).toString());

        // This is a new instance, so any rows it shows ticked must come from the repository and
        // not from the first page.
        YGuideFoodAiHealthConcernsActivity again = Robolectric.buildActivity(YGuideFoodAiHealthConcernsActivity.class,
                new Intent(app, YGuideFoodAiHealthConcernsActivity.class)).setup().get();
        CheckableListAdapter adapter = (CheckableListAdapter) ((RecyclerView) again.findViewById(R.id.yguide_food_ai_health_concerns_activity_00e2)).getAdapter();
        assertEquals(2, adapter.getCheckedItems().size());
        // Rows 0 and 3 are the two rows tapped above.
        assertTrue(adapter.items.get(0).getChecked() && adapter.items.get(3).getChecked());
    }

    /** The list's tap rule (the first commit's ToggleItemAction): "none", the last answer, clears the others,
     *  another answer clears "none", and the only answer checked stays checked. */
    @Test
    public void noneClearsTheOthersAndTheLastAnswerStays() {
        Application app = RuntimeEnvironment.getApplication();
        UserDataRepository.Companion.getInstance(app).saveHealthConcerns(app, new java.util.HashSet<>());
        YGuideFoodAiHealthConcernsActivity page = Robolectric.buildActivity(YGuideFoodAiHealthConcernsActivity.class,
                new Intent(app, YGuideFoodAiHealthConcernsActivity.class)).setup().get();
        RecyclerView list = page.findViewById(R.id.yguide_food_ai_health_concerns_activity_00e2);
        CheckableListAdapter adapter = (CheckableListAdapter) list.getAdapter();
        // The "none" answer is the last row, so for ten rows it is index 9.
        int none = adapter.items.size() - 1;
        tap(list, 0);
        tap(list, none);
        // Row 0 was ticked first, then "none" cleared it, which leaves one checked row.
        assertEquals(1, adapter.getCheckedItems().size());
        assertTrue(adapter.items.get(none).getChecked());
        tap(list, 3);
        assertEquals(1, adapter.getCheckedItems().size());
        assertTrue(adapter.items.get(3).getChecked());
        // A tap on the only checked row does not uncheck it.
        tap(list, 3);
        assertTrue(adapter.items.get(3).getChecked());
    }

    /** A skip of the page goes on and saves none of the concerns ticked. */
    @Test
    public void skipSavesNoConcern() {
        Application app = RuntimeEnvironment.getApplication();
        UserDataRepository.Companion.getInstance(app).saveHealthConcerns(app, new java.util.HashSet<>());
        YGuideFoodAiHealthConcernsActivity page = Robolectric.buildActivity(YGuideFoodAiHealthConcernsActivity.class,
                new Intent(app, YGuideFoodAiHealthConcernsActivity.class)).setup().get();
        tap(page.findViewById(R.id.yguide_food_ai_health_concerns_activity_00e2), 0);
        // nextPage(true) takes the skip path.
        page.nextPage(true);
        // selectedItems belongs to the companion, so the row ticked here would otherwise still be
        // in it for later tests.
        YGuideFoodAiHealthConcernsActivity.Companion.getSelectedItems().clear();

        assertTrue(page.isFinishing());
        assertTrue(UserDataRepository.Companion.getInstance(app).getHealthConcerns().isEmpty());
    }

    /**
     * Idling the looper for a second runs the work posted by the last click, and the new layout
     * rebinds rows whose check state changed before the next view holder is looked up.
     */
    private static void tap(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
