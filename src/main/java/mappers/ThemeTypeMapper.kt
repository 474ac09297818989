package mappers

import app.model.ThemeType

/** The index that the theme lookups switch on for a theme: its ordinal. */
object ThemeTypeMapper {
    @JvmStatic
    fun toIndex(lookup: Any, themeType: ThemeType, name: String): Int = themeType.ordinal
}
