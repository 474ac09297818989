package app.jobs

import app.galnevel.SaveDataCoroutine
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity

/**
 * The barcode food page's add: saves the food shown (its picked photo uploaded first) and closes the
 * page. Gap of the first commit, written from its caller (`app/jalribex/MiscActionHandler`, the
 * page's add control), which launches it in the page's scope.
 */
class BarcodeFoodJob(
    private val activity: BarcodeFoodDetailsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            SaveDataCoroutine(activity, true, false, Ref.BooleanRef(), false).run()
        }
    }
}
