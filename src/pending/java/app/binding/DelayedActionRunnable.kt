/*
 * Runs one deferred action chosen by kind, casting target to the type that kind needs. Kind 0 and
 * the default kind pass event objects to Pd.c_2.b().e. Other kinds move a pager to a computed
 * page, call methods on an animation view or a text view, start a challenge sync and log the time
 * zone offset, or refresh a meal helper.
 */
package app.binding

import android.icu.util.TimeZone
import app.event.BodyDataChangedEvent
import app.event.ChallengeRefreshEvent
import app.event.ChallengeResultEvent
import app.feedback3.LogHelper
import app.repository.ChallengeManager
import app.repository.ChallengeSyncTask
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeResultActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.views.KeywordEllipsizeTextView
import com.airbnb.lottie.LottieAnimationView

class DelayedActionRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as BodyDataViewHolder
                Pd.c_2.b().e(BodyDataChangedEvent(holder.eventPayload, holder.eventSource))
            }
            1 -> {
                val activity = target as FastingPlanListActivity
                activity.onlyBreakfastVP.setCurrentItem(activity.getPagePosition(2, activity.onlyBreakfastVP))
            }
            2 -> (target as LottieAnimationView).g()
            3 -> com.inmobi.media.M1_2.e(target as com.inmobi.media.M1_2)
            4 -> {
                val view = target as KeywordEllipsizeTextView
                // applyEllipsize runs only while the view is attached, but pendingEllipsize is
                // reset to null in both cases.
                if (view.isAttachedToWindow) {
                    view.applyEllipsize()
                }
                view.pendingEllipsize = null
            }
            5 -> {
                val activity = target as MainActivity
                val manager = ChallengeManager.getInstance(activity)
                od.h_2.b(od.I_2.a(od.Y_2.b), null, ChallengeSyncTask(manager, null), 3)
                // raw time zone offset in whole hours
                val offsetHours = TimeZone.getDefault().rawOffset / 1000 / 60 / 60
                // Integer division truncates toward zero, and the raw offset excludes daylight
                // saving. For example, a rawOffset of 19800000 ms (5.5 h) logs 5, and -12600000 ms
                // logs -3.
                LogHelper.log(activity, Strings.decode("", "") + offsetHours)
            }
            6 -> (target as VelmeVioFragment).getMealHelper().update()
            else -> {
                Pd.c_2.b().e(ChallengeRefreshEvent())
                val activity = target as ChallengeResultActivity
                Pd.c_2.b().e(
                    ChallengeResultEvent(
                        activity.getChallengeInfo().challengeId,
                        activity.getChallengeInfo().progress
                    )
                )
            }
        }
    }
}
