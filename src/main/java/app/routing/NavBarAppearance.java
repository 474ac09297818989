/*
 * Turns on appearance bit 16, APPEARANCE_LIGHT_NAVIGATION_BARS, under mask 16, leaving every other
 * appearance bit unchanged.
 */
package app.routing;

import android.view.WindowInsetsController;

public final class NavBarAppearance {
    public static void setLightNavigationBar(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }
}
