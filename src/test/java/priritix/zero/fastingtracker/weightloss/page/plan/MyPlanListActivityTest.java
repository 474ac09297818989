/*
 * Saves one plan through UserDataRepository, opens MyPlanListActivity and reads the plan count the
 * page logs under the "AnalyticsLogger" tag. loggedPlanCount polls ShadowLog, since the count
 * arrives from background work. One test follows the start button to FastingPlanListActivity and
 * feeds back result code 2011, expecting the page to finish. The other marks a user weekly plan as
 * ACTIVE and expects a count of 0. The FastingManager from getInstance is restored in finally so
 * later tests see no running plan.
 */
package priritix.zero.fastingtracker.weightloss.page.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import app.model.FastingPlanModel;
import app.repository.FastingManager;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import types.FastingState;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository;
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity;

/**
 * The my-plans page (no first-commit code opens it): it counts the user's own plans, the running one left out,
 * its "start now" button opens the plan list, and a plan list that comes back with one plan less (2011) closes
 * the page when its list holds at most one row.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPlanListActivityTest {
    /** Waits for the page's background count and returns the logged value. */
    private static String loggedPlanCount() throws InterruptedException {
        // Up to 100 rounds 50 ms apart, about 5 s, rescanning every item each round;
        // "my_plan_count 1" yields "1", and a timeout yields null so the assertEquals fails.
        for (int i = 0; i < 100; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsLogger")) {
                if (item.msg.startsWith("my_plan_count ")) return item.msg.substring("my_plan_count ".length());
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void savePlan(Context context) throws Exception {
        // The saved form holds the plan's JSON under "jn_fpm" and the current time in milliseconds
        // under "jn_date".
        JSONObject saved = new JSONObject();
        saved.put("jn_fpm", new FastingPlanModel().toJson());
        saved.put("jn_date", System.currentTimeMillis());
        UserDataRepository.saveWeekPlanIfNewer(context, saved.toString());
    }

    @Test
    public void countsTheSavedPlanAndOpensThePlanList() throws Exception {
        savePlan(RuntimeEnvironment.getApplication());
        MyPlanListActivity page = Robolectric.buildActivity(MyPlanListActivity.class).setup().get();
        assertEquals("1", loggedPlanCount());

        page.findViewById(R.id.egStartNow).performClick();
        // The button starts the list for a result, so it is taken from
        // getNextStartedActivityForResult and checked for its target class and request code 11113.
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(FastingPlanListActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(11113, started.requestCode);

        // Checked first so that the finish is shown to come from the result below and not from
        // setup.
        assertFalse(page.isFinishing());
        shadowOf(page).receiveResult(started.intent, 2011, new Intent());
        assertTrue(page.isFinishing());
    }

    @Test
    public void leavesTheRunningPlanOutOfTheCount() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        savePlan(context);
        FastingManager manager = FastingManager.Companion.getInstance(context);
        // Both are set before the page is built, so the count it logs is expected to drop from 1
        // to 0.
        manager.getPlan().setPlanType(FastingPlanType.WEEKLY_PLAN_USER_CUSTOM);
        manager.setState(FastingState.ACTIVE);
        try {
            Robolectric.buildActivity(MyPlanListActivity.class).setup();
            assertEquals("0", loggedPlanCount());
        } finally {
            // Runs even when the assertion fails, since later tests may get the same instance from
            // getInstance.
            manager.setState(FastingState.NONE);
            manager.setPlan(new FastingPlanModel());
        }
    }
}
