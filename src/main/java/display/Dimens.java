/*
 * Reads pixel sizes from a context's display metrics for layout code.
 */
package display;

import android.content.Context;

/** Sizes from the screen's density and size. */
public final class Dimens {
    private Dimens() {
    }

    public static float dpToPx(float dp, Context context) {
        // At density 2.0, 8 dp gives 16 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
