package priritix.zero.fastingtracker.weightloss.page.fasts.list;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import priritix.zero.fastingtracker.weightloss.SignatureHalt;

/**
 * The plan list, started past its launcher's signature check: the page runs the check again as it sets up its
 * views, which halts the process in any build but the signed original (the test turns the halt into an exception
 * and does nothing past it),
 * before it hands its advanced and autophagy lists their row adapters (FastingPlanAdapter): no plan row is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class FastingPlanListRowsTest {
    @Test
    public void haltsAtTheSignatureCheckAsItSetsUpItsViews() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FastingPlanListActivity.class);
        ActivityController<FastingPlanListActivity> controller = Robolectric.buildActivity(FastingPlanListActivity.class, intent);
        assertTrue(SignatureHalt.haltsDuring(controller::setup));
    }
}
