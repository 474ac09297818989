package purchase;

import android.app.Activity;

/** The guide's view of the billing: readies the app's purchase manager and notes a purchase from the guide. */
public final class PurchaseManager {
    public static final Companion Companion = new Companion();
    private static final PurchaseManager INSTANCE = new PurchaseManager();

    /** Whether the purchase page was opened from the guide. */
    public static boolean fromGuide;

    private PurchaseManager() {
    }

    public static final class Companion {
        private Companion() {
        }

        public PurchaseManager getInstance() {
            return INSTANCE;
        }
    }

    /** Sets up the app's purchase manager (and with it the billing connection and prices). */
    public void prepare(Activity activity) {
        priritix.zero.fastingtracker.weightloss.iap.PurchaseManager.Companion.getInstance(activity.getApplication());
    }
}
