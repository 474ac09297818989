package app.ui.article

import android.view.View
import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.R

/** Looks up a view of the medal page's section item: kind 1 is its labelText. */
class ArticleTextFinder(val root: View, val kind: Int) : () -> TextView {
    override fun invoke(): TextView = root.findViewById(R.id.medal_item_label_text)
}
