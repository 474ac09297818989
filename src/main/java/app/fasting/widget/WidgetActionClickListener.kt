/*
 * Handles two kinds of card click. Kind 0 opens the widget settings screen and logs two analytics
 * events. Any other kind logs a water card event and opens the water screen for the day held in
 * the payload. target and payload are cast for the chosen branch, so their types must match kind.
 */
package app.fasting.widget

import app.binding.DailyViewHolder
import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsLogger as EventLogger
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import priritix.zero.fastingtracker.weightloss.widgets.WidgetCard
import priritix.zero.fastingtracker.weightloss.widgets.WidgetSettingActivity
import app.ui.callbacks.DailyDateState

class WidgetActionClickListener(
  val kind: Int, val target: Any, val payload: Any
) : View.OnClickListener {

  override fun onClick(v: View?) {
    if (kind == 0) {
      val context = target as Context
      context.startActivity(Intent(context, WidgetSettingActivity::class.java))
      val cardType = (payload as WidgetCard).eventName
      Log.e("WIDGETS_TRACK_EVENTS", "sendOnWidgetCardClick: trackcard_all click_$cardType")
      Log.e("WIDGETS_TRACK_EVENTS", "sendOnWidgetCardClick: trackcard_all click_3")
      EventLogger.initialize(context)
      // Each click logs two events. The first carries the card's own event name (if eventName were
      // water, it would be click_water), and the second is always click_3.
      EventLogger.logEvent(context, "trackcard_all", "click_$cardType", true)
      EventLogger.initialize(context)
      EventLogger.logEvent(context, "trackcard_all", "click_3", true)
    } else {
      val holder = target as DailyViewHolder
      val context = holder.itemView.context
      AnalyticsHelper.trackEvent(context, AnalyticsHelper.AnalyticsEvent.WATER_CARD_CLICK)
      val waterContext = holder.itemView.context
      val state = payload as DailyDateState
      val dayKey: Long = state.dateKey
      // The day passed to the water screen is the dateKey of the DailyDateState given as payload.
      WaterActivity.launch(9, dayKey, waterContext)
    }
  }
}
