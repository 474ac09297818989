/*
 * Ends a challenge by storing the old challenge, resetting and persisting the in-progress
 * challenge, and recomputing the cycle, then runs the callback on the main thread. Inserting first
 * puts the ended challenge in the DAO before getCompletedSessions is read.
 */
package app.repository

import app.model.ChallengeModel
import app.util2.Strings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun endChallengeCoroutine(manager: ChallengeManager, oldChallenge: ChallengeModel, callback: () -> Unit) {
    manager.challengeDao.insert(oldChallenge)
    manager.getProcessChallenge().reset(-1L, -1, System.currentTimeMillis(), -1L, -1L)
    Analytics.factory.getInstance(manager.applicationContext).putString(Strings.decode("", ""), manager.getProcessChallenge().toJson().toString())
    manager.updateCycle(oldChallenge.challengeId, manager.challengeDao.getCompletedSessions())
    withContext(Dispatchers.Main) { endChallengeCallback(callback) }
}
