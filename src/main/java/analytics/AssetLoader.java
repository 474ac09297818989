/*
 * Keeps one process-wide loader, created lazily by Companion.getInstance under a lock. preload
 * lists assets/guide and starts a Lottie load for each .json file, at most once per loader.
 */
package analytics;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.io.IOException;

/** Warms up the guide's animations: reads each Lottie file under assets/guide into Lottie's cache. */
public final class AssetLoader {
    public static final Companion Companion = new Companion();
    private static AssetLoader instance;

    private final Context context;
    private boolean loaded;

    private AssetLoader(Context context) {
        // The application context keeps the singleton from holding on to an activity.
        this.context = context.getApplicationContext();
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized AssetLoader getInstance(Context context) {
            if (instance == null) {
                instance = new AssetLoader(context);
            }
            return instance;
        }
    }

    public void preload() {
        if (loaded) {
            return;
        }
        // Set before the listing, so a failed or empty listing is not retried on later calls.
        loaded = true;
        try {
            String[] files = context.getAssets().list("guide");
            if (files == null) {
                return;
            }
            for (String file : files) {
                if (file.endsWith(".json")) {
                    LottieCompositionFactory.fromAsset(context, "guide/" + file);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
