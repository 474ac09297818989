/*
 * Promotes the given FoodRecognizeService to the foreground, posting its notification under id
 * 3135 with the special-use type.
 */
package service;

import android.app.Notification;

import priritix.zero.fastingtracker.weightloss.service.FoodRecognizeService;

public final class FoodNotifier {
    public static void showForeground(final FoodRecognizeService service, Notification notification) {
        // 1073741824: foreground service type "special use".
        service.startForeground(3135, notification, 1073741824);
    }
}
