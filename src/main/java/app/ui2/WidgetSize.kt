package app.ui2

/** The size class of a home-screen widget, which picks its ring background. */
enum class WidgetSize {
    WIDGET_SMALL,
    WIDGET_MORE
}
