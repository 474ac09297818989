package data

import android.content.Context
import app.challenge.ChallengeDataHelper
import app.repository.ChallengeManager
import bean.Challenge
import model.ChallengeProgress

/**
 * The challenges of the challenge list and the one that the user runs, read from the app's challenge store
 * ([ChallengeManager]) and the challenge definitions ([ChallengeDataHelper]).
 */
class ChallengeRepository private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    /** The challenge that the user runs now (its id is -1 when none runs). */
    fun getCurrentProgress(): ChallengeProgress =
        ChallengeProgress(ChallengeManager.getInstance(appContext).getProcessChallenge())

    /** The challenges to list, in the app's order. */
    fun getChallengeList(context: Context): ArrayList<Challenge> =
        ChallengeManager.getInstance(context).getChallengeIdsToShow(context)
            .mapTo(ArrayList()) { Challenge(ChallengeDataHelper.getChallengeOrDefault(it, context)) }

    companion object {
        fun getInstance(context: Context): ChallengeRepository = ChallengeRepository(context)
    }
}
