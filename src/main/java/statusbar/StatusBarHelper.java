package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/** Status bar looks of the pop-up pages. */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    /** The page draws under a see-through status bar with light icons (for a page over a dimmed screen). */
    public static void setup(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
