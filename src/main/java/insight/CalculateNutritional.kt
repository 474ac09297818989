package insight

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs [worker] in the coroutine it is launched in (an insight download's file work). */
class CalculateNutritional(private val worker: Runnable, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        worker.run()
    }
}
