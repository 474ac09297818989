package app.ui.callbacks

import android.view.View
import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.R

/** Looks up a child view of a list row; the index picks which one. */
class ChildViewFinder(val root: View, val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        3 -> root.findViewById<TextView>(R.id.tv_record_note)
        else -> null
    }
}
