package s2;

import android.content.Context;
import android.content.SharedPreferences;

/** The user's switches for the fasting reminders, kept in the app's shared preferences. */
public final class NotificationSettings {
    public static final Companion companion = new Companion();

    private static NotificationSettings instance;

    private final SharedPreferences prefs;

    private NotificationSettings(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("notification_settings", Context.MODE_PRIVATE);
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
    }

    /** Reminder one hour before the fast starts. */
    public boolean isOneHourBeforeStartEnabled() {
        return read("one_hour_before_start");
    }

    public void setOneHourBeforeStartEnabled(boolean enabled) {
        write("one_hour_before_start", enabled);
    }

    /** Notice when the fast starts. */
    public boolean isStartFastingEnabled() {
        return read("start_fasting");
    }

    public void setStartFastingEnabled(boolean enabled) {
        write("start_fasting", enabled);
    }

    /** Notice when the fast is half way through. */
    public boolean isHalfwayThroughEnabled() {
        return read("halfway_through");
    }

    public void setHalfwayThroughEnabled(boolean enabled) {
        write("halfway_through", enabled);
    }

    /** Notice when the fast ends. */
    public boolean isEndFastingEnabled() {
        return read("end_fasting");
    }

    public void setEndFastingEnabled(boolean enabled) {
        write("end_fasting", enabled);
    }

    /** Reminder one hour before the fast ends. */
    public boolean isOneHourBeforeEndEnabled() {
        return read("one_hour_before_end");
    }

    public void setOneHourBeforeEndEnabled(boolean enabled) {
        write("one_hour_before_end", enabled);
    }

    /** The fasting tip card of the fasting page (switched off when the user closes it). */
    public boolean isTipEnabled() {
        return read("fasting_tip");
    }

    public void setTipEnabled(Context context, boolean enabled) {
        write("fasting_tip", enabled);
    }
}
