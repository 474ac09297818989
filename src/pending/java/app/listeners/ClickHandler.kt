package app.listeners

import android.view.View
import app.galnevel.MealGuideHelper
import app.analytics.NoticeHelper
import app.fasting.model.FastingPlanCategory
import app.fasting.plans.PlanAdapter
import app.mine.MineMedalAndLoginViewHolder
import app.repository.AppPreferences2
import app.strings.StringDecoder
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingHomeFragment
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStreakGoalConfirmedActivity
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownNewView

class ClickHandler(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val knownEnd = p1 as View?
                if (knownEnd != null) {
                    val context = knownEnd.context
                    AppPreferences2.instanceProvider.getInstance(context).setShowFeedingDisBanner(knownEnd.context, false)
                    val me = target as ProcessingHomeFragment
                    me.iapCardView.value.visibility = View.GONE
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
                it.listener.onCategory(FastingPlanCategory.CUSTOM)
            }
            3 -> {
                val vv = p1 as View?
                val activity = target as YGuideStreakGoalConfirmedActivity
                activity.saveAndNavigate(false)
            }
            4 -> {
                val it = p1 as ArrayList<Any>
                val fragment = target as FastingCountdownNewView
                fragment.updateMedalListener?.onMedalsUpdated(it)
                val medals = fragment.medals
                medals.clear()
                medals.addAll(it)
                return null
            }
            else -> {
                val view = p1 as View?
                val helper = target as MealGuideHelper
                val activity = helper.fragment.activity
                if (activity != null) {
                    NoticeHelper.NoticeSaver.saveNoticeOnce(activity, StringDecoder.decode("", ""))
                }
                helper.dismissGuide()
            }
        }
        return Unit
    }
}
