/*
 * Hands loaded weight records to a target picked by kind. Kind 2 casts the target to
 * HistoryViewHolder and passes the records to updateHistory with the fragment's stored midpoint
 * timestamp. Any other kind does nothing.
 */
package app.listener

import android.content.Context
import app.mine.HistoryViewHolder
import app.model.WeightModel

/** Receives the loaded weight records (kind 2: the Mine weight card shows them). */
class WeightInfoCallback(
    private val kind: Int,
    private val target: Any,
    private val context: Context,
) : (ArrayList<WeightModel>) -> Any? {
    override fun invoke(records: ArrayList<WeightModel>): Any? {
        when (kind) {
            2 -> {
                val holder = target as HistoryViewHolder
                holder.updateHistory(records, holder.fragment.historyState.mMidPointTimestamp)
            }
        }
        return Unit
    }
}
