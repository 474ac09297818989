/*
 * Binds one beginner skip-breakfast plan card. Every bind gives the container a
 * PlanStartClickListener for the row's plan type. For the four beginner types it also paints the
 * shape background, sets the title from that plan's string resource and sets the value to the
 * shared flatten_belly text. Views are found lazily and kept for the holder's life. Any other plan
 * type keeps the click handler but leaves the color and texts unchanged.
 */
package priritix.zero.fastingtracker.weightloss.page.plan.explore

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import app.explore.click.PlanStartClickListener
import app.ui2.setClickHandler

class PlanSummaryHolder(
    val rootView: View,
    val listener: ExploreItemListener
) : ExplorePlanActivity.ExploreBaseHolder(rootView) {

    private val shapview_bg by lazy {
        rootView.findViewById<ShapeTextView>(R.id.shapeBackground)
    }

    private val iv_left_clock by lazy {
        rootView.findViewById<AppCompatImageView>(R.id.clockIcon)
    }

    private val tv_title by lazy {
        rootView.findViewById<TextView>(R.id.tvTitle)
    }

    private val tv_value by lazy {
        rootView.findViewById<TextView>(R.id.tvValue)
    }

    private val iv_7_day by lazy {
        rootView.findViewById<AppCompatImageView>(R.id.sevenDayIcon)
    }

    override fun bind(position: Int, data: ExplorePlanModel.PlanInfo) {
        val planType = data.planType
        // Taking the context from the background shape forces its lazy lookup first.
        val context = shapview_bg.context
        // the icon views are looked up together with the others
        iv_left_clock
        iv_7_day

        val cardView = rootView.findViewById<View>(R.id.container)
        // The click is wired before the type check, so unmatched plan types still get a
        // PlanStartClickListener.
        cardView.setClickHandler(PlanStartClickListener(context, planType, this))

        var title: String = ""
        var tips: String = ""
        // Unlike the other holders, color holds a resolved ARGB value from getColor rather than a
        // resource id, which is why the guard below compares against -1 instead of testing for a
        // positive number.
        var color: Int = -1
        when (planType) {
            // For example, BEGINNER_SKIP_BREAKFAST_15_9 gives color_FFBA1C, the plan_15_9 title
            // and the flatten_belly value.
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8 -> {
                color = context.resources.getColor(R.color.color_FFDBB1)
                title = context.resources.getString(R.string.plan_16_8)
                tips = context.resources.getString(R.string.flatten_belly)
            }
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_15_9 -> {
                color = context.resources.getColor(R.color.color_FFBA1C)
                title = context.resources.getString(R.string.plan_15_9)
                tips = context.resources.getString(R.string.flatten_belly)
            }
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10 -> {
                color = context.resources.getColor(R.color.color_FFAC21)
                title = context.resources.getString(R.string.plan_14_10)
                tips = context.resources.getString(R.string.flatten_belly)
            }
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_12_12 -> {
                color = context.resources.getColor(R.color.color_F8C5A5)
                title = context.resources.getString(R.string.plan_12_12)
                tips = context.resources.getString(R.string.flatten_belly)
            }

            else -> {

            }
        }

        // All four cases share the same tips text, so only the color and the title tell these
        // cards apart.
        if (color != -1) {
            shapview_bg.setShapeColor(color)
            tv_title.setText(title)
            tv_value.setText(tips)
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
