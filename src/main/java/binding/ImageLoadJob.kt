package binding

import android.view.View
import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.R

/**
 * Looks up a view of a list row once, for a lazy property; the kind picks which view (kind 6: the row's title text).
 * Written from its caller (app.explore.click.PlanViewHolder).
 */
class ImageLoadJob(private val itemView: View, private val kind: Int) : () -> TextView {
    override fun invoke(): TextView = when (kind) {
        6 -> itemView.findViewById(R.id.tvTitle)
        else -> throw IllegalArgumentException("no view of kind $kind")
    }
}
