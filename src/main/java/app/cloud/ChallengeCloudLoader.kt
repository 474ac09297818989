package app.cloud

import android.content.Context
import app.challenge.ChallengeDataHelper

/** Loads a challenge's card texts and colours (from the cloud config) and hands them to [result]. */
object ChallengeCloudLoader {
    @JvmStatic
    fun loadChallenge(context: Context, challengeId: Int, result: (Any?) -> Any) {
        ChallengeDataHelper.loadChallengeUiModelAsync(context, challengeId) { model -> result(model) }
    }
}
