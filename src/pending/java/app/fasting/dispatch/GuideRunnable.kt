/*
 * Runs one of three deferred actions, chosen by actionId, and casts target to the type that case
 * needs. It either moves the plan list's dinner pager, ends the guide intro and hides its layout
 * before logging an event, or subscribes a challenge observer.
 */
package app.fasting.dispatch

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.EventLogger
import app.challenge.ChallengeObserver
import app.challenge.ChallengeViewModel
import app.cipher.StringCipher
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity

class GuideRunnable(val target: Any, val actionId: Int) : Runnable {
    override fun run() {
        val tgt = target
        when (actionId) {
            0 -> {
                (tgt as FastingPlanListActivity).let { host ->
                    val dinnerPager = host.onlyDinnerVP
                    val dinnerPagerArg = host.onlyDinnerVP
                    // Sets the pager to the index that getPageIndex derives from page 1 for this
                    // pager.
                    dinnerPager.setCurrentItem(host.getPageIndex(1, dinnerPagerArg))
                }
            }
            1 -> {
                val activity = tgt as GuideIntroActivity

                activity.onIntroEnd()

                val constraintLayout = activity.introLayout.value as ConstraintLayout

                // INVISIBLE hides the intro layout but keeps its space in the parent.
                constraintLayout.visibility = View.INVISIBLE

                EventLogger.logEvent(activity, StringCipher.decode("", ""))
            }
            else -> {
                val viewModel = tgt as ChallengeViewModel

                val innerObserver = ChallengeObserver(viewModel)

                // Every run adds a new ChallengeObserver subscription to updates.
                viewModel.updates.subscribe(innerObserver)
            }
        }

    }
}
