/*
 * Handles two kinds of row click. Kind 0 takes a FeedHolder and a DailyDateState, logs analytics
 * and opens the holder's editor with a FeedHolderCallback wrapping both. Any other kind unwraps a
 * Marker's payload and forwards it to the MineAdapter listener.
 */
package app.binding

import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsTracker
import app.model.Marker
import app.model.WeightModel
import codec.StringDecoder
import app.ui.callbacks.DailyDateState
import priritix.zero.fastingtracker.weightloss.page.mine.MineAdapter

class ItemClickListener(val kind: Int, val target: Any, val payload: Any) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        if (kind == 0) {
            val holder = target as FeedHolder
            if (holder.itemView.context != null) {
                AnalyticsTracker.track(holder.itemView.context, AnalyticsTracker.Event.CLICK)
                AnalyticsHelper.logAction(holder.itemView.context, StringDecoder.decode("", ""))
                val state = payload as DailyDateState
                holder.openEditor(state, FeedHolderCallback(0, holder, state))
            }
        } else {
            val record = (target as Marker).payload
            // A null or non-WeightModel payload, or a null listener, makes the click do nothing.
            if (record != null && record is WeightModel) {
                (payload as MineAdapter).listener?.onWeightClick(record)
            }
        }
    }
}
