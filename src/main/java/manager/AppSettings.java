package manager;

import android.content.Context;

import app.model.WeightUnit;
import app.repository.UserProfileStore;

import model.WaterUnit;

/** The units the user picked, read from and written to the user's profile store. */
public final class AppSettings {
    public static final Companion Companion = new Companion();
    private static AppSettings instance;

    private AppSettings() {
    }

    public static final class Companion {
        private Companion() {
        }

        public AppSettings getInstance(Context context) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
                return instance;
            }
        }
    }

    /** The unit water is shown in. */
    public WaterUnit getWaterUnit(Context context) {
        return UserProfileStore.storeProvider.getInstance(context).getWaterUnitOrDefault(context) == WeightUnit.IMPERIAL
                ? WaterUnit.OZ : WaterUnit.ML;
    }

    public void setWaterUnit(Context context, WaterUnit unit) {
        UserProfileStore.storeProvider.getInstance(context).setWaterUnit(context, unit == WaterUnit.OZ ? WeightUnit.IMPERIAL : WeightUnit.METRIC);
    }

    /** The unit the user weighs in. */
    public WeightUnit getWeightUnit(Context context) {
        return UserProfileStore.storeProvider.getInstance(context).getDefaultUnit(context);
    }

    /** Sets the unit the user weighs in. */
    public void setWeightUnit(Context context, WeightUnit unit) {
        app.data.FeatureFlags.Companion.getInstance(context).setWeightUnit(context, unit);
    }

    /** Whether the user bought premium, which takes the ads away. */
    public static boolean isAdFree(Context context) {
        return UserProfileStore.isIapUser(context);
    }
}
