package di;

import android.app.Activity;

import analytics.AssetLoader;

/** Readies what the next guide pages show (their animations), before they open. */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void prepare(Activity activity) {
        AssetLoader.Companion.getInstance(activity).preload();
    }
}
