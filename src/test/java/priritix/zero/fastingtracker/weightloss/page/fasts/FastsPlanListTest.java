package priritix.zero.fastingtracker.weightloss.page.fasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.repository.FastingManager;
import app.ui.listeners.QuickStartAdapter;
import java.util.List;
import model.PlanCategory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import plans.PlanTypeUtils;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.SignatureHalt;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity;
import types.FastingState;

/**
 * The plan page (FastsActivity, as the app's handlers start it) lists the day plans (QuickStartAdapter); a tap on a
 * plan's row (app/binding ActionClickListener2 kind 1) hands the plan to PlanTabsFragment.onPlanSelected: a premium
 * plan opens the premium page for a user who has not paid, a free plan its quick-start page, which halts at the
 * app's signature check.
 */
@RunWith(RobolectricTestRunner.class)
public class FastsPlanListTest {
    private FastsActivity page;

    /** Opens the page as a user with no fast running sees it (an earlier test may have left one in the store). */
    private RecyclerView open() {
        FastingManager.instance = null;
        FastingManager.Companion.getInstance(RuntimeEnvironment.getApplication()).setState(FastingState.NONE);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FastsActivity.start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        page = Robolectric.buildActivity(FastsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return page.fastsFragment.getListView();
    }

    /** The row of {@code type}: the list shows the water row, then one row per day plan in the app's order. */
    private static RecyclerView.ViewHolder rowOf(RecyclerView list, FastingPlanType type) {
        List<FastingPlanType> plans = PlanTypeUtils.typesOf(PlanCategory.ALL);
        int position = plans.indexOf(type) + 1;
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        return row;
    }

    @Test
    public void aPremiumPlanOpensThePremiumPage() {
        RecyclerView list = open();
        assertEquals(PlanTypeUtils.typesOf(PlanCategory.ALL).size() + 1, list.getAdapter().getItemCount());
        rowOf(list, FastingPlanType.AUTOPHAGY_36).itemView.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PremiumYActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PlanTypeUtils.getPremiumSource(FastingPlanType.AUTOPHAGY_36, true),
                next.getSerializableExtra(PremiumYActivity.EXTRA_SOURCE));
        assertEquals(FastingPlanType.AUTOPHAGY_36.name(), next.getStringExtra(PremiumYActivity.EXTRA_ENTRY));
    }

    /** A plan's card shows its hours as its name and its fasting and eating hours. */
    @Test
    public void aPlansCardShowsItsNameAndHours() {
        QuickStartAdapter.PlanViewHolder card = (QuickStartAdapter.PlanViewHolder) rowOf(open(), FastingPlanType.MEDIUM_ONLY_LUNCH_19_5);
        assertEquals("19:5", card.getTitle().getText().toString());
        assertEquals(page.getString(R.string.x_hours_fasting, "19"), card.getText1().getText().toString());
        assertEquals(page.getString(R.string.x_hours_eating, "5"), card.getText2().getText().toString());
    }

    /** In the light theme a 16:8 card takes its plan type's light colour. */
    @Test
    public void aPlansCardIsLightInTheLightTheme() {
        QuickStartAdapter.PlanViewHolder card = (QuickStartAdapter.PlanViewHolder) rowOf(open(), FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8);
        assertEquals(0xFFECF1FB, ((GradientDrawable) card.getCard().getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void aFreePlanOpensItsQuickStartPageWhichHaltsAtTheSignatureCheck() {
        RecyclerView list = open();
        RecyclerView.ViewHolder row = rowOf(list, FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8);
        assertTrue(SignatureHalt.haltsDuring(row.itemView::performClick));
    }
}
