package app.ui2;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** The notification permission (Android 13 and later): whether to ask for it, and asking. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    /** Asks for the notification permission through {@code launcher} when it is missing; else runs {@code onGranted}. */
    public static void checkAndRequest(Activity activity, androidx.activity.result.ActivityResultLauncher<String> launcher, Runnable onGranted) {
        if (PermissionChecker.shouldRequest(activity)) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS);
        } else if (onGranted != null) {
            onGranted.run();
        }
    }

    public static final class PermissionChecker {
        private PermissionChecker() {
        }

        /** Whether the system asks for the notification permission and the app does not have it yet. */
        public static boolean shouldRequest(Activity activity) {
            return Build.VERSION.SDK_INT >= 33
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED;
        }

        /** Asks for the notification permission; the answer comes to the activity under {@code requestCode}. */
        public static void request(Activity activity, int requestCode, Runnable unused) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, requestCode);
        }
    }
}
