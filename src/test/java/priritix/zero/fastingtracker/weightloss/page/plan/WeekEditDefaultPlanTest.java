package priritix.zero.fastingtracker.weightloss.page.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import java.security.Permission;
import java.util.ArrayList;
import listener.DefaultPlanClickListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import plandata.DayItem;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * The weekly plan editor, opened as EditPeriodLauncher opens it: the page runs the app's signature check as it
 * sets up its views, which halts the process in any build but the signed original (the test turns the halt
 * into an exception). Behind it, the page's "Default" button asks to confirm, and confirmed, puts the days back
 * as the plan sets them.
 */
@RunWith(RobolectricTestRunner.class)
public class WeekEditDefaultPlanTest {
    static final class Halted extends SecurityException {}

    @Test
    @SuppressWarnings("removal")
    public void defaultButtonAsksThenPutsThePlansDaysBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeekEditDetailsActivity.class);
        ActivityController<WeekEditDetailsActivity> controller = Robolectric.buildActivity(WeekEditDetailsActivity.class, intent);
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

        WeekEditDetailsActivity page = controller.get();
        ArrayList<DayItem> planDays = page.buildDayItems();
        page.getAdapter().setItems(new ArrayList<>());
        new DefaultPlanClickListener(page, 14).onClick(null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals(0, page.getAdapter().items.size()); // nothing changes before the user confirms
        confirm.findViewById(R.id.button_clear).performClick();
        assertEquals(planDays.size(), page.getAdapter().items.size());
        assertEquals(planDays.get(0).dayKey, page.getAdapter().items.get(0).dayKey);
    }
}
