/*
 * Handles two kinds of row click. Kind 0 takes a FeedHolder and a DailyDateState, logs analytics
 * and starts DailyBodyDataActivity for that date key. Any other kind takes a MineAdapter and a
 * Marker, and opens TimeLineWaterActivity only when the marker's payload is a WaterRecord.
 */
package app.binding

import android.content.Intent
import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsTracker
import app.model.Marker
import lanredor.dao.WaterRecord
import codec.StringDecoder
import app.ui.callbacks.DailyDateState
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.mine.MineAdapter
import priritix.zero.fastingtracker.weightloss.page.mine.TimeLineWaterActivity

class NavClickListener(val kind: Int, val target: Any, val payload: Any) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        if (kind == 0) {
            val holder = target as FeedHolder
            AnalyticsTracker.track(holder.itemView.context, AnalyticsTracker.Event.CLICK)
            AnalyticsHelper.logEvent(holder.itemView.context, StringDecoder.decode("", ""))
            // The date key comes from the DailyDateState payload, and the other arguments are
            // fixed for this call site.
            DailyBodyDataActivity.start(holder.itemView.context, 2, false, null, (payload as DailyDateState).dateKey)
        } else {
            val context = (target as MineAdapter).context
            val payloadObject = (payload as Marker).payload
            // Null payloads and payloads of other types are skipped without any feedback.
            if (payloadObject != null && payloadObject is WaterRecord) {
                // The record's identity is passed as an intent extra. Any exception while reading
                // it or starting the activity is swallowed, so the click then silently does
                // nothing.
                try {
                    val id = payloadObject.identity
                    val intent = Intent(context, TimeLineWaterActivity::class.java)
                    intent.putExtra(StringDecoder.decode("", ""), id)
                    context.startActivity(intent)
                } catch (_: Exception) {}
            }
        }
    }
}
