package app.model

/** The app's two colour themes. */
enum class ThemeType {
    LIGHT,
    DARK
}
