/*
 * Takes a Boolean result. When it is true, it schedules the stored reminder through
 * ReminderAnalytics and then records a show event whose label depends on the variant flag. A false
 * result does nothing.
 */
package app.repository;

import android.content.Context;
import app.analytics.AnalyticsLogger2;
import app.reminder.ReminderAnalytics;
import app.reminder.ReminderType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsResultCallback implements Function1 {
    public final Context $context;
    public final ReminderType $settings;
    /**
     * Selects the event label used when the result is true.
     */
    public final boolean isVariantB;

    public SettingsResultCallback(Context context, ReminderType reminderType, boolean z) {
        this.$context = context;
        this.$settings = reminderType;
        this.isVariantB = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            ReminderAnalytics.INSTANCE.scheduleReminder(this.$context, this.$settings);
            // Scheduling comes first, so the event is not sent if scheduling throws. A true flag
            // sends "4-2" and a false flag sends "4-1".
            AnalyticsLogger2.EventLogger.trackShowEvent(this.$context, this.isVariantB ? "4-2" : "4-1");
        }
        return Unit.INSTANCE;
    }
}
