package a3;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import w2.DefaultSetting;

/** What the app knows about this user's launches: opens, onboarding, notification asks. */
public final class UserState {
    public static final Companion Companion = new Companion();
    private static UserState instance;

    private final SharedPreferences prefs;
    /** Whether the full splash already ran in this process. */
    public boolean splashShown;

    private UserState(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("user_state", Context.MODE_PRIVATE);
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized UserState getInstance(Context context) {
            if (instance == null) {
                instance = new UserState(context);
            }
            return instance;
        }
    }

    /** Finds whether the system lets the app post notifications. */
    public static DefaultSetting detectDefaultSetting(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
                ? DefaultSetting.ENABLED : DefaultSetting.DISABLED;
    }

    public int getOpenCount() {
        return prefs.getInt("open_count", 0);
    }

    public void setOpenCount(int count) {
        prefs.edit().putInt("open_count", count).apply();
    }

    public DefaultSetting getDefaultSetting() {
        return DefaultSetting.valueOf(prefs.getString("default_setting", DefaultSetting.ENABLED.name()));
    }

    public void setDefaultSetting(DefaultSetting setting) {
        prefs.edit().putString("default_setting", setting.name()).apply();
    }

    public int getNotificationRequestCount() {
        return prefs.getInt("notification_request_count", 0);
    }

    public void setNotificationRequestCount(int count) {
        prefs.edit().putInt("notification_request_count", count).apply();
    }

    /** The app version code that last ran. */
    public long getLastVersionCode() {
        return prefs.getLong("last_version_code", 0L);
    }

    public void setLastVersionCode(long versionCode) {
        prefs.edit().putLong("last_version_code", versionCode).apply();
    }

    /** Sets where the user is in the onboarding (done or not) as the guide starts. */
    public void initState(Context context, boolean onboarded) {
        setOnboarded(onboarded);
    }

    /** Notes whether the onboarding guide was shown in full. */
    public void updateState(Context context, boolean guideShown) {
        prefs.edit().putBoolean("guide_shown", guideShown).apply();
    }

    /** Whether the user went through the onboarding guide. */
    public boolean isOnboarded() {
        return prefs.getBoolean("onboarded", false);
    }

    public void setOnboarded(boolean onboarded) {
        prefs.edit().putBoolean("onboarded", onboarded).apply();
    }
}
