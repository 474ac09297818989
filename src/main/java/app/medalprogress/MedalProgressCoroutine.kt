package app.medalprogress

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands a medal's [progress], read off the main thread, to [result] on the main thread while
 * [activity] still shows. Gap of the first commit (ActivityActionHandler).
 */
class MedalProgressCoroutine(
    private val activity: Activity,
    private val progress: Int,
    private val result: (Int) -> Unit
) {
    suspend fun invoke() {
        withContext(Dispatchers.Main) {
            if (!activity.isFinishing && !activity.isDestroyed) result(progress)
        }
    }
}
