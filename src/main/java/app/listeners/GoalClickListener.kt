package app.listeners

import android.view.View

/** Click on the fasting page: the goal-reached text offers to reset the fast. [kind] is the click's slot in the page. */
class GoalClickListener(val fragment: FastingPageFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.showResetDialog()
    }
}
