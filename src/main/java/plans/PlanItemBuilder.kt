package plans

import android.content.Context
import app.challenge.FastingPlanHelper
import app.model.FastingPlanDraft
import config.FastingDefaults
import plan.PlanFactory
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** The cards of the plan list: one draft per plan type, in the order given, with its hours as its name and its fasting and eating hints. */
object PlanItemBuilder {
    @JvmStatic
    fun build(context: Context, types: List<FastingPlanType>): ArrayList<FastingPlanDraft> {
        val items = ArrayList<FastingPlanDraft>()
        for (type in types) {
            val plan = PlanFactory.create(context, type, FastingDefaults.DEFAULT)
            items.add(FastingPlanDraft(fastingPlanType = type, fastPlanName = FastingPlanHelper.getPlanHoursLabel(context, type),
                fastPlanFastingHint = plan.fastingHint, fastPlanFeedingHint = plan.feedingHint))
        }
        return items
    }
}
