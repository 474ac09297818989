package app.challenge

import android.content.Context
import app.model.CloudItemModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the UI model (name and texts) of challenge [challengeId] and hands it to [result] on the main thread. */
class ChallengeUiTextLambda(
    private val context: Context,
    private val challengeId: Int,
    private val result: (CloudItemModel) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /** The timeline's medal rows hand a fourth argument, the coroutine's continuation (none). */
    constructor(context: Context, challengeId: Int, result: (CloudItemModel) -> Unit, continuation: kotlin.coroutines.Continuation<*>?) :
        this(context, challengeId, result)

    override suspend fun invoke(scope: CoroutineScope) {
        val model = ChallengeDataHelper.fetchChallengeUiModel(context, challengeId)
        withContext(Dispatchers.Main) {
            result(model)
        }
    }
}
