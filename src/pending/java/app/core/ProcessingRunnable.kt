/*
 * Runs one of three small jobs chosen by ordinal, with callback and param cast to the types that
 * branch expects. Ordinal 0 hands a captured bitmap to the request's executor, ordinal 1 queues a
 * runnable and then calls a(), and any other ordinal passes a period event to the outer list's
 * callbacks.
 */
package app.core

import android.graphics.Bitmap
import android.util.Pair
import app.player.SourceList
import app.source.SourceInfo
import app.threading.ThreadChecker

/**
 * Runs one of several small tasks, chosen by [ordinal].
 */
class ProcessingRunnable(val ordinal: Int, val callback: Any?, val param: Any?) : Runnable {

    override fun run() {
        when (ordinal) {
            0 -> {
                val captureSession = (callback as CaptureListener).session
                // Must run on the main thread; the aborted check and the posting happen only after
                // this check passes.
                ThreadChecker.checkMainThread()
                if (!captureSession.aborted) {
                    val request = captureSession.request
                    request.executor()
                        .execute(
                            ViewRunnable(request, param as Bitmap?)
                        )
                }
            }

            1 -> {
                val lifecycleRegistry = callback as androidx.lifecycle.d_2
                val runnable = param as Runnable
                val queue = lifecycleRegistry.d
                // A refused offer throws, so a() is called only after the runnable is queued.
                if (!queue.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                lifecycleRegistry.a()
            }

            else -> {
                val outer = (callback as SourceList.ForwardingListener).outer
                val pair = param as Pair<*, *>
                // Both pair elements are cast to nullable types, so null values are passed on
                // unchanged.
                outer.mCallbacks.notifyPeriodEvent(pair.first as Int?, pair.second as SourceInfo.PeriodKey?)
            }
        }
    }
}
