/*
 * Writes 0 under mask 8 (APPEARANCE_LIGHT_STATUS_BARS), clearing only the light status bar bit.
 */
package app.routing;

import android.view.WindowInsetsController;

public final class StatusBarAppearance {
    public static void clearLightStatusBar(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }
}
