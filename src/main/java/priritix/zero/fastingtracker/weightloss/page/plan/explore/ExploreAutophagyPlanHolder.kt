/*
 * Binds one explore-list row for the AUTOPHAGY_36 and AUTOPHAGY_48 plans. bind picks a formatted
 * name, a description and a resolved background color from the plan type, and applies them only
 * when a name was produced. It then attaches a PlanActionHandler of kind 0, built with the
 * context, the row data and this holder.
 */
package priritix.zero.fastingtracker.weightloss.page.plan.explore

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.explore.click.PlanActionHandler

import app.text.Strings

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

import app.ui2.setClickHandler

class ExploreAutophagyPlanHolder(val view: View, val explorePlansDA: ExploreItemListener) :
    ExplorePlanActivity.ExploreBaseHolder(view) {

    /** Another name of [explorePlansDA] (the row's click, `PlanActionHandler` kind 0, reads it so). */
    val listener: ExploreItemListener get() = explorePlansDA

    /**
     * Looked up lazily on first access and then cached for the life of the holder.
     */
    private val containerLayout by lazy { view.findViewById<ConstraintLayout>(2131231218) }
    private val titleText by lazy { view.findViewById<AppCompatTextView>(2131233647) }
    private val subtitleText by lazy { view.findViewById<AppCompatTextView>(2131233636) }
    private val startDate by lazy { view.findViewById<ImageView>(2131231491) }
    private val endDate by lazy { view.findViewById<ImageView>(2131231348) }
    private val durationText by lazy { view.findViewById<AppCompatTextView>(2131233286) }
    private val dateText by lazy { view.findViewById<AppCompatTextView>(2131233281) }

    override fun bind(index: Int, data: ExplorePlanModel.PlanInfo) {
        val context = view.context
        val planTypeName = data.planType
        var name: String? = ""
        // Unlike the other holders, this holds a resolved color, not a resource id. An opaque ARGB
        // color is a negative Int, so this value cannot serve as the match flag.
        var bgColor = -1
        var description: String? = ""

        when (planTypeName) {
            FastingPlanType.AUTOPHAGY_36 -> {
                name = context.getString(2131823313, Strings.decode("", ""))
                description = context.getString(2131820548)
                bgColor = ContextCompat.getColor(context, 2131034233)
            }
            FastingPlanType.AUTOPHAGY_48 -> {
                // Both types share the same name format string; they differ only in its argument,
                // the description and the color.
                name = context.getString(2131823313, Strings.decode("", ""))
                description = context.getString(2131820549)
                bgColor = ContextCompat.getColor(context, 2131034234)
            }
            else -> {}
        }
        // The name doubles as the match flag. Unmatched types leave it as the empty literal and
        // skip styling, so the row keeps its previous content.
        if (name?.isNotEmpty() == true) {
            containerLayout.setBackgroundColor(bgColor)
            titleText.text = name
            subtitleText.text = description
        }
        // Rebound on each bind, so the handler captures the current row data and this holder.
        view.findViewById<View>(2131233345).setClickHandler(
            PlanActionHandler(
                context,
                data,
                this,
                0
            )
        )
    }

    companion object {
        const val defaultIndex = 0
    }
}
