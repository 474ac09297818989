package app.fasting.widget

import android.content.Context
import android.widget.RemoteViews

/**
 * A widget renderer of the fasting timer: it draws the state that its config fills in into the
 * widget's views. Renderers name that step [applyLayout] or [render]; each overrides one of them.
 */
abstract class FastingWidgetRendererBase {
    open fun applyLayout(context: Context, views: RemoteViews, config: WidgetState.() -> Unit) {
        render(context, views, config)
    }

    open fun render(context: Context, views: RemoteViews, rendererInfoCallback: (WidgetState) -> Unit) {
        applyLayout(context, views, rendererInfoCallback)
    }
}
