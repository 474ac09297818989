package app.ui.lookup

import androidx.fragment.app.FragmentActivity
import priritix.zero.fastingtracker.weightloss.page.MainActivity

/**
 * Confirm actions of the explore plan page, selected by [kind] (ScreenAction kind 3): 12 - the chosen
 * plan is the one already running: back to the running fast; 15 - another plan is running: back to
 * it too (the running fast is ended on its own page). Both mark the main page for a refresh.
 * Gap of the first commit, written from its caller (ScreenAction kind 3).
 */
class ActivityViewFinder(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val activity = target as FragmentActivity
        MainActivity.pendingRefresh = true
        activity.finish()
        return Unit
    }
}
