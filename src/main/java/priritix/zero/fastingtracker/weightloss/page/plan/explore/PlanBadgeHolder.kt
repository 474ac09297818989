/*
 * Binds one badge row of the plan explore list. For the three breakfast-only medium plans it picks
 * a color resource and a decoded tip string, paints the background layout and sets the text. Any
 * other plan type leaves the row's color and text as they were. The three views are found lazily
 * on first use and then cached for the holder's life, so later binds reuse them. Whatever the plan
 * type, a tap on the container goes to a DetailPlanClickListener built from the context, the row
 * data and this holder.
 */
package priritix.zero.fastingtracker.weightloss.page.plan.explore

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import app.explore.click.DetailPlanClickListener
import app.text.Strings
import app.ui2.setClickHandler

class PlanBadgeHolder(
    val rootView: View,
    val listener: ExploreItemListener
) : ExplorePlanActivity.ExploreBaseHolder(rootView) {

    /**
     * Resolved on first access only, so a recycled holder keeps the same view reference.
     */
    private val backgroundLayout by lazy {
        rootView.findViewById<ConstraintLayout>(R.id.backgroundLayout)
    }

    private val loadingView by lazy {
        rootView.findViewById<ProgressBar>(R.id.loadingView)
    }

    private val textView by lazy {
        rootView.findViewById<AppCompatTextView>(R.id.textView)
    }

    override fun bind(position: Int, data: ExplorePlanModel.PlanInfo) {
        val context = rootView.context

        var tips: String = ""
        // color resource id, -1 when the plan has no badge
        var color: Int = -1
        when (data.planType) {
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4 -> {
                tips = Strings.decode("", "")
                color = R.color.color_FFAC21
            }
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6 -> {
                tips = Strings.decode("", "")
                color = R.color.color_B6C9FF
            }
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5 -> {
                tips = Strings.decode("", "")
                color = R.color.color_B4EBCE
            }
            else -> {

            }
        }

        // Color stays -1 for any other plan type, so this skips both the background and the text
        // update; a matched case holds a positive resource id and passes.
        if (color > 0) {
            backgroundLayout.setBackgroundColor(ContextCompat.getColor(context, color))
            textView.text = tips
        }

        val cardView = rootView.findViewById<View>(R.id.container)
        // Runs on every bind, whether or not a badge was drawn.
        cardView.setClickHandler(DetailPlanClickListener(context, data, this))
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
