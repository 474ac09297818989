package d4;

import android.content.Context;
import android.content.SharedPreferences;

/** What the app keeps about how the user came in: the guide flag and the launch source. */
public final class StorageHelper {
    public static final Companion Companion = new Companion();
    private static StorageHelper instance;

    public final Context context;
    private final SharedPreferences prefs;

    private StorageHelper(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("storage_helper", Context.MODE_PRIVATE);
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized StorageHelper getInstance(Context context) {
            if (instance == null) {
                instance = new StorageHelper(context);
            }
            return instance;
        }
    }

    /** Whether the user still has the onboarding guide ahead. */
    public boolean getGuideFlag() {
        return prefs.getBoolean("guide_flag", false);
    }

    public void setGuideFlag(boolean flag) {
        prefs.edit().putBoolean("guide_flag", flag).apply();
    }

    /** Keeps where the app was launched from, the first time only. */
    public void markSource(String source) {
        if (!prefs.contains("launch_source")) {
            prefs.edit().putString("launch_source", source).apply();
        }
    }

    /** The shared preference file of the user's first steps. */
    public static final class Preferences {
        public static final Companion Companion = new Companion();
        private static Preferences instance;

        public final SharedPreferences sharedPreferences;

        private Preferences(Context context) {
            this.sharedPreferences = context.getApplicationContext()
                    .getSharedPreferences("first_steps", Context.MODE_PRIVATE);
        }

        public static final class Companion {
            private Companion() {
            }

            public synchronized Preferences getInstance(Context context) {
                if (instance == null) {
                    instance = new Preferences(context);
                }
                return instance;
            }
        }
    }
}
