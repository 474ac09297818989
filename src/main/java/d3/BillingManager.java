/*
 * Answers the settings page's billing questions through one shared instance: premium status comes
 * from the user profile store and prices from the purchase manager.
 */
package d3;

import android.content.Context;

import app.repository.UserProfileStore;
import priritix.zero.fastingtracker.weightloss.iap.PurchaseManager;

/** The settings page's view of the billing: premium or not, and the price of a product type. */
public final class BillingManager {
    public static final Companion Companion = new Companion();
    private static BillingManager instance;

    private final Context context;

    private BillingManager(Context context) {
        // Keeps the application context so the process-wide instance does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only the first call's context is used, because later calls return the instance already
         * made.
         */
        public synchronized BillingManager getInstance(Context context) {
            if (instance == null) {
                instance = new BillingManager(context);
            }
            return instance;
        }
    }

    public boolean isPremium() {
        return UserProfileStore.isIapUser(context);
    }

    public String getPrice(int productType) {
        return PurchaseManager.Companion.getInstance(context).getPriceFormat(productType);
    }
}
