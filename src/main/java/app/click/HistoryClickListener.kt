package app.click

import android.view.View
import app.mine.HistoryViewHolder

/** Clicks on the weight history card (kind 1: "add weight" opens the weight entry). */
class HistoryClickListener(
    private val kind: Int,
    private val view: View,
    private val holder: HistoryViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> holder.showDatePicker(false)
        }
    }
}
