package app.model

/** The app's two colour themes. */
enum class ThemeType {
    LIGHT,
    DARK;

    companion object {
        /** The theme before the user's own is read (the number input dialog starts with it). */
        @JvmField
        val DEFAULT = LIGHT
    }
}
