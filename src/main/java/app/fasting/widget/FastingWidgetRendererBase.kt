package app.fasting.widget

import android.content.Context
import android.widget.RemoteViews

/**
 * A widget renderer of the fasting timer: [applyLayout] draws the state that its config fills in
 * into the widget's views.
 */
abstract class FastingWidgetRendererBase {
    abstract fun applyLayout(context: Context, views: RemoteViews, config: WidgetState.() -> Unit)
}
