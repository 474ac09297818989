package a3;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Loads the remote configuration for the guide and says when it is there. */
public final class ConfigManager {
    public static final Companion Companion = new Companion();
    private static ConfigManager instance;
    private boolean loaded;

    private ConfigManager() {
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized ConfigManager getInstance(Context context) {
            if (instance == null) {
                instance = new ConfigManager();
            }
            return instance;
        }
    }

    /** Keeps the current remote values (again when {@code force}), then runs {@code onLoaded}. */
    public void load(Context context, boolean force, Function0<Unit> onLoaded) {
        if (force || !loaded) {
            RemoteConfig.Companion.refresh(context);
            loaded = true;
        }
        onLoaded.invoke();
    }
}
