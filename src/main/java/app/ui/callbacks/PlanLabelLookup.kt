package app.ui.callbacks

import app.listeners.FastingPageFragment
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
/** The fasting page's plan_label view, looked up once; [kind] is the lookup's slot in the page. */
class PlanLabelLookup(val fragment: FastingPageFragment, val kind: Int) : () -> ShapeTextView {
    override fun invoke(): ShapeTextView = fragment.requireView().findViewById(R.id.plan_label)
}
