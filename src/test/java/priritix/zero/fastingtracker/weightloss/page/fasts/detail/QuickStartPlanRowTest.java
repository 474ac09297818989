/*
 * Opens PlanDetailQuickStartActivity for the quick 16:8 plan with its start count raised to two,
 * so that its related-plan pager is shown. It then taps the pager's first row. PreferenceStore2's
 * preferences are cleared before the test, so both once-flags start unset. The count put into
 * FastingRecordStore's map is removed after the test, so the shared store returns to how it was.
 * The tap runs inside SignatureHalt.haltsDuring, and the flags are read afterwards; this shows
 * they are written before the halt.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import a3.FastingRecordStore;
import app.ui2.PreferenceStore2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.SignatureHalt;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;

/**
 * The quick-start page's related plans (shown once its plan was started twice): a row's tap is the first
 * commit's app.fasting.handlers.ClickHandler2 kind 0, which reports the pick and opens the plan's weekly
 * details, whose opener runs the signature check and halts there.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickStartPlanRowTest {
    /**
     * Kept so that forget() removes the entry from the same store instance.
     */
    private FastingRecordStore store;

    @Before
    public void startedTwice() {
        // Without this, a flag set by an earlier test would already be true, and the check before
        // the tap would fail.
        PreferenceStore2.getInstance(RuntimeEnvironment.getApplication()).getPrefs().edit().clear().commit();
        store = FastingRecordStore.getInstance(RuntimeEnvironment.getApplication());
        // The map is keyed by the enum constant's name, not by the constant itself.
        store.planStartCounts.put(FastingPlanType.QUICK_FAST_16_8.name(), 2);
    }

    @After
    public void forget() {
        // Removes only this plan's count and leaves any other counts in place.
        store.planStartCounts.remove(FastingPlanType.QUICK_FAST_16_8.name());
    }

    @Test
    public void relatedPlanRowReportsThePickAndOpensItsDetails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanDetailQuickStartActivity.class)
                .putExtra(PlanDetailQuickStartActivity.EXTRA_PLAN_TYPE, FastingPlanType.QUICK_FAST_16_8.name());
        // The activity is driven through create and start only, so it is never resumed.
        PlanDetailQuickStartActivity page = Robolectric.buildActivity(PlanDetailQuickStartActivity.class, intent).create().start().get();
        // Runs work that the page posted while starting, such as filling the pager, before its
        // state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager related = page.findViewById(R.id.vp_weekly_plan);
        assertEquals(View.VISIBLE, related.getVisibility());
        assertEquals(2, related.getAdapter().getCount()); // the skip-breakfast and skip-dinner 16:8 plans
        // Asks the pager's adapter to build the first page; here that page is itself the row view
        // that takes the tap.
        View row = (View) related.getAdapter().instantiateItem(related, 0);
        PreferenceStore2 prefs = PreferenceStore2.getInstance(page);
        // Unset before the tap, so the true value checked later can only come from the tap.
        assertFalse(prefs.getBoolean("ps_once_click_guard", false));

        assertTrue(SignatureHalt.haltsDuring(row::performClick));
        assertTrue(prefs.getBoolean("ps_once_click_guard", false));
        assertTrue(prefs.getBoolean("ps_once_plan_guard", false));
    }
}
