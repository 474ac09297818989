/*
 * Dispatches one of five small jobs on an untyped target, chosen by ordinal, casting the target to
 * the type that branch expects. Every ordinal above 3 runs the camera-session branch, which sends
 * queued requests under the session lock.
 */
package app.core

import app.camera.CameraSession
import app.helpers.Strings
import app.state.StateNotifier
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingPlanFragment
import com.google.android.material.carousel.CarouselLayoutManager
import kotlin.jvm.internal.Intrinsics

/**
 * Runs one of several small tasks on a single target object.
 */
class ActionRunnable(
    /**
     * The object the selected task works on
     */
    val target: Any?,
    /**
     * Selects which task [run] performs
     */
    val ordinal: Int,
) : Runnable {

    override fun run() {
        when (ordinal) {
            0 -> with(target as DateUtils) {
                mCursor = null
                refresh()
            }

            1 -> (target as CarouselLayoutManager).f1()

            2 -> with(target as FastingPlanFragment) {
                val view = planView
                // An unset planView throws the uninitialized-property exception, so the !! below
                // is reached only with a view.
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(Strings.decode("", ""))
                }
                view!!.updateTime(System.currentTimeMillis())
            }

            3 -> (target as StateNotifier.Callback).invokeOnStateChanged()
            else -> with(target as CameraSession) {
                // Holding the lock across the send and the clear stops other code that takes this
                // lock from adding requests between the two steps.
                synchronized(lock) {
                    if (!pendingRequests.isEmpty()) {
                        try {
                            issueRequests(pendingRequests)
                        } finally {
                            // The queue is cleared even when issueRequests throws, so failed
                            // requests are not sent again by a later run.
                            pendingRequests.clear()
                        }
                    }
                }
            }
        }
    }

}
