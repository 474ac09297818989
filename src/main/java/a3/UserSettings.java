package a3;

import android.content.Context;

import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat;
import priritix.zero.fastingtracker.weightloss.data.store.SettingsStore;

/** The user's display settings: the time format (kept by the settings store) and when the app was first installed. */
public final class UserSettings {
    public static final Companion Companion = new Companion();
    private static UserSettings instance;

    public final Context context;

    private UserSettings(Context context) {
        this.context = context.getApplicationContext();
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized UserSettings getInstance(Context context) {
            if (instance == null) {
                instance = new UserSettings(context);
            }
            return instance;
        }
    }

    public TimeFormat getTimeFormat() {
        return SettingsStore.getInstance(context).getTimeFormat();
    }

    /** When the app was first installed (0 if it can't be read). */
    public long getFirstLaunchTime() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return 0L;
        }
    }
}
