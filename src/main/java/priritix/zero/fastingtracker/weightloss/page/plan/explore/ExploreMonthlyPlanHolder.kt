/*
 * Binds an explore-list row for the three monthly week-1 plans. bind maps the plan type to a
 * title, a background color resource and opacities for four icons, and applies them only when a
 * type matched. It then sets an upper-cased action label and attaches a PlanMonthClickListener
 * built from the context, the row data and this holder.
 */
package priritix.zero.fastingtracker.weightloss.page.plan.explore

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.explore.click.PlanMonthClickListener

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

import app.ui2.setClickHandler

import java.util.Locale

class ExploreMonthlyPlanHolder(val view: View, val listener: ExploreItemListener) :
    ExplorePlanActivity.ExploreBaseHolder(view) {

    private val containerLayout by lazy { view.findViewById<ConstraintLayout>(2131231218) }
    private val descriptionText by lazy { view.findViewById<TextView>(2131233422) }
    private val titleText by lazy { view.findViewById<AppCompatTextView>(2131233647) }
    private val iconFirst by lazy { view.findViewById<ImageView>(2131232475) }
    private val iconSecond by lazy { view.findViewById<ImageView>(2131232481) }
    private val iconThird by lazy { view.findViewById<ImageView>(2131232484) }
    private val iconFourth by lazy { view.findViewById<ImageView>(2131232478) }
    private val actionText by lazy { view.findViewById<TextView>(2131232925) }

    override fun bind(index: Int, data: ExplorePlanModel.PlanInfo) {
        val context = view.context
        val planTypeName = data.planType
        var name: String? = ""
        var bgColorRes = -1
        // The defaults equal the MONTHLY_BEGINNER_WEEK_1 pattern, yet each branch below still sets
        // all four opacities explicitly.
        var alphaOne = 1.0f
        var alphaSecond = 0.4f
        var alphaThird = 0.4f
        var alphaFourth = 0.4f

        // The number of fully opaque icons grows with the level. Beginner lights one (1, 0.4, 0.4,
        // 0.4), medium lights two (1, 1, 0.4, 0.4), and advanced lights all four (1, 1, 1, 1).
        when (planTypeName) {
            FastingPlanType.MONTHLY_BEGINNER_WEEK_1 -> {
                name = context.getString(2131820758)
                bgColorRes = 2131034235
                alphaOne = 1f
                alphaSecond = 0.4f
                alphaThird = 0.4f
                alphaFourth = 0.4f
            }
            FastingPlanType.MONTHLY_MEDIUM_WEEK_1 -> {
                name = context.getString(2131821857)
                bgColorRes = 2131034236
                alphaOne = 1f
                alphaSecond = 1f
                alphaThird = 0.4f
                alphaFourth = 0.4f
            }
            FastingPlanType.MONTHLY_ADVANCED_WEEK_1 -> {
                name = context.getString(2131820638)
                bgColorRes = 2131034232
                alphaOne = 1f
                alphaSecond = 1f
                alphaThird = 1f
                alphaFourth = 1f
            }
            else -> {}
        }
        // -1 survives only for unmatched types. Those skip styling and keep the row's earlier
        // title, color and opacities.
        if (bgColorRes > 0) {
            containerLayout.setBackgroundColor(ContextCompat.getColor(context, bgColorRes))
            titleText.text = name
            iconFirst.alpha = alphaOne
            iconSecond.alpha = alphaSecond
            iconThird.alpha = alphaThird
            iconFourth.alpha = alphaFourth
        }
        actionText.text = context.getString(2131821098).uppercase(Locale.ROOT)
        // Rebound per bind, so the handler carries the current row data and this holder.
        view.findViewById<View>(2131233345).setClickHandler(
            PlanMonthClickListener(
                context,
                data,
                this
            )
        )
    }

    companion object {
        const val defaultIndex = 0
    }
}
