/*
 * Binds the footer row: its card loses any bottom margin and its two buttons send the navigator to
 * the predefined plans or to the weekly custom plan, each through clickTracked.
 */
package app.fasting.view

import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import app.text.Strings
import app.ui.listeners.FastingPlanNavigator
import app.ui2.clickTracked
import priritix.zero.fastingtracker.weightloss.R

class FooterViewHolder(view: View, val toPlanListener: FastingPlanNavigator?) :
    PlanBaseHolder(view) {

    companion object {
        const val TYPE = 0
    }

    val clickView: View = view.findViewById(R.id.btn_custom_fast)
    val btnCustomWeek: View = view.findViewById(R.id.btn_custom_week)
    val cardView: CardView = view.findViewById(R.id.itemPlanCard)

    override fun bind(itemData: ItemData) {
        // The cast requires MarginLayoutParams from the parent; reassigning the params is what
        // applies the zeroed margin.
        val params = cardView.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = 0
        cardView.layoutParams = params
        clickView.clickTracked({
            toPlanListener?.openPreDefinedPlans(Strings.decode("", ""))
        })
        btnCustomWeek.clickTracked({
            toPlanListener?.openWeeklyCustomPlan()
        })
    }
}
