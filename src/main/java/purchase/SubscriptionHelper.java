package purchase;

import android.content.Context;
import android.content.SharedPreferences;

import app.repository.UserProfileStore;

/**
 * A subscription bought but not yet confirmed: while one is pending, the pages check the
 * purchases again when they come to the front; once premium shows, it is no longer pending.
 */
public final class SubscriptionHelper {
    public static final Companion Companion = new Companion();
    /** The same holder under the name the weekly plan editor uses. */
    public static final Companion companion = Companion;
    private static final String PREFS = "subscription_state";
    private static final String KEY_PENDING = "pending";
    private static SubscriptionHelper instance;

    private final SharedPreferences prefs;

    private final Context appContext;

    private SubscriptionHelper(Context context) {
        appContext = context.getApplicationContext();
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static final class Companion {
        private Companion() {
        }

        public SubscriptionHelper get(Context context) {
            return getInstance(context);
        }

        public SubscriptionHelper getInstance(Context context) {
            synchronized (SubscriptionHelper.class) {
                if (instance == null) {
                    instance = new SubscriptionHelper(context);
                }
                return instance;
            }
        }
    }

    /** Whether the user has premium. */
    public boolean isPremium() {
        return UserProfileStore.isIapUser(appContext);
    }

    /** Opens the premium page, for the user's own plan. */
    public void showPaywall(android.app.Activity activity) {
        priritix.zero.fastingtracker.weightloss.iap.PremiumActivity.Companion.launch(activity, false,
                priritix.zero.fastingtracker.weightloss.iap.PremiumActivity.Origin.ORIGIN_SAVE_MY_PLAN, "");
    }

    public boolean isPending() {
        return prefs.getBoolean(KEY_PENDING, false);
    }

    public void setPending(boolean pending) {
        prefs.edit().putBoolean(KEY_PENDING, pending).apply();
    }

    /** Checks whether the pending subscription went through. */
    public void check(Context context) {
        if (UserProfileStore.isIapUser(context)) {
            setPending(false);
        }
    }
}
