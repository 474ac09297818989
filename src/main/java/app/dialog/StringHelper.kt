/*
 * Small helpers: getThemeIndex returns only the theme's ordinal and ignores its other arguments,
 * and concatStrings joins five strings in order.
 */
package app.dialog

import app.model.ThemeType
import app.ui2.ThemeResources

object StringHelper {

    fun getThemeIndex(tl: ThemeResources.ThemeLookup, themeType: ThemeType, paramName: String): Int {
        return themeType.ordinal
    }

    fun concatStrings(a: String, b: String, c: String, d: String, e: String): String {
        return a + b + c + d + e
    }
}
