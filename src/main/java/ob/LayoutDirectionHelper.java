package ob;

import android.content.Context;
import android.view.View;

/** Layout direction of the user's locale. */
public final class LayoutDirectionHelper {
    private LayoutDirectionHelper() {
    }

    /** Whether the context's configuration lays out right to left. */
    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
