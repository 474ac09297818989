/*
 * Tests, under Robolectric, that the food-scan and fasting services each post a foreground
 * notification showing the state they were given. The food tests set a static mode flag before
 * building the service and then read the notification's title and id. The fasting tests first
 * reset and fill the shared FastingManager singleton, then call onStartCommand. Because the
 * fasting notification appears only after asynchronous work, they poll the main looper until one
 * is shown. The toggle test switches a preference and posts a NotificationToggleEvent on the
 * default EventBus to remove and restore the notification.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import app.model.FastingPeriod;
import app.model.FastingPlanModel;
import app.repository.FastingManager;
import app.ui2.PreferenceStore2;
import events.NotificationToggleEvent;
import app.type.FastingPhase;
import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.service.FastingProcessingService;
import priritix.zero.fastingtracker.weightloss.service.FoodRecognizeService;
import types.FastingState;

/** The services' foreground notifications: each shows the state that its service hands over. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundNotifierTest {
    /**
     * The notification must be non-null. String.valueOf turns a missing title into the text
     * "null", so the assertion fails on a string comparison instead of on a null.
     */
    private static String title(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void foodScanServiceShowsTheScanItRuns() {
        // The mode flag is static state set before the service is built. It carries over to later
        // tests, which is why the second half of this test sets it again.
        FoodRecognizeService.Companion.setFoodMode(true);
        ServiceController<FoodRecognizeService> food = Robolectric.buildService(FoodRecognizeService.class, new Intent()).create().startCommand(0, 1);
        Notification shown = shadowOf(food.get()).getLastForegroundNotification();
        assertEquals(food.get().getString(R.string.food_scan_notification_title), title(shown));
        assertEquals(3135, shadowOf(food.get()).getLastForegroundNotificationId());

        FoodRecognizeService.Companion.setFoodMode(false);
        ServiceController<FoodRecognizeService> barcode = Robolectric.buildService(FoodRecognizeService.class, new Intent()).create().startCommand(0, 1);
        assertEquals(barcode.get().getString(R.string.food_scan_barcode_notification_title),
                title(shadowOf(barcode.get()).getLastForegroundNotification()));
    }

    /**
     * Started as MainActivity starts it, the fasting service's first tick shows the running fast of a scheduled
     * plan, started 2 h ago, counting down to its end.
     */
    @Test
    public void fastingServiceShowsTheRunningFast() throws InterruptedException {
        // Clearing the singleton makes getInstance build a new manager for this service, so plan
        // state from an earlier test cannot leak in.
        FastingManager.instance = null;
        ServiceController<FastingProcessingService> service = Robolectric.buildService(FastingProcessingService.class, new Intent()).create();
        FastingProcessingService fasting = service.get();
        long now = System.currentTimeMillis();
        // start is now minus 7,200,000 ms (2 h) and end is now plus 50,400,000 ms (14 h), so the
        // current time falls inside the fasting period.
        long start = now - 2 * 3600000L;
        long end = now + 14 * 3600000L;
        FastingManager manager = FastingManager.Companion.getInstance(fasting);
        ArrayList<FastingPeriod> periods = new ArrayList<>();
        // The period takes the plan's own type so it agrees with the plan it is added to.
        periods.add(new FastingPeriod(FastingPhase.FASTING, manager.getPlan().getPlanType(), start, end));
        FastingPlanModel plan = manager.getPlan();
        plan.setPlanStartTimestamp(start);
        plan.setPlanEndTimestamp(end);
        plan.setPeriodModelList(periods);
        manager.setState(FastingState.ACTIVE);
        manager.setUserStartTime(start);

        fasting.onStartCommand(new Intent(), 0, 1);
        Notification shown = null;
        // Each round waits up to 100 times 50 ms, about 5 s in all. Each round idles the main
        // looper so that posted work runs. The loop stops at the first notification shown, and
        // shown stays null if none appears.
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            shown = shadowOf(fasting).getLastForegroundNotification();
        }
        // The service is destroyed before the assertions, so it stops whatever they find.
        service.destroy();

        assertEquals(3210, shadowOf(fasting).getLastForegroundNotificationId());
        assertEquals(fasting.getString(R.string.fasting_timer_fasting), title(shown));
        assertTrue(shown.extras.getBoolean(Notification.EXTRA_SHOW_CHRONOMETER));
        // when must be within 60,000 ms of end, which allows for the time between computing end
        // and the service's tick.
        assertEquals(end, shown.when, 60000);
    }

    /** The fasting notification switched off and on again while the service runs: the next ticks bring the service to the foreground again. */
    @Test
    public void fastingServiceReturnsToTheForegroundWhenTheNotificationIsOnAgain() throws InterruptedException {
        FastingManager.instance = null;
        ServiceController<FastingProcessingService> service = Robolectric.buildService(FastingProcessingService.class, new Intent()).create();
        FastingProcessingService fasting = service.get();
        FastingManager.Companion.getInstance(fasting).setUserStartTime(System.currentTimeMillis() - 3600000L);
        PreferenceStore2 prefs = PreferenceStore2.getInstance(fasting);
        fasting.onStartCommand(new Intent(), 0, 1);
        assertNotNull(waitForForeground(fasting));

        prefs.putBoolean("us_processing", false);
        EventBus.getDefault().post(new NotificationToggleEvent());
        // This is checked at once, without polling, so it relies on the event being handled within
        // post.
        assertNull(shadowOf(fasting).getLastForegroundNotification());
        prefs.putBoolean("us_processing", true);
        EventBus.getDefault().post(new NotificationToggleEvent());
        Notification shown = waitForForeground(fasting);
        service.destroy();

        assertNotNull(shown);
    }

    /**
     * This uses the same polling as the inline loop: up to 100 rounds of 50 ms with the main
     * looper idled each time. It returns null if no foreground notification appears.
     */
    private static Notification waitForForeground(FastingProcessingService fasting) throws InterruptedException {
        Notification shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            shown = shadowOf(fasting).getLastForegroundNotification();
        }
        return shown;
    }
}
