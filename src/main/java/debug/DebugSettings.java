package debug;

import android.content.Context;

import app.ui2.PreferenceStore2;

/** Switches of the debug settings page (off in a normal install). */
public final class DebugSettings {
    public static final Companion Companion = new Companion();
    /** The same holder under the name the plan view reads. */
    public static final Companion instance = Companion;

    /** Debug mode is on. */
    public boolean enabled;
    /** Take remote values instead of the debug choices. */
    public boolean useRemoteValue;
    /** Called once the dialog that is showing closes (then the next one may show). */
    public kotlin.jvm.functions.Function0<kotlin.Unit> endShowDialogListener;
    private final PreferenceStore2 store;

    private DebugSettings(Context context) {
        store = PreferenceStore2.Companion.getInstance(context);
        enabled = store.getBoolean("debug_enabled", false);
        useRemoteValue = store.getBoolean("debug_use_remote", true);
    }

    public static DebugSettings get(Context context) {
        return Companion.getInstance(context);
    }

    public boolean isDebugMode() {
        return enabled;
    }

    /** The debug choice of banner style: style one, else style two. */
    public boolean isStyleOne() {
        return store.getInt("debug_banner_style", 1) == 1;
    }

    public static final class Companion {
        private DebugSettings instance;

        private Companion() {
        }

        public DebugSettings get(Context context) {
            return getInstance(context);
        }

        public synchronized DebugSettings getInstance(Context context) {
            if (instance == null) {
                instance = new DebugSettings(context.getApplicationContext());
            }
            return instance;
        }
    }
}
