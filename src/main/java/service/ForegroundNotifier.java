/*
 * Promotes the given FastingProcessingService to the foreground, posting its notification under id
 * 21 with the special-use type.
 */
package service;

import android.app.Notification;

import priritix.zero.fastingtracker.weightloss.service.FastingProcessingService;

public final class ForegroundNotifier {
    public static void showForeground(final FastingProcessingService fastingProcessingService, Notification notification) {
        // 1073741824: foreground service type "special use".
        fastingProcessingService.startForeground(21, notification, 1073741824);
    }
}
