package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideActivityActivity;

/** The notification permission: whether it is granted, asking for it, and what its answer leads to. */
public final class NotificationPermissions {
    public static final int REQUEST_CODE = 1031;
    public static final Companion Companion = new Companion();

    /** Whether the guide asked: its answer then leads on to the guide's next page. */
    public static boolean inGuide;

    public static final class Companion {
        private Companion() {
        }

        public boolean isGranted(Context context) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }

        /** Asks for the permission (Android 13 and up); below that it needs no asking. */
        public void request(Activity activity) {
            if (Build.VERSION.SDK_INT >= 33 && !isGranted(activity)) {
                activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE);
            } else {
                onRequestResult(REQUEST_CODE, activity);
            }
        }

        /** The answer to {@link #request}: in the guide, it goes on to the guide's next page, whatever the answer. */
        public void onRequestResult(int requestCode, Activity activity) {
            if (requestCode != REQUEST_CODE || !inGuide) return;
            inGuide = false;
            XGuideActivityActivity.GuideLauncher.start(activity);
            activity.finish();
        }
    }
}
