package permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

/**
 * The notification permission asked again at the guide's end, when the user was not asked at the
 * start (see the splash) and notifications are off.
 */
public final class PermissionChecks {
    private static final String PREFS = "permission_checks";
    private static final String KEY_ASKED = "notification_asked_in_guide";

    private PermissionChecks() {
    }

    public static boolean isPending(Context context) {
        return Build.VERSION.SDK_INT >= 33
                && !NotificationManagerCompat.from(context).areNotificationsEnabled()
                && !context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ASKED, false);
    }

    public static void handle(Activity activity) {
        if (Build.VERSION.SDK_INT >= 33) {
            activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 102);
        }
    }

    public static void clear(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_ASKED, true).apply();
    }
}
