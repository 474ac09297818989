package priritix.zero.fastingtracker.weightloss.widgets

import android.content.Context
import android.widget.RemoteViews

/** A renderer of the weight widget: [applyLayout] draws the weights of [WeightProgressSmallWidgetProvider.WeightParam] into the views. */
abstract class WeightWidgetRendererBase {
    abstract fun applyLayout(context: Context, views: RemoteViews, weightParam: WeightProgressSmallWidgetProvider.WeightParam)
}
