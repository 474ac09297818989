package plans

import android.view.View
import app.model.UsageWindow
import priritix.zero.fastingtracker.weightloss.page.plan.PlanAdapter

/** The edit icon of a plan day: drops the day's eating window (the day becomes a break day). */
class MealDeletionAdapter(
    private val adapter: PlanAdapter,
    private val item: UsageWindow
) : (View) -> Unit {
    override fun invoke(view: View) {
        item.exhausted = true
        adapter.notifyItemChanged(item.index)
    }
}
