package repository

import android.content.Context
import app.repository.ChallengeManager

/** The challenge state that the challenge resources' badge reads. */
class ChallengeSettings private constructor(private val context: Context) {
    /** Whether a challenge's data is there: one is running and not over. */
    val challengeDataComplete: Boolean
        get() = ChallengeManager.getInstance(context).isChallengeActive(context)

    companion object {
        fun getInstance(context: Context): ChallengeSettings = ChallengeSettings(context.applicationContext)
    }
}
