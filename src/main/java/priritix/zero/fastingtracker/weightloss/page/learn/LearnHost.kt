package priritix.zero.fastingtracker.weightloss.page.learn

import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R

/** The learn page: the list of articles. */
class LearnHost : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_learn_host

    /** The learn tab was tapped again: back to the top of the list. */
    fun onReselected() {
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
    }
}
