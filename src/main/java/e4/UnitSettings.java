/*
 * Loads the temperature unit flag once into a lazily built shared instance that callers reach
 * through the companion's getInstance.
 */
package e4;

import android.content.Context;
import android.content.SharedPreferences;

/** Unit choices of the user that are not weight or water: temperatures in degrees Fahrenheit or not. */
public final class UnitSettings {
    public static final Companion Companion = new Companion();
    private static UnitSettings instance;

    public boolean useFahrenheit;

    private UnitSettings(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("unit_settings", Context.MODE_PRIVATE);
        // A key that was never saved reads as false.
        useFahrenheit = prefs.getBoolean("use_fahrenheit", false);
    }

    public static final class Companion {
        private Companion() {
        }

        public UnitSettings getInstance(Context context) {
            // Locks on the class object, so concurrent first calls create one instance; only the
            // first caller's context is read.
            synchronized (UnitSettings.class) {
                if (instance == null) {
                    instance = new UnitSettings(context);
                }
                return instance;
            }
        }
    }
}
