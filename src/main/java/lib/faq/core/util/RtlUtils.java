package lib.faq.core.util;

import android.content.Context;
import android.view.View;

/** Whether the screen reads right to left. */
public final class RtlUtils {
    private RtlUtils() {
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
