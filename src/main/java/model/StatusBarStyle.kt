package model

/** The status bar's look: dark icons on a light page or light icons. Gap of the first commit (base.BaseActivity.setStatusBarStyle). */
enum class StatusBarStyle {
    LIGHT,
    DARK
}
