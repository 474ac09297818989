package plans

import android.content.Context
import app.challenge.FastingPlanHelper
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** Plan figures the fasting page (new) shows. */
object PlanUtils {
    /** The fasting hours the plan schedules (0 when it sets none). */
    fun scheduledHours(planType: FastingPlanType): Int = FastingPlanHelper.getPlanDurationHours(planType)

    /** The plan's name. */
    fun planName(context: Context, planType: FastingPlanType): String = FastingPlanHelper.getPlanTitle(context, planType)

    /** Another name of [planName]. */
    fun getName(context: Context, planType: FastingPlanType): String = planName(context, planType)

    /** The page follows changes of this plan: one of the app's own plans. */
    fun isTrackedPlan(planType: FastingPlanType): Boolean = FastingPlanHelper.isPresetPlan(planType)
}
