package app.ui.callbacks

import app.listeners.FastingPageFragment
import priritix.zero.fastingtracker.weightloss.R
import androidx.recyclerview.widget.RecyclerView
/** The fasting page's insight_list view, looked up once; [kind] is the lookup's slot in the page. */
class InsightListLookup(val fragment: FastingPageFragment, val kind: Int) : () -> RecyclerView {
    override fun invoke(): RecyclerView = fragment.requireView().findViewById(R.id.insight_list)
}
