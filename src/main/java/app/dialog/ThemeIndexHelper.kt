package app.dialog

import app.model.ThemeType

/** The index of a theme among a themed lookup's variants (0 light, 1 dark). */
object ThemeIndexHelper {
    /** [name] names the theme argument, as the caller's null check does. */
    fun indexOf(lookup: Any, themeType: ThemeType, name: String): Int = themeType.ordinal
}
