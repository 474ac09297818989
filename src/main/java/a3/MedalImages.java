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
}
