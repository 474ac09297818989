package app.ui.callbacks

import android.view.View
import app.listeners.FastingPageFragment

/** Click on the fasting page: the plan's text opens the plan card. [kind] is the click's slot in the page. */
class PlanTextClickListener(val fragment: FastingPageFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.expandPlan()
    }
}
