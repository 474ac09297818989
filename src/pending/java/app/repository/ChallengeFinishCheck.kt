/*
 * A suspending task that decides whether to show a challenge-finished dialog. It scans the stored
 * challenges, marks the record whose dateKey matches as shown and persists it, then reports the
 * outcome and end time on the main dispatcher.
 */
package app.repository

import app.model.ChallengeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChallengeFinishCheck(
    private val repository: ChallengeRepository,
    private val callback: (Boolean, Long) -> Unit,
    private val challengeId: Int,
    private val challengeStart: Long
) : suspend () -> Unit {

    override suspend fun invoke() {
        var found = false
        var existing: ChallengeModel? = null

        repository.getChallengeList().forEach { item ->
            if (item.challengeId == challengeId && item.isShowFinishDialog == 1) {
                found = true
            }
            if (item.dateKey == challengeStart) {
                existing = item
            }
        }

        // This reports false with end time 0 when this challenge was already shown, or when no
        // record has a dateKey equal to challengeStart.
        if (found || existing == null) {
            withContext(Dispatchers.Main) { callback(false, 0L) }
            return
        }

        val model = existing!!
        val endTime = model.challengeEndTime
        model.isShowFinishDialog = 1
        repository.challengeDao.update(model)

        withContext(Dispatchers.Main) {
            // found is false at this point, so the callback always receives true.
            callback(!found, endTime)
        }
    }
}
