package hint;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Removes the hint bubbles that a screen put on top of its content, before the main screen switches tabs. */
public final class HintCleaner {
    /** Tag of the views this cleaner removes. */
    public static final String TAG = "hint_layer";

    private HintCleaner() {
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
