/*
 * A fragment that only supplies its fasting feedback layout id to the base fragment.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R

/** Asks how the fast went. */
class FastingFeedbackFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_fasting_feedback
}
