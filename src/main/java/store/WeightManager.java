package store;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import model.UnitSystem;
import model.WeightData;

/** The user's current weight as the guide asks and keeps it (kg), with the unit it was given in. */
public final class WeightManager {
    public static final Companion Companion = new Companion();
    private static WeightManager instance;

    private final Context context;
    private final SharedPreferences prefs;

    private WeightManager(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("guide_weight", Context.MODE_PRIVATE);
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized WeightManager getInstance(Context context) {
            if (instance == null) {
                instance = new WeightManager(context);
            }
            return instance;
        }
    }

    /** The weight to show: the logged one if given, else the one kept last (0 before any). */
    public float resolveWeight(Float logged) {
        if (logged != null && logged > 0f) {
            return logged;
        }
        return prefs.getFloat("weight_kg", 0f);
    }

    /** Keeps the weight (kg) given at {@code time} in {@code unit}, then runs {@code onSaved}. */
    public void saveWeight(Context context, long time, float weightKg, UnitSystem unit, Function0<Unit> onSaved) {
        prefs.edit().putFloat("weight_kg", weightKg).putLong("weight_time", time).putString("unit", unit.name()).apply();
        onSaved.invoke();
    }

    /** Gives {@code onLoaded} the weight logged last (any id below 0 asks for the latest), or null. */
    public void loadWeight(long id, Function1<Object, Unit> onLoaded) {
        if (!prefs.contains("weight_kg")) {
            onLoaded.invoke(null);
            return;
        }
        onLoaded.invoke(new WeightData(prefs.getLong("weight_time", 0L), prefs.getFloat("weight_kg", 0f)));
    }
}
