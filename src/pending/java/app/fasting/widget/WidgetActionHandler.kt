package app.fasting.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.lifecycle.lifecycleScope
import app.analytics.NotifyHub
import app.billing.PurchaseHelper
import app.callbacks.ActivityCallback
import app.jalribex.ChangeFavoriteCoroutine
import app.dialog.WeekEditDialog
import app.fasting.widget.base.WidgetBroadcaster
import app.fasting.widget.base.WidgetProviderLookup
import app.premium.PremiumSource
import app.premium.PremiumTracker
import app.stringutil.Appends
import app.textutil.Builders
import priritix.zero.fastingtracker.weightloss.iap.PremiumYFoodAiActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsActivity
import priritix.zero.fastingtracker.weightloss.widgets.FastingMealWaterWeightWidgetProvider
import kotlinx.coroutines.launch

/** Unified flat callback for various event handlers. */
class WidgetActionHandler(val target: Any?, val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val views = p1 as RemoteViews
                val context = target as Context
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val widgetIds = WidgetProviderLookup.getWidgetIds(context, FastingMealWaterWeightWidgetProvider::class.java).toIntArray()
                if (widgetIds.isNotEmpty()) {
                    WidgetBroadcaster.dispatch(FastingMealWaterWeightWidgetProvider::class.java,
                        WidgetPublishAction(appWidgetManager, widgetIds, views)
                    )
                }
            }
            1 -> {
                val view = p1 as View
                val activity = target as JalriBexDetailsActivity
                val food = activity.food
                if (food != null) {
                    activity.lifecycleScope.launch(block = ChangeFavoriteCoroutine(null, activity, food))
                }
            }
            2 -> {
                val view = p1 as View
                val fragment = target as FastingProcessingFragment
                fragment.showEndDialog()
            }
            3 -> {
                val view = p1 as View
                val dialog = target as WeekEditDialog
                dialog.dismiss()
                WeekEditDetailsActivity.reload(dialog.listener.activity, false)
            }
            else -> {
                val view = p1 as View
                val activity = target as PremiumYFoodAiActivity
                val products = activity.products.value
                val index = products.indexOfLast { it.selected }
                val tracker = activity.tracker
                val position = PremiumTracker.positionName(index)
                val sourceName = NotifyHub.sourceName(tracker.source)
                val source = tracker.source
                val host = tracker.activity
                if (source == PremiumSource.FOOD_AI_SCAN || source == PremiumSource.FOOD_AI_PHOTO ||
                    source == PremiumSource.FOOD_AI_BARCODE || source == PremiumSource.FOOD_AI_TEXT
                ) {
                    val builder = StringBuilder()
                    Appends.append("", "", sourceName, builder)
                    Appends.append("", "", position, builder)
                    NotifyHub.logIapEvent(host, Builders.finish("", "", builder), "", false)
                }
                if (tracker.source == PremiumSource.MANUAL_ENTRY) {
                    val builder = StringBuilder()
                    Appends.append("", "", position, builder)
                    NotifyHub.logFoodAiEvent(host, Builders.finish("", "", builder), "", false)
                }
                if (tracker.source == PremiumSource.FOOD_DETAIL) {
                    val builder = StringBuilder()
                    Appends.append("", "", position, builder)
                    NotifyHub.logFoodAiEvent(host, Builders.finish("", "", builder), "", false)
                }
                PurchaseHelper.getInstance(activity).purchase(
                    activity, activity.planId, activity.source.value, null,
                    ActivityCallback(activity, 23), null, null
                )
            }
        }
        return Unit
    }
}
