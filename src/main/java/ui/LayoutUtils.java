/*
 * Reads the layout direction of the context's current configuration and returns true only for
 * right-to-left.
 */
package ui;

import android.content.Context;
import android.view.View;

/** Layout direction helpers. */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
