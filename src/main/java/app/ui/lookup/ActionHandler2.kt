package app.ui.lookup

import android.view.View
import app.fasting.plans.PlanAdapter

/** Click action picked by [kind] on [target]; 2: the explore page's "more" shows every challenge. */
class ActionHandler2(val target: Any, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val adapter = target as PlanAdapter
        adapter.pool.value.expanded = true
        adapter.pool.value.notifyDataSetChanged()
    }
}
