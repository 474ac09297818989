/*
 * A Function1 callback that, when passed true, hands the service and reminder type to
 * ReminderAnalytics.log; with false it only returns Unit.
 */
package service;

import kotlin.Unit;

import priritix.zero.fastingtracker.weightloss.service.FoodRecognizeService;

import kotlin.jvm.functions.Function1;
import app.reminder.ReminderAnalytics;
import app.reminder.ReminderType;

public final class FoodServiceEnabledCallback implements Function1 {
    public final FoodRecognizeService service;
    public final ReminderType resultListener;

    public FoodServiceEnabledCallback(FoodRecognizeService service, ReminderType resultListener) {
        this.service = service;
        this.resultListener = resultListener;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean argument fails this cast, and a null one throws NullPointerException when
        // unboxed in the if below.
        Boolean it = (Boolean) obj;
        boolean running = FoodRecognizeService.Companion.getRunning();
        if (it) {
            ReminderAnalytics.log(service, resultListener);
        }
        return Unit.INSTANCE;
    }
}
