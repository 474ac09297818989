/*
 * Builds a PlanAdapter with one title item and marks it attached. It creates a title row on a bare
 * FrameLayout parent, binds it at position 0 and reads the row's title text. It then hands
 * onViewAttachedToWindow a second holder that was never bound.
 */
package app.fasting.plans;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;

/** The explore list's rows: a row with no plan binds, and a row that attaches while it is removed is skipped. */
@RunWith(RobolectricTestRunner.class)
public class PlanAdapterTest {
    @Test
    public void aTitleRowBindsAndARowAttachingWithNoPositionIsSkipped() {
        // The navigator wraps a new fragment that is never shown; the test only exercises row
        // creation, binding and attaching, not navigation.
        PlanAdapter adapter = new PlanAdapter(false, new FastingHomeFragment.PlanNavigator(new FastingHomeFragment()));
        adapter.getItems().add(new PlanItem(ItemType.TITLE, "Plans"));
        adapter.setAttached(true);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The view type passed is the enum's ordinal, the same number the test uses for a TITLE
        // item.
        PlanViewHolder title = adapter.onCreateViewHolder(parent, ItemType.TITLE.ordinal());
        adapter.onBindViewHolder(title, 0);
        assertEquals("Plans", ((TextView) title.itemView.findViewById(R.id.tv_title)).getText().toString());

        PlanViewHolder removed = adapter.onCreateViewHolder(parent, ItemType.TITLE.ordinal()); // not bound: NO_POSITION
        // No assertion follows: this half passes as long as the call returns without throwing for
        // a holder whose position is NO_POSITION.
        adapter.onViewAttachedToWindow(removed);
    }
}
