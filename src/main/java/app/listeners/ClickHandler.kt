/*
 * Serves both as a single-argument callback and as an animator update listener. The integer kind
 * fixed at construction picks what invoke does, and target is cast to the type that branch
 * expects. The branches cover hiding a banner on a processing home fragment, starting login,
 * opening the custom plan category, saving a guide and navigating on, refreshing medals, and, for
 * any other kind, dismissing a meal guide. onAnimationUpdate ignores kind and always treats target
 * as a countdown view. A target or argument of the wrong type throws ClassCastException at the
 * cast.
 */
package app.listeners

import android.view.View
import app.galnevel.MealGuideHelper
import app.analytics.NoticeHelper
import plan.FastingPlanCategory
import app.fasting.plans.PlanAdapter
import app.mine.MineMedalAndLoginViewHolder
import app.repository.AppPreferences2
import codec.StringDecoder
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingHomeFragment
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStreakGoalConfirmedActivity
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownNewView

class ClickHandler(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?>,
    android.animation.ValueAnimator.AnimatorUpdateListener {

    /** As an animator listener: the countdown ring's progress animation moves the ring and redraws it. */
    override fun onAnimationUpdate(animation: android.animation.ValueAnimator) {
        val view = target as FastingCountdownNewView
        // The animated value is cast to Float, so the animator must produce float values;
        // invalidate then requests a redraw so the new progress is shown.
        view.progress = animation.animatedValue as Float
        view.invalidate()
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val knownEnd = p1 as View?
                if (knownEnd != null) {
                    val context = knownEnd.context
                    AppPreferences2.instanceProvider.getInstance(context).setShowFeedingDisBanner(knownEnd.context, false)
                    val me = target as ProcessingHomeFragment
                    me.iapCardView.visibility = View.GONE
                    me.updateFastingTitle("")
                }
            }
            1 -> {
                val theStartTime = p1 as View?
                val activity = (target as MineMedalAndLoginViewHolder).getActivity()
                if (activity != null) {
                    MineMedalAndLoginViewHolder.startLogin(activity, MineMedalAndLoginViewHolder.Source.MINE, "")
                }
            }
            2 -> {
                val fstr = p1 as View?
                val it = target as PlanAdapter
                it.listener.openPlanCategory(FastingPlanCategory.CUSTOM)
            }
            3 -> {
                val vv = p1 as View?
                val activity = target as YGuideStreakGoalConfirmedActivity
                activity.saveAndNavigate(false)
            }
            4 -> {
                val it = p1 as ArrayList<app.repository.MedalManager.CountdownItem>
                val fragment = target as FastingCountdownNewView
                fragment.updateMedalListener?.onMedalsUpdated(it)
                val medals = fragment.medals
                // The stored medal list is refilled in place rather than the field being
                // reassigned, and the listener is told about the new list before that happens.
                medals.clear()
                medals.addAll(it)
                // This branch returns null, while every other branch falls through to return Unit.
                return null
            }
            else -> {
                val view = p1 as View?
                val helper = target as MealGuideHelper
                val activity: android.app.Activity? = helper.activity
                if (activity != null) {
                    NoticeHelper.NoticeSaver.saveNoticeOnce(activity, StringDecoder.decode("", ""))
                }
                // The guide is dismissed even when the activity is null and no notice is saved.
                helper.dismissGuide()
            }
        }
        return Unit
    }
}
