/*
 * Adapts a coroutine Continuation to a (WaterState) -> Unit callback, resuming the suspended
 * caller with the delivered state.
 */
package priritix.zero.fastingtracker.weightloss.page.daily.dailycalendar

import app.repository.WaterHistoryRepository.WaterState
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeCallback(
    private val continuation: Continuation<WaterState>
) : (WaterState) -> Unit {

    override fun invoke(data: WaterState) {
        continuation.resume(data)
    }
}
