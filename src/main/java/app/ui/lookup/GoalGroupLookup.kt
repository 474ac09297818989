package app.ui.lookup

import app.listeners.FastingPageFragment
import priritix.zero.fastingtracker.weightloss.R
import androidx.constraintlayout.widget.Group
/** The fasting page's goal_group view, looked up once; [kind] is the lookup's slot in the page. */
class GoalGroupLookup(val fragment: FastingPageFragment, val kind: Int) : () -> Group {
    override fun invoke(): Group = fragment.requireView().findViewById(R.id.goal_group)
}
