/*
 * Lets the window draw behind its bars, then gives each bar the dark or light scrim its
 * SettingsStore picks for the current resources, with matching icon contrast.
 */
package app.ui2

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

/** Lays a window out behind its system bars, each bar coloured by its [SettingsStore]. */
object EdgeToEdgeHelper {
    @JvmField
    val lightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)

    @JvmField
    val darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

    @JvmStatic
    fun enable(window: Window, statusBar: SettingsStore, navigationBar: SettingsStore) {
        val resources = window.context.resources
        // Content now extends under the bars, so layouts must handle the insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val statusDark = statusBar.isDark(resources)
        val navigationDark = navigationBar.isDark(resources)
        window.statusBarColor = if (statusDark) statusBar.darkScrim else statusBar.lightScrim
        window.navigationBarColor = if (navigationDark) navigationBar.darkScrim else navigationBar.lightScrim
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // A light appearance means dark icons, so a dark bar gets light icons.
        controller.isAppearanceLightStatusBars = !statusDark
        controller.isAppearanceLightNavigationBars = !navigationDark
    }
}
