package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import androidx.core.app.NotificationCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.service.FastingProcessingService;
import priritix.zero.fastingtracker.weightloss.service.FoodRecognizeService;

/** The services' foreground notifications: each shows the notification that its service hands over. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundNotifierTest {
    private static String title(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void foodScanServiceShowsTheScanItRuns() {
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

    @Test
    public void fastingServiceShowsTheNotificationItIsHanded() {
        FastingProcessingService fasting = Robolectric.buildService(FastingProcessingService.class).get();
        Notification notification = new NotificationCompat.Builder(fasting, "fasting")
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle("16:00 left").build();

        ForegroundNotifier.showForeground(fasting, notification);

        assertSame(notification, shadowOf(fasting).getLastForegroundNotification());
        assertEquals(21, shadowOf(fasting).getLastForegroundNotificationId());
    }
}
