package priritix.zero.fastingtracker.weightloss.page.fasts.detail;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import priritix.zero.fastingtracker.weightloss.SignatureHalt;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;

/**
 * A weekly plan's details, started as Companion.start starts it past its signature check: the page binds
 * its plan view (with the period's edit control) and then runs the app's signature check, which halts the
 * process in any build but the signed original; the test turns that halt into an exception and does nothing past it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanDetailWeeklyActivityTest {
    @Test
    public void haltsAtTheSignatureCheckAsItOpens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanDetailWeeklyActivity.class)
                .putExtra(PlanDetailWeeklyActivity.PLAN_TYPE_EXTRA, FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8.name());
        ActivityController<PlanDetailWeeklyActivity> controller = Robolectric.buildActivity(PlanDetailWeeklyActivity.class, intent);
        assertTrue(SignatureHalt.haltsDuring(controller::setup));
    }
}
