/*
 * Runs one deferred action chosen by kind on an untyped target: a pager jump on the plan list,
 * restoring the processing fragment's active views after a transition and animating its progress,
 * two calls on ad objects, or logging an event and releasing an ad session's listeners.
 */
package app.fasting.dispatch

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment
import com.inmobi.media.M1_2
import com.inmobi.media.l9_2
import events.LogEvent
import app.listeners.ProgressUpdateListener
import app.repository.FastingManager
import session.AdSession

class ActionRunnable2(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as FastingPlanListActivity
                activity.skipBreakfastVP.currentItem = activity.getPagePosition(1, activity.skipBreakfastVP)
            }

            1 -> {
                val frag = target as ProcessingFragment
                frag.activeGroup.visibility = View.VISIBLE
                frag.promoLayout.visibility = View.VISIBLE
                frag.completedGroup.visibility = View.GONE
                frag.transitionInProgress = false
                frag.updateFastingUi(true, true)

                // Nothing is animated once the fragment has no activity, or when the goal is zero
                // or less, which also keeps the division below from dividing by zero.
                frag.activity?.let { ctx ->
                    val dur = FastingManager.getInstance(ctx).elapsedMillis
                    val goal = FastingManager.getInstance(ctx).goalMillis
                    if (goal > 0) {
                        try {
                            // The previous animator is stopped and dropped first, so it stops
                            // updating the progress; an exception here is only printed.
                            frag.animator?.removeAllUpdateListeners()
                            frag.animator?.cancel()
                            frag.animator = null
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Animate the progress from 100 down to the elapsed share of the goal
                        val end = (100 * dur / goal).toInt()
                        frag.animator = ValueAnimator.ofInt(100, end)
                        frag.animator?.apply {
                            addUpdateListener(ProgressUpdateListener(ctx, frag))
                            interpolator = AccelerateInterpolator()
                            duration = 2000
                            start()
                        }
                    }
                }
            }

            2 -> {
                val ad = target as M1_2
                M1_2.g(ad)
            }

            3 -> {
                val ad = target as l9_2
                l9_2.a(ad)
            }

            else -> {
                val session = target as AdSession
                // Event code 1028 is logged at the session's current event time before the
                // listeners are released.
                session.sendEvent(session.currentEventTime(), 1028, LogEvent())
                session.listeners.release()
            }
        }
    }
}
