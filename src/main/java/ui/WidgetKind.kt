package ui

/** The size class of a home-screen widget (the 4x2 widget's name for [app.ui2.WidgetSize]). */
typealias WidgetKind = app.ui2.WidgetSize
