/*
 * Runs one of six posted actions by kind against a target cast to the type that case needs. The
 * actions refresh the search list and selection panel, send a throttled event from a processing
 * page, or reload the learn page. Others call O4_2.a, start the water screen's bubble animation,
 * or refresh another fragment. Case 0 repeats the search refresh in RunnableTask step for step.
 */
package app.jalribex

import app.analytics.SendThrottle
import app.repository.FastingManager
import app.text.Strings
import app.ui.callbacks.ViewLookup3
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment4
import priritix.zero.fastingtracker.weightloss.page.learn.LearnFragment
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import com.inmobi.media.O4_2

class TaskRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        val owner = target

        when (kind) {
            0 -> {
                val activity = owner as JalriBexSearchActivity
                // Skips a finishing or destroyed activity, because the runnable may run after the
                // screen closes.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val adapter = activity.adapter
                    adapter.refresh(true)
                    activity.selectionPanel().refreshFoods(adapter.items.map { Pair(it.id, it.flags) })
                }
            }
            1 -> {
                val stateProvider = owner as ProcessingFragment4
                val parent = stateProvider.activity
                // Sending requires an attached activity, an added fragment, a parent that is a
                // visible ProcessingFragment, and an enabled fasting feature flag; if any check
                // fails, nothing is sent.
                if (parent != null) {
                    val parentFragment = stateProvider.parentFragment
                    val isParentVisible = parentFragment is ProcessingFragment && parentFragment.isPageVisible
                    if (stateProvider.isAdded && isParentVisible
                        && FastingManager.getInstance(parent).featureFlag.isEnabled()
                    ) {
                        // The event goes through SendThrottle with a lookup bound to the parent
                        // activity as kind 7.
                        SendThrottle.throttle(
                            Strings.decode("", ""),
                            ViewLookup3(parent, 7)
                        )
                    }
                }

            }
            2 -> {
                (owner as LearnFragment).reload()
            }
            3 -> {
                O4_2.a(owner as O4_2)
            }
            4 -> {
                val bubbleView = (owner as WaterActivity).bubbleView
                val speed = 10
                bubbleView.speed = speed
                val threshold = 3
                // nextInt(5) yields 0 to 4, and any draw up to 3 becomes 3, so count is 3 for
                // draws 0 to 3 and 4 for a draw of 4.
                val rawRandom = bubbleView.random.nextInt(5)
                bubbleView.count = if (rawRandom <= threshold) {
                    threshold
                } else {
                    rawRandom
                }
                // Speed, count and size are all set before start(), so the animation begins with
                // these values.
                bubbleView.size = 20
                bubbleView.start()
            }
            else -> {
                (owner as VelmeVioFragment).refresh()
            }
        }
    }
}
