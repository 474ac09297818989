package data;

import android.content.Context;
import android.content.SharedPreferences;

import model.UnitSystem;

/** The goal weight the user gave in the guide (kg), with the unit it was given in. */
public final class GuideDataStore {
    public static final Companion Companion = new Companion();
    private static GuideDataStore instance;

    private final SharedPreferences prefs;

    private GuideDataStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("guide_data", Context.MODE_PRIVATE);
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized GuideDataStore get(Context context) {
            if (instance == null) {
                instance = new GuideDataStore(context);
            }
            return instance;
        }
    }

    /** The goal weight in kg, or null before it is given. */
    public Float getTargetWeight() {
        return prefs.contains("target_weight_kg") ? prefs.getFloat("target_weight_kg", 0f) : null;
    }

    public void saveTargetWeight(Context context, Float weightKg, UnitSystem unit) {
        prefs.edit().putFloat("target_weight_kg", weightKg).putString("target_weight_unit", unit.name()).apply();
    }
}
