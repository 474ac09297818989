/*
 * Static helpers for the FAQ screens: a logcat event line, the status bar colour together with its
 * icon shade, and the rotation of a card's arrow, either animated or set at once.
 */
package lib.faq.core;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

/** The FAQ library's helpers: its event log, the status bar colour and the cards' arrow. */
public final class FaqUtils {
    private FaqUtils() {
    }

    public static void logEvent(Context context, String event, String value) {
        // Writes to logcat under the tag FAQ only; the context is accepted but not used here.
        Log.i("FAQ", event + " " + value);
    }

    public static void setStatusBarColor(Activity activity, int color, boolean darkText) {
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        // Starts from the current flags so that only the light-status-bar bit changes and every
        // other system UI bit is kept.
        int flags = decor.getSystemUiVisibility();
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void rotateArrow(ImageView arrow, float from, float to, boolean animate) {
        if (animate) {
            // Animated: rotation runs from from to to over 200 ms. Otherwise the arrow jumps
            // straight to to and from is ignored.
            ObjectAnimator.ofFloat(arrow, View.ROTATION, from, to).setDuration(200).start();
        } else {
            arrow.setRotation(to);
        }
    }
}
