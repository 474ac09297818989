package app.galnevel

import kotlinx.coroutines.CoroutineScope
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import kotlin.coroutines.Continuation

/**
 * The food details page's back arrow (launched by app/jalribex/ClickHandler kind 3): the details dialog of the
 * scan result closes if it shows, then the page closes. Gap of the first commit, written from its caller.
 */
class GalneVelDetailsBackCoroutine(
    private val activity: GalneVelDetailsActivity,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        activity.detailsDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        activity.finish()
        return Unit
    }
}
