package app.ui2

import android.content.res.Resources

/** The look of one system bar: its scrims for light and dark, and how dark mode is told (true when dark). */
class SettingsStore(
    val lightScrim: Int,
    val darkScrim: Int,
    private val darkMode: (Resources) -> Any
) {
    fun isDark(resources: Resources): Boolean = darkMode(resources) == true
}
