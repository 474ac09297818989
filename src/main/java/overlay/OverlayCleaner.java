package overlay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Removes the full-screen overlays that a screen put on top of its content, before the main screen switches tabs. */
public final class OverlayCleaner {
    /** Tag of the views this cleaner removes. */
    public static final String TAG = "overlay_layer";

    private OverlayCleaner() {
    }

    public static void clear(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (TAG.equals(child.getTag())) {
                content.removeViewAt(i);
            }
        }
    }
}
