package app.fasting.widget

import android.content.Context
import android.widget.RemoteViews

/**
 * A renderer of the calorie widgets: [applyLayout] draws the day's calories ([VelmeVioWidgetInfo]) into the
 * views of the widget of [getProviderClass].
 */
abstract class VelmeVioWidgetRendererBase {
    /** Half the side of the calorie ring's bitmap, in pixels (as the fasting ring's). */
    protected val ringMax: Int = WidgetConstants.defaultFastHours

    abstract fun getProviderClass(): Class<*>

    abstract fun applyLayout(context: Context, views: RemoteViews, info: VelmeVioWidgetInfo)
}
