package a3

import app.repository.AppPreferences2
import app.repository.FastingManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import priritix.zero.fastingtracker.weightloss.base.BaseApplication

/** Start-up work run off the main thread: loads the user's settings and fasting state once. */
class StartupJob(private val app: BaseApplication, private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppPreferences2.getInstance(app)
        FastingManager.getInstance(app)
    }
}
