package app.action

import android.view.View
import app.mine.HistoryViewHolder

/** Clicks on a Mine card (kind 1: the weight card's "edit" opens the weight entry of the marked day). */
class ViewClickAction(
    private val kind: Int,
    private val view: View,
    private val holder: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> (holder as HistoryViewHolder).showDatePicker(true)
        }
    }
}
