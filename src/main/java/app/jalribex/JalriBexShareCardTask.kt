package app.jalribex

import app.ui2.hide
import kotlinx.coroutines.CoroutineScope
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import kotlin.coroutines.Continuation

/**
 * Runs once the logged food's share card shows (launched by ClickHandler kind 0, the more window's share item):
 * the more window closes, as its other items close it. Gap of the first commit, written from its caller.
 */
class JalriBexShareCardTask(
    private val activity: JalriBexDetailsActivity,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        activity.moreWindow.hide()
        return Unit
    }
}
