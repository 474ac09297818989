package s2;

import android.content.Context;
import android.content.SharedPreferences;

import app.repository.AppPreferences2;
import app.repository.ReminderRepository;
import app.ui2.PreferenceStore2;

/** The user's switches for the fasting reminders, kept under the keys that AppPreferences2 reads. */
public final class NotificationSettings {
    public static final Companion companion = new Companion();

    private static NotificationSettings instance;

    private final Context context;

    private final SharedPreferences prefs;

    private NotificationSettings(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = PreferenceStore2.getInstance(context).getPrefs();
    }

    public static final class Companion {
        private Companion() {
        }

        public NotificationSettings get(Context context) {
            synchronized (NotificationSettings.class) {
                if (instance == null) {
                    instance = new NotificationSettings(context);
                }
                return instance;
            }
        }
    }

    public static NotificationSettings getInstance(Context context) {
        return companion.get(context);
    }

    /** True when any of the fasting reminders is switched on. */
    public boolean getNotificationEnabled() {
        return isOneHourBeforeStartEnabled() || isStartFastingEnabled() || isHalfwayThroughEnabled()
                || isEndFastingEnabled() || isOneHourBeforeEndEnabled();
    }

    private boolean read(String key) {
        return prefs.getBoolean(key, true);
    }

    private void write(String key, boolean enabled) {
        prefs.edit().putBoolean(key, enabled).apply();
        ReminderRepository.getInstance(context).refresh(context);
        ReminderRepository.getInstance(context).schedule(context);
    }

    /** Reminder one hour before the fast starts. */
    public boolean isOneHourBeforeStartEnabled() {
        return read("pb_ohbsn");
    }

    public void setOneHourBeforeStartEnabled(boolean enabled) {
        AppPreferences2.InstanceProvider.getInstance(context).setOneHourBeforeStartNotificationOpen(enabled);
        write("pb_ohbsn", enabled);
    }

    /** Notice when the fast starts. */
    public boolean isStartFastingEnabled() {
        return read("pb_osfn");
    }

    public void setStartFastingEnabled(boolean enabled) {
        AppPreferences2.InstanceProvider.getInstance(context).setStartFastingNotificationOpen(enabled);
        write("pb_osfn", enabled);
    }

    /** Notice when the fast is half way through. */
    public boolean isHalfwayThroughEnabled() {
        return read("pb_ohtn");
    }

    public void setHalfwayThroughEnabled(boolean enabled) {
        AppPreferences2.InstanceProvider.getInstance(context).setHalfwayThroughNotificationOpen(enabled);
        write("pb_ohtn", enabled);
    }

    /** Notice when the fast ends. */
    public boolean isEndFastingEnabled() {
        return read("pb_oefn");
    }

    public void setEndFastingEnabled(boolean enabled) {
        AppPreferences2.InstanceProvider.getInstance(context).setEndFastingNotificationOpen(enabled);
        write("pb_oefn", enabled);
    }

    /** Reminder one hour before the fast ends. */
    public boolean isOneHourBeforeEndEnabled() {
        return read("pb_ohben");
    }

    public void setOneHourBeforeEndEnabled(boolean enabled) {
        AppPreferences2.InstanceProvider.getInstance(context).setOneHourBeforeEndNotificationOpen(enabled);
        write("pb_ohben", enabled);
    }

    /** The fasting tip card of the fasting page (switched off when the user closes it). */
    public boolean isTipEnabled() {
        return read("fasting_tip");
    }

    public void setTipEnabled(Context context, boolean enabled) {
        prefs.edit().putBoolean("fasting_tip", enabled).apply();
    }
}
