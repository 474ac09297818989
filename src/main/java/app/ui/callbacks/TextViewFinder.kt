package app.ui.callbacks

import android.view.View
import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.R

/** Looks up a text view of a list row; the index picks which one. */
class TextViewFinder(val root: View, val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        1 -> root.findViewById<TextView>(R.id.medal_desc_tv)
        4 -> root.findViewById<TextView>(R.id.tv_record_title)
        else -> null
    }
}
