package priritix.zero.fastingtracker.weightloss.page.plan;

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
 * The weekly plan editor, opened as EditPeriodLauncher opens it: the page runs the app's signature check as it
 * sets up its views, which halts the process in any build but the signed original (the test turns the halt
 * into an exception): the page's listeners, its "Default" button's among them, are never set.
 */
@RunWith(RobolectricTestRunner.class)
public class WeekEditDefaultPlanTest {
    @Test
    public void haltsAtTheSignatureCheckBeforeItsListenersAreSet() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeekEditDetailsActivity.class);
        ActivityController<WeekEditDetailsActivity> controller = Robolectric.buildActivity(WeekEditDetailsActivity.class, intent);
        assertTrue(SignatureHalt.haltsDuring(controller::setup));
    }
}
