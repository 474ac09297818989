/*
 * Works as one callback whose behaviour is picked by type, with target cast to whatever that
 * branch needs. Type 0 posts refreshed views for the combined fasting, meal, water and weight
 * widget through the broadcaster. Type 1 launches ChangeFavoriteCoroutine for the shown food, type
 * 2 asks the fasting progress fragment for its restart dialog, and type 3 closes the week edit
 * dialog and saves the plan. Any other type sends a premium-source notification and then starts a
 * purchase.
 */
package app.fasting.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.lifecycle.lifecycleScope
import app.analytics.NotifyHub
import app.billing.PurchaseSyncer
import app.billing.PurchaseConfig
import app.jalribex.ChangeFavoriteCoroutine
import app.dialog.WeekEditDialog
import widgetkit.WidgetBroadcaster
import widgetkit.WidgetProviderLookup
import app.premium.ui.CloudRecipeTab as PremiumSource
import app.premium.ui.FoodAiHelper
import app.ads2.TextBuilder as Appends
import app.format.TextFormatter as Builders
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
                // Nothing is posted when the provider has no placed ids. Otherwise a
                // WidgetPublishAction carries the manager, the ids and the views.
                if (widgetIds.isNotEmpty()) {
                    WidgetBroadcaster.post(FastingMealWaterWeightWidgetProvider::class.java,
                        WidgetPublishAction(appWidgetManager, widgetIds, views)
                    )
                }
            }
            1 -> {
                val view = p1 as View
                val activity = target as JalriBexDetailsActivity
                val food = activity.food
                // With no food loaded nothing is launched. The coroutine runs in the activity's
                // lifecycleScope, so it is cancelled when that activity is destroyed.
                if (food != null) {
                    activity.lifecycleScope.launch(block = ChangeFavoriteCoroutine(null, activity, food) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
            }
            2 -> {
                val view = p1 as View
                val fragment = target as FastingProcessingFragment
                fragment.showRestartDialog(false)
            }
            3 -> {
                val view = p1 as View
                val dialog = target as WeekEditDialog
                // The dialog is dismissed first, then the plan is saved through the activity held
                // by the dialog's listener.
                dialog.dismiss()
                WeekEditDetailsActivity.savePlan(dialog.listener.activity, false)
            }
            else -> {
                val view = p1 as View
                val activity = target as PremiumYFoodAiActivity
                // selectedIndex decides both the label sent in the notification and the purchase
                // sku. When PurchaseConfig.fromType finds no entry for it, the default sku is used
                // instead.
                val index = activity.selectedIndex
                val tracker = activity.callback
                val position = FoodAiHelper.getLabel(index)
                val sourceName = NotifyHub.helper(activity.sourceType)
                val source = activity.sourceType
                val host = tracker.activity
                // The four food AI sources send the source name followed by the label through
                // notifyFreeUser. Manual entry and food detail send only the label through
                // notifyFreeTracked. Every source, whether notified or not, then reaches the
                // purchase call.
                if (source == PremiumSource.FOOD_AI_SCAN || source == PremiumSource.FOOD_AI_PHOTO ||
                    source == PremiumSource.FOOD_AI_BARCODE || source == PremiumSource.FOOD_AI_TEXT
                ) {
                    val builder = StringBuilder()
                    Appends.append("", "", sourceName, builder)
                    Appends.append("", "", position, builder)
                    NotifyHub.helper.notifyFreeUser(host, Builders.finish("", "", builder), "", false)
                }
                if (source == PremiumSource.MANUAL_ENTRY) {
                    val builder = StringBuilder()
                    Appends.append("", "", position, builder)
                    NotifyHub.helper.notifyFreeTracked(host, Builders.finish("", "", builder), "", false)
                }
                if (source == PremiumSource.FOOD_DETAIL) {
                    val builder = StringBuilder()
                    Appends.append("", "", position, builder)
                    NotifyHub.helper.notifyFreeTracked(host, Builders.finish("", "", builder), "", false)
                }
                // billing answers unpaid here: the purchase says it is unavailable
                PurchaseSyncer.getInstance(activity).startPurchase(
                    activity, PurchaseConfig.fromType(activity.selectedIndex)?.sku ?: PurchaseConfig.DEFAULT.sku, source, "", ""
                )
            }
        }
        return Unit
    }
}
