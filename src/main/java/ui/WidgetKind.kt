package ui

/** The size class of a home-screen widget, which picks its ring background. */
enum class WidgetKind {
    WIDGET_MORE
}
