package h3;

import android.content.Context;

/** Density helpers. */
public final class DensityUtils {
    private DensityUtils() {
    }

    /** {@code dp} in pixels of this screen. */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
