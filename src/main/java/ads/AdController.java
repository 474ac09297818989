package ads;

import android.app.Activity;
import android.content.Intent;

import priritix.zero.fastingtracker.weightloss.dialog.NewYearDiscountDialogActivity;

/** The app's own promotion slot: it shows the new-year discount page (no ads SDK is in this build). */
public final class AdController {
    public static final Companion Companion = new Companion();
    private static final AdController INSTANCE = new AdController();

    private AdController() {
    }

    public static final class Companion {
        private Companion() {
        }

        public AdController getInstance() {
            return INSTANCE;
        }
    }

    /** Opens the promotion over {@code activity}; {@code force}: also for premium users; {@code fromNotification}: opened by a notification. */
    public void show(Activity activity, boolean force, boolean fromNotification) {
        if (!force && app.repository.UserProfileStore.isIapUser(activity)) {
            return;
        }
        activity.startActivity(new Intent(activity, NewYearDiscountDialogActivity.class));
    }
}
