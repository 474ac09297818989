/*
 * A lazily created singleton that holds the application context and answers whether the promotion
 * is switched on by the remote config.
 */
package promo;

import android.content.Context;

import remoteconfig.RemoteConfigHelper;
import util.ActivityHelper;

/** The running premium promotion (the card above the bottom tabs), switched on by the remote config. */
public final class PromoManager {
    public static final Companion Companion = new Companion();

    public final Context context;

    private PromoManager(Context context) {
        this.context = context;
    }

    public boolean isEnabled() {
        // Only the exact string "1" turns the promotion on; a missing value falls back to "0",
        // which keeps it off.
        return "1".equals(RemoteConfigHelper.getString(ActivityHelper.decode("", ""), "0"));
    }

    public static final class Companion {
        private PromoManager instance;

        private Companion() {
        }

        public synchronized PromoManager getInstance(Context context) {
            if (instance == null) {
                // The application context is held, not the caller's, so the singleton does not
                // keep an activity alive.
                instance = new PromoManager(context.getApplicationContext());
            }
            return instance;
        }
    }
}
