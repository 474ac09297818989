/*
 * Runs one deferred UI task, chosen by the integer type, on a target that is cast when the task
 * runs rather than when it is posted. The tasks are: reporting scroll-based visibility and
 * impressions for a fasting fragment, refreshing a processing fragment, starting the splash card's
 * highlight sweep, running and clearing a pending runnable, and scrolling a food details view to
 * the top.
 */
package app.listeners

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.activity.ComponentActivity
import app.ui2.LayoutUtils
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.start.SplashActivity

class DelayedActionRunnable(val target: Any, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val fragment = target as FastingProcessingFragment

                // Each guard returns silently, so a task that fires after the fragment is detached
                // or has lost its scroll view does nothing.
                if (!fragment.isAttachedSafely()) return
                if (!fragment.isViewReady()) return

                val sv = fragment.scrollView ?: return
                val scrollY = sv.scrollY
                val vh = sv.height

                fragment.checkTipsVisible(scrollY, vh)
                fragment.trackProgressImpression(sv.scrollY, sv.height)
                fragment.trackTipsImpression(sv)

                fragment.statusPanel?.onViewVisible(sv)
            }
            1 -> {
                val fragment = target as ProcessingFragment

                fragment.refreshViews()

                if (fragment.isStateSafe()) {
                    fragment.recordSession()
                } else {
                    // When the state check fails, tracking is set to true instead of recording;
                    // refreshViews has run in both cases.
                    fragment.tracking = true
                }
            }
            2 -> {
                val activity = target as SplashActivity
                activity.cardView.value.visibility = View.VISIBLE
                val isRtl = LayoutUtils.isRtl(activity)
                val card = activity.cardView
                val highlight = activity.highlightView
                val fromX = if (isRtl) card.value.width - highlight.value.width
                            else 0 - highlight.value.width
                // With a 300 px card and a 60 px highlight, left-to-right moves from -60 to 300
                // and right-to-left from 240 to -300. Both widths are read at the moment this task
                // runs.
                val toX = if (LayoutUtils.isRtl(activity)) -card.value.width
                          else card.value.width
                // Sweeps the highlight across the card endlessly
                val animation = TranslateAnimation(fromX.toFloat(), toX.toFloat(), 0.0f, 0.0f)
                animation.duration = 1000L
                animation.repeatCount = -1
                animation.interpolator = AccelerateDecelerateInterpolator()
                highlight.value.visibility = View.VISIBLE
                highlight.value.startAnimation(animation)
            }
            3 -> {
                val guard = target as ComponentActivity.e_2
                // b runs at most once per assignment: it is cleared right after running, so a
                // second run of this task finds null and does nothing.
                guard.b?.let {
                    it.run()
                    guard.b = null
                }
            }
            else -> {
                val activity = target as BarcodeFoodDetailsActivity
                activity.scrollViewLazy.value.scrollTo(0, 0)
            }
        }
    }
}
