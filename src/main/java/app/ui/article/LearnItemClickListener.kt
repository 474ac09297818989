package app.ui.article

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.learn.FastingLearnAdapter

/**
 * A tap on an entry of a fasting learn list (`FastingLearnAdapter`, the row [holder] at [position]).
 * No first-commit line tells what a tap does, so it does nothing.
 */
class LearnItemClickListener(
    val holder: PlanViewHolder,
    val adapter: FastingLearnAdapter,
    val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
