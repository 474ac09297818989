/*
 * Drives the medal list screen under Robolectric. One test launches it through
 * MedalListActivity.Launcher from a bare host activity and clicks list rows until one starts a
 * MedalDetailListActivity. It then builds that detail page from the captured intent, checks its
 * title and closes the list. The other test records an earned medal on the ChallengeManager
 * singleton before building the screen, then reads the progress text at the end of two group
 * header rows.
 */
package priritix.zero.fastingtracker.weightloss.page.medal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.repository.ChallengeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;

/** The medal list, opened as the plan list's trophy button opens it: it lists the medal groups, opens one, and closes. */
@RunWith(RobolectricTestRunner.class)
public class MedalListActivityTest {
    @Test
    public void listsMedalsAndCloses() {
        // A plain host activity is enough because Launcher.start only needs a starting activity;
        // Robolectric records the intent it starts instead of opening the screen, so the next call
        // fetches it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MedalListActivity.Launcher.start(from, "");
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The screen is built from the captured intent so it receives whatever extras
        // Launcher.start put in.
        MedalListActivity medals = Robolectric.buildActivity(MedalListActivity.class, intent).setup().get();

        RecyclerView list = medals.findViewById(R.id.recycler_view);
        assertNotNull(list.getAdapter());
        assertTrue(list.getAdapter().getItemCount() > 0);
        // Robolectric lays nothing out by itself, so the list is measured 1080 wide and up to 5000
        // tall, then laid out; without this it has no child views to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        Intent detail = null;
        // A click need not start an activity, so rows are clicked in order until one does;
        // getNextStartedActivity gives null otherwise, and if no child starts one, detail stays
        // null and the assertion below fails.
        for (int i = 0; detail == null && i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
            detail = shadowOf(medals).getNextStartedActivity();
        }
        assertNotNull(detail);
        MedalDetailListActivity group = Robolectric.buildActivity(MedalDetailListActivity.class, detail).setup().get();
        assertTrue(((TextView) group.findViewById(R.id.team_title_tv)).getText().length() > 0);

        // The close button must call finish, which isFinishing reports even though Robolectric
        // does not destroy the activity.
        medals.findViewById(R.id.iv_close).performClick();
        assertTrue(medals.isFinishing());
    }

    @Test
    public void anEarnedMedalCountsInItsGroupsProgress() {
        // The medal is recorded on the application-wide ChallengeManager before the screen is
        // built, so the counts read during setup already include it.
        ChallengeManager.Companion.getInstance(RuntimeEnvironment.getApplication()).addEarnedMedal(58);
        MedalListActivity screen = Robolectric.buildActivity(MedalListActivity.class).setup().get();
        // Idling the main looper runs work posted during setup, so the list has its data before it
        // is laid out.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // measure(0, 0) passes unspecified specs; the fixed 1080 by 4000 layout then gives room
        // for enough children that index 4 exists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Children 0 and 4 are group header rows whose text ends with earned over total: the first
        // group must read 1/3, counting the medal just earned, and the second 0/4.
        TextView firstGroup = (TextView) list.getChildAt(0);
        TextView secondGroup = (TextView) list.getChildAt(4);
        assertEquals(true, firstGroup.getText().toString().endsWith("1/3"));
        assertEquals(true, secondGroup.getText().toString().endsWith("0/4"));
    }
}
