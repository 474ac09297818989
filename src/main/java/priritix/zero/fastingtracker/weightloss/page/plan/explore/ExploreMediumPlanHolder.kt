/*
 * Binds an explore-list row for the two MEDIUM_ONLY_BREAKFAST plan types. bind maps the type to a
 * title and a background color resource. When a type matched, it applies them and sets a fixed
 * pattern of opacities on four icons. The click target then gets a BeginnerPlanClickListener built
 * from the context, the row data and this holder.
 */
package priritix.zero.fastingtracker.weightloss.page.plan.explore

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.explore.click.BeginnerPlanClickListener

import app.text.Strings

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

import app.ui2.setClickHandler

class ExploreMediumPlanHolder(val view: View, val listener: ExploreItemListener) :
    ExplorePlanActivity.ExploreBaseHolder(view) {

    private val containerLayout by lazy { view.findViewById<ConstraintLayout>(2131231218) }
    private val durationText by lazy { view.findViewById<AppCompatTextView>(2131233286) }
    private val titleText by lazy { view.findViewById<AppCompatTextView>(2131233647) }
    private val iconOne by lazy { view.findViewById<ImageView>(2131232483) }
    private val iconTwo by lazy { view.findViewById<ImageView>(2131232489) }
    private val iconThree by lazy { view.findViewById<ImageView>(2131232481) }
    private val iconFour by lazy { view.findViewById<ImageView>(2131232476) }

    override fun bind(index: Int, data: ExplorePlanModel.PlanInfo) {
        val context = view.context
        val planTypeName = data.planType
        var titleStr: String? = ""
        // -1 means that no type matched; the check below then skips all styling.
        var bgColorRes = -1
        // No branch changes these two values. A matched row therefore always shows icons one to
        // three at full opacity and the fourth dimmed to 0.4.
        var alphaOne = 1.0f
        var alphaFour = 0.4f

        when (planTypeName) {
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_23_1 -> {
                titleStr = Strings.decode("", "")
                bgColorRes = 2131034229
            }
            FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2 -> {
                titleStr = Strings.decode("", "")
                bgColorRes = 2131034228
            }
            else -> {}
        }

        // Unmatched types leave the title, the color and the icon opacities as they were before
        // this call.
        if (bgColorRes > 0) {
            containerLayout.setBackgroundColor(ContextCompat.getColor(context, bgColorRes))
            titleText.text = titleStr
            iconOne.alpha = alphaOne
            iconTwo.alpha = alphaOne
            iconThree.alpha = alphaOne
            iconFour.alpha = alphaFour
        }
        // Set on every bind, whether or not a type matched, so the handler always holds the
        // current row data.
        view.findViewById<View>(2131233345).setClickHandler(
            BeginnerPlanClickListener(context, data, this)
        )

    }

    companion object {
        const val defaultIndex = 0
    }
}
