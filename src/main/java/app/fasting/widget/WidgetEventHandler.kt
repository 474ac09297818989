/*
 * Type-switched callback like its siblings. Type 0 dispatches refreshed views to the fasting, meal
 * and water widget. Type 1 closes the tip on the fasting page, type 2 opens a hunger log from the
 * history screen, and any other type opens the premium food AI screen from manual entry. target
 * and p1 are cast to what each branch expects.
 */
package app.fasting.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import widgetkit.WidgetBroadcaster
import widgetkit.WidgetProviderLookup
import app.listeners.FastingPageFragment
import app.model.HungerLog
import app.premium.ui.CloudRecipeTab as PremiumSource
import app.repository.AppRegistry
import priritix.zero.fastingtracker.weightloss.iap.PremiumYFoodAiActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelManualEntryNewActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.HungerHistoryActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.widgets.FastingMealWaterWidgetProvider
import priritix.zero.fastingtracker.weightloss.data.enumerate.HungerFromType
import app.fasting.widget.FastingMealWaterWidgetRefresh as MealWaterWidgetPublishAction

/** Unified flat callback for various event handlers. */
class WidgetEventHandler(val target: Any?, val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val views = p1 as RemoteViews
                val context = target as Context
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val widgetIds = WidgetProviderLookup.getWidgetIds(context, FastingMealWaterWidgetProvider::class.java).toIntArray()
                // This branch uses dispatch with the meal and water publish action, where
                // WidgetActionHandler uses post; nothing is sent when there are no ids.
                if (widgetIds.isNotEmpty()) {
                    WidgetBroadcaster.dispatch(FastingMealWaterWidgetProvider::class.java,
                        MealWaterWidgetPublishAction(appWidgetManager, widgetIds, views)
                    )
                }
            }
            1 -> {
                // Unlike the other branches the view may be null here, and a null view does
                // nothing.
                val view = p1 as View?
                view?.let {
                    // The registry is disabled before the tip is hidden, using the clicked view's
                    // context.
                    AppRegistry.getInstance(view.context).setEnabled(view.context, false)
                    with(target as FastingPageFragment) {
                        // The tip view is hidden, the page is refreshed with the tip's context,
                        // and then the tip flag and text are cleared.
                        tipView().visibility = View.GONE
                        refresh(tipView().context)
                        setTipVisible(false)
                        setTipText("")
                    }

                }
            }
            2 -> {
                val g = p1 as HungerLog
                with(target as HungerHistoryActivity) {
                    // The log is passed together with its own date and the DAILY origin.
                    NewHungerActivity.start(this, g.date, g, HungerFromType.DAILY, -1)
                }
            }
            else -> {
                val view = p1 as View
                // The source is MANUAL_ENTRY, which WidgetActionHandler's purchase branch maps to
                // notifyFreeTracked with the label only.
                PremiumYFoodAiActivity.start(target as GalneVelManualEntryNewActivity, PremiumSource.MANUAL_ENTRY)
            }
        }
        return Unit
    }
}
