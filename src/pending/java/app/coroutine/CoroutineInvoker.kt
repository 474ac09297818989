package app.coroutine

import functions.Function2
import jobs.CompletedExceptionally
import jobs.JobStates
import scopes.DownloadManager
import intrinsics.CoroutineSingletons

object CoroutineInvoker {
    // Runs the block right away; returns its unboxed result, or the suspend marker
    // when it suspends or the coroutine still waits for children.
    @JvmStatic
    fun invokeUndispatched(
        coroutine: DownloadManager,
        receiver: DownloadManager,
        block: Function2<DownloadManager, DownloadManager, Any?>
    ): Any? {
        val result = runCatching { block.invoke(receiver, coroutine) }
            .getOrElse { CompletedExceptionally(it, false) }
        if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) {
            val state = coroutine.makeCompletingOnce(result)
            if (state !== JobStates.WAITING_FOR_CHILDREN) {
                if (state is CompletedExceptionally) throw state.cause
                return JobStates.unboxState(state)
            }
        }
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }
}
