package app.ui.callbacks

import android.view.View
import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.R

/** Text views of a duration week card (kind 4: its fasted duration). */
class MixedViewLookup(
    private val itemView: View,
    private val kind: Int,
) : () -> TextView {
    override fun invoke(): TextView = itemView.findViewById(R.id.kc_duration_value)
}
