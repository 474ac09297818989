package app.jalribex

import kotlinx.coroutines.CoroutineScope
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import kotlin.coroutines.Continuation

/** The save click of the food details screen, run in the screen's scope: saves the food shown, with its picked photo. */
class JalriBexDetailsJob(
    private val activity: JalriBexDetailsActivity,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.savePickedPhoto()
        activity.saveCurrentFood()
    }
}
