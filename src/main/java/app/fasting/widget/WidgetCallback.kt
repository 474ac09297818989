/*
 * Another type-switched callback. Type 0 starts the combined widget refresh chain: weights are
 * loaded, FastingWidgetBinder sets the click intent and renders, and a type-0 WidgetActionHandler
 * publishes the result. Types 1 and 2 answer clicks by posting a quick-plan event or replacing the
 * processing dialog. Any other type acts as a sort-key selector and returns a Comparable instead
 * of Unit.
 */
package app.fasting.widget

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import app.analytics.EventLogger
import app.analytics.NotifyHub
import app.events.QuickPlanEvent
import app.listeners.FastingListAdapter
import app.model.CloudItemModel as NamedItem
import app.repository.WeightRepository
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingDialog as ProcessingFragment5
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.widgets.FastingMealWaterWeightWidgetProvider
import org.greenrobot.eventbus.EventBus

/** Unified flat callback for various event handlers. */
class WidgetCallback(val target: Any?, val type: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val views = p1 as RemoteViews
                val context = target as Context
                // This handler is the last step of the chain and receives the rendered views for
                // publishing.
                val finalCallback = WidgetActionHandler(context, 0)
                val widgetInfo = FastingMealWaterWeightWidgetProvider.WidgetInfo()
                widgetInfo.compact = false
                WeightRepository.instance(context).loadWeights(
                    FastingWidgetBinder(context, views, widgetInfo, finalCallback)
                )
            }
            1 -> {
                val view = p1 as View
                val adapter = target as FastingListAdapter
                NotifyHub.trackClick(adapter.activity)
                EventBus.getDefault().post(QuickPlanEvent(Strings.get("", "")))
            }
            2 -> {
                val view = p1 as View
                val fragment = target as ProcessingFragment7
                val activity = fragment.activity
                // When the fragment has no activity the click is ignored.
                if (activity != null) {
                    EventLogger.logPageEvent(activity, Strings.get("", ""))
                    // Any open dialog is dismissed before the new one is stored and shown, so this
                    // path keeps only the latest dialog in currentDialog.
                    fragment.currentDialog?.dismissDialog()
                    // The dialog starts at 0f and uses the finish animation progress currently
                    // reported by the fragment.
                    val dialog = ProcessingFragment5.newInstance(0f, fragment.scrollProgress().finishAnimProgress, false)
                    fragment.currentDialog = dialog
                    dialog.showDialog(fragment.requireActivity().supportFragmentManager)
                }
            }
            else -> {
                // target must be a (String) -> Any? whose result is Comparable; any other result
                // fails the cast with an exception.
                val item = p1 as NamedItem
                // Sort key selector applied to the item's name
                return (target as (String) -> Any?)(item.name) as Comparable<*>
            }
        }
        return Unit
    }
}
