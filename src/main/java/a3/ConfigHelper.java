package a3;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import uj.PrefsUtil;

/** Merges the remote resource-version lists and applies the remote config to the app. */
public final class ConfigHelper {
    public static final Companion Companion = new Companion();
    public static final String DEFAULT_LIMITS_JSON = "{}";
    public static final String DEFAULT_PRIMARY_JSON = "{}";
    public static final String DEFAULT_BASE_JSON = "{}";
    private static ConfigHelper instance;

    private ConfigHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized ConfigHelper getInstance() {
            if (instance == null) {
                instance = new ConfigHelper();
            }
            return instance;
        }
    }

    /** Whether the primary (and limit) versions override the base list: once remote values were kept. */
    public static boolean shouldMerge(Context context) {
        return !PrefsUtil.getPrefs(context).getString("resource_versions_primary", "").isEmpty();
    }

    /** Keeps the current remote values for the next start and reports whether any came. */
    public void apply(Context context, Function1<? super Boolean, Unit> onResult) {
        RemoteConfig.Companion.refresh(context);
        onResult.invoke(!RemoteConfig.Companion.getBaseJson(context).isEmpty());
    }
}
