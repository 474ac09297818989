package priritix.zero.fastingtracker.weightloss.page.fasts.list;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The plan list, started past its launcher's signature check: the page runs the check again as it sets up its
 * views, which halts the process in any build but the signed original (the test turns the halt into an exception),
 * before it hands its advanced and autophagy lists their row adapters (FastingPlanAdapter): no plan row is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class FastingPlanListRowsTest {
    static final class Halted extends SecurityException {}

    @Test
    @SuppressWarnings("removal")
    public void haltsAtTheSignatureCheckBeforeThePlanRowsAreBound() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FastingPlanListActivity.class);
        ActivityController<FastingPlanListActivity> controller = Robolectric.buildActivity(FastingPlanListActivity.class, intent);
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkExit(int status) { throw new Halted(); }
            @Override public void checkPermission(Permission perm) {}
        });
        boolean halted = false;
        try {
            controller.setup();
        } catch (Halted e) {
            halted = true;
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(halted);
        assertNull(controller.get().advancedAdapter);
        assertNull(controller.get().autophagyAdapter);
    }
}
