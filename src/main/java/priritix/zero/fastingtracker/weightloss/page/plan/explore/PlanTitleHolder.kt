/*
 * Binds a section header of the plan explore list with the same steps as PlanTitleAltHolder. It
 * draws a rounded outline sized by dp_30, sets the title text from the row data and picks the top
 * margin by adapter position, then requests a layout so the new margin applies. The position alone
 * decides the margin, and the holder keeps no state between binds.
 */
package priritix.zero.fastingtracker.weightloss.page.plan.explore

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import priritix.zero.fastingtracker.weightloss.R
import app.ui2.setRoundedOutline

class PlanTitleHolder(
    val rootView: View,
) : ExplorePlanActivity.ExploreBaseHolder(rootView) {

    override fun bind(position: Int, data: ExplorePlanModel.PlanInfo) {
        val context = rootView.context
        rootView.setRoundedOutline(context.resources.getDimension(R.dimen.dp_30).toInt())
        val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = data.title
        // the first title gets a smaller top margin
        val params = tvTitle.layoutParams as ConstraintLayout.LayoutParams
        // Position 0 uses dp_20 and all other positions use dp_56, both converted from float
        // pixels by truncation.
        if (position == 0) {
            params.topMargin = context.resources.getDimension(R.dimen.dp_20).toInt()
        } else {
            params.topMargin = context.resources.getDimension(R.dimen.dp_56).toInt()
        }
        tvTitle.requestLayout()
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
