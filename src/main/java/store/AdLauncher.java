package store;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import plandata.PlanConfig;

/** Keeps the user's own weekly plan: read once from the preferences, edited in place, written by {@link #save}. */
public final class AdLauncher {
    public static final AdLauncherCompanion companion = new AdLauncherCompanion();
    private static final String PREFS = "user_weekly_plan";
    private static final String KEY_CONFIG = "config";
    private static AdLauncher instance;

    private PlanConfig config;

    /** The plan being edited (a new week from today when none was saved). */
    public PlanConfig getConfig(Context context) {
        if (config == null) {
            String text = prefs(context).getString(KEY_CONFIG, null);
            try {
                config = text != null ? PlanConfig.Companion.fromJson(new JSONObject(text)) : new PlanConfig(null, 63);
            } catch (Exception e) {
                config = new PlanConfig(null, 63);
            }
        }
        return config;
    }

    /** Writes the plan being edited to the preferences. */
    public void save(Context context) {
        if (config != null) {
            prefs(context).edit().putString(KEY_CONFIG, config.toJson().toString()).apply();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static final class AdLauncherCompanion {
        private AdLauncherCompanion() {
        }

        public AdLauncher getInstance() {
            if (instance == null) {
                instance = new AdLauncher();
            }
            return instance;
        }
    }
}
