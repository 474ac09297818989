package app.fasting.tracker.core.data.manager

import android.content.Context
import app.model.FastingPlanModel
import app.repository.FastingManager
import priritix.zero.fastingtracker.weightloss.R

/**
 * Gap of the first commit, written from its caller (WeeklyPlanEditActivity): whether moving a plan's period to a
 * time changes a running fast (the running plan is checked when no plan is given), with the message to show.
 */
class PlanTimeChecker private constructor(private val context: Context) {
    fun check(plan: FastingPlanModel?, time: Long): Pair<Boolean, String> {
        val manager = FastingManager.getInstance(context)
        val changesRunningFast = (plan == null || plan === manager.plan) && manager.isFasting()
        return Pair(changesRunningFast, context.getString(R.string.plan_time_change_tips))
    }

    companion object {
        @JvmStatic
        fun get(context: Context): PlanTimeChecker = PlanTimeChecker(context.applicationContext)
    }
}
