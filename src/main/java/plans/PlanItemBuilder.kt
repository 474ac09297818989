package plans

import android.content.Context
import app.model.FastingPlanDraft
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** The cards of the plan list: one draft per plan type, in the order given. */
object PlanItemBuilder {
    @JvmStatic
    fun build(context: Context, types: List<FastingPlanType>): ArrayList<FastingPlanDraft> {
        val items = ArrayList<FastingPlanDraft>()
        for (type in types) {
            items.add(FastingPlanDraft(fastingPlanType = type))
        }
        return items
    }
}
