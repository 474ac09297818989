/*
 * Takes a Boolean result. Only when it is true, it schedules the reminder described by the stored
 * ReminderType through ReminderAnalytics. A false result does nothing, and a null one throws on
 * unboxing.
 */
package app.repository;

import android.content.Context;
import app.reminder.ReminderAnalytics;
import app.reminder.ReminderType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PersistResultCallback implements Function1 {
    public final Context $context;
    public final ReminderType $settings;

    public PersistResultCallback(Context context, ReminderType reminderType) {
        this.$context = context;
        this.$settings = reminderType;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            ReminderAnalytics.INSTANCE.scheduleReminder(this.$context, this.$settings);
        }
        return Unit.INSTANCE;
    }
}
