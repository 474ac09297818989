package data;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.jvm.functions.Function1;

/** Asks for the permission to post notifications (Android 13+) and tells the caller whether it is granted. */
public final class NotificationPermissionHelper {
    public static final Companion Companion = new Companion();
    public static final int REQUEST_CODE = 3301;

    private final Context context;

    private NotificationPermissionHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isGranted() {
        return Build.VERSION.SDK_INT < 33
                || context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    /** Requests the permission if it is missing (and {@code ask} is set), then reports the state now. */
    public void request(Activity activity, boolean ask, Function1<? super Boolean, ?> callback) {
        boolean granted = isGranted();
        if (!granted && ask && Build.VERSION.SDK_INT >= 33) {
            activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE);
        }
        callback.invoke(granted);
    }

    public static final class Companion {
        private NotificationPermissionHelper instance;

        private Companion() {
        }

        public synchronized NotificationPermissionHelper getInstance(Context context) {
            if (instance == null) {
                instance = new NotificationPermissionHelper(context);
            }
            return instance;
        }
    }
}
