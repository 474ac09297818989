package a3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Medal artwork, read from the app's assets by path. */
public final class MedalImages {
    private MedalImages() {
    }

    public static final class Loader {
        private Loader() {
        }

        /** The bitmap at {@code path} under the assets, or null when there is none. */
        public static Bitmap load(Context context, String path) {
            if (path == null || path.isEmpty()) {
                return null;
            }
            try (InputStream in = context.getAssets().open(path)) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }
    }

    /**
     * The medal art of a plan, at the given size class, from the assets
     * ({@code medal/<plan>_<size>.png}); null when there is none.
     */
    public static Bitmap getBitmap(Context context, priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType planType, int size) {
        return Loader.load(context, "medal/" + planType.name().toLowerCase(java.util.Locale.ROOT) + "_" + size + ".png");
    }
}
