/*
 * A callback that, when passed true, hands the service and reminder type to
 * ReminderAnalytics.schedule; it returns q_2.a in every case.
 */
package service;

import Qc.q_2;

import priritix.zero.fastingtracker.weightloss.service.FoodRecognizeService;

import ed.l_2;
import reminders.ReminderAnalytics;
import reminders.ReminderType;

public final class FoodServiceStateCallback implements l_2 {
    public final FoodRecognizeService service;
    public final ReminderType resultListener;

    public FoodServiceStateCallback(FoodRecognizeService service, ReminderType resultListener) {
        this.service = service;
        this.resultListener = resultListener;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException when unboxed in the if below.
        Boolean it = (Boolean) obj;
        boolean running = FoodRecognizeService.isRunning;
        if (it) {
            ReminderAnalytics.schedule(service, resultListener);
        }
        return q_2.a;
    }
}
