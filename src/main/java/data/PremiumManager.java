package data;

import android.content.Context;

import app.ui2.PreferenceStore2;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import priritix.zero.fastingtracker.weightloss.iap.PurchaseManager;

/**
 * The user's premium state as the main screen asks it, read from the app's purchase record
 * (PurchaseManager: -1 = nothing bought), and the premium pages' shown-once flags.
 */
public final class PremiumManager {
    public static final Companion Companion = new Companion();

    /** The flags kept through {@link #prefsDelegate}, by property. */
    public static final KProperty<?>[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PremiumManager.class,
                    "premiumPageShown", "getPremiumPageShown()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PremiumManager.class,
                    "trialPageShown", "getTrialPageShown()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PremiumManager.class,
                    "learnTabOpened", "getLearnTabOpened()Z", 0)),
    };

    /** Boolean flags stored in the app's preferences under their property's name. */
    public final ReadWriteProperty<Object, Object> prefsDelegate;

    private PremiumManager(Context context) {
        final PreferenceStore2 store = PreferenceStore2.Companion.getInstance(context);
        prefsDelegate = new ReadWriteProperty<Object, Object>() {
            @Override
            public Object getValue(Object thisRef, KProperty<?> property) {
                return store.getBoolean("pm_" + property.getName(), false);
            }

            @Override
            public void setValue(Object thisRef, KProperty<?> property, Object value) {
                store.putBoolean("pm_" + property.getName(), (Boolean) value);
            }
        };
    }

    /** Loads the purchase state (the purchase manager) before the first question. */
    public static void initialize(Context context) {
        PurchaseManager.Companion.getInstance(context);
    }

    public static boolean isPremium(Context context) {
        return PurchaseManager.Companion.getInstance(context).getPurchaseState() != -1;
    }

    /** Premium users see no ads. */
    public static boolean isNoAdsUser(Context context) {
        return isPremium(context);
    }

    public static boolean isAdsDisabled(Context context) {
        return isPremium(context);
    }

    public static final class Companion {
        private PremiumManager instance;

        private Companion() {
        }

        public synchronized PremiumManager getInstance(Context context) {
            if (instance == null) {
                instance = new PremiumManager(context.getApplicationContext());
            }
            return instance;
        }
    }
}
