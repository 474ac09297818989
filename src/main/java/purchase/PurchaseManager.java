package purchase;

import android.app.Activity;

/** The guide's view of the billing: readies the app's purchase manager and notes a purchase from the guide. */
public final class PurchaseManager {
    public static final Companion Companion = new Companion();
    private static final PurchaseManager INSTANCE = new PurchaseManager();

    /** Hands out the one PurchaseManager, for the given context. */
    public static final Provider instance = new Provider();

    public static final class Provider {
        private Provider() {
        }

        public PurchaseManager get(android.content.Context context) {
            INSTANCE.appContext = context.getApplicationContext();
            return INSTANCE;
        }
    }

    private android.content.Context appContext;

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

    /** Whether the app's billing is ready to sell. */
    public boolean isEnabled() {
        return priritix.zero.fastingtracker.weightloss.iap.PurchaseManager.Companion.getInstance(appContext).isReady();
    }

    /** Notes a step of a purchase offer (an analytics event of this name). */
    public void record(String event) {
        app.analytics.AnalyticsLogger.logEvent(appContext, event);
    }
}
