/*
 * Binds a row showing two quick-fast plans side by side. bind takes the first two plan types of
 * the row and passes each one to bindCard, together with that half's card, badge shape, title,
 * value and gradient views. For the four quick-fast types, bindCard picks a color resource, a
 * decoded title and a tip, then paints and fills the card and attaches a PlanDetailClickListener.
 * All views are looked up lazily and cached per holder. A plan type outside those four leaves that
 * card's shape, texts and click untouched.
 */
package priritix.zero.fastingtracker.weightloss.page.plan.explore

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import app.explore.click.PlanDetailClickListener
import com.google.android.material.card.MaterialCardView
import app.text.Strings
import app.ui2.hide
import app.ui2.setClickHandler
import app.ui2.show

class PlanPairHolder(
    val rootView: View,
    val listener: ExploreItemListener
) : ExplorePlanActivity.ExploreBaseHolder(rootView) {

    private val cardview_left by lazy {
        rootView.findViewById<MaterialCardView>(R.id.leftCard)
    }

    private val beginner_cardview by lazy {
        rootView.findViewById<ShapeTextView>(R.id.leftBeginnerCard)
    }

    private val tv_title_left by lazy {
        rootView.findViewById<TextView>(R.id.leftTvTitle)
    }

    private val tv_value_left by lazy {
        rootView.findViewById<TextView>(R.id.leftTvValue)
    }

    private val iv_bottomt_left_one by lazy {
        rootView.findViewById<AppCompatImageView>(R.id.leftClockIconOne)
    }

    private val iv_bottomt_right_one by lazy {
        rootView.findViewById<AppCompatImageView>(R.id.leftClockIconTwo)
    }

    private val left_people_gradient by lazy {
        rootView.findViewById<View>(R.id.vgLeftGradient)
    }

    private val cardview_right by lazy {
        rootView.findViewById<MaterialCardView>(R.id.rightCard)
    }

    private val intermediate_cardview by lazy {
        rootView.findViewById<ShapeTextView>(R.id.intermediateCard)
    }

    private val tv_title_right by lazy {
        rootView.findViewById<TextView>(R.id.rightTvTitle)
    }

    private val tv_value_right by lazy {
        rootView.findViewById<TextView>(R.id.rightTvValue)
    }

    private val iv_bottomt_left_two by lazy {
        rootView.findViewById<AppCompatImageView>(R.id.rightClockIconOne)
    }

    private val iv_bottomt_right_two by lazy {
        rootView.findViewById<AppCompatImageView>(R.id.rightClockIconTwo)
    }

    private val right_people_gradient by lazy {
        rootView.findViewById<View>(R.id.vgRightGradient)
    }

    override fun bind(position: Int, data: ExplorePlanModel.PlanInfo) {
        // Destructuring needs two entries, so with zero or one plan type the whole row is left
        // unbound, and any entries past the second are ignored. For example, with QUICK_FAST_16_8
        // then QUICK_FAST_18_6, the left card gets color_B6C9FF and the right gets color_E3C5FF
        // with its gradient shown.
        if (data.planTypes.size > 1) {

            val (planTypeLeft, planTypeRight) = data.planTypes

            // the icon views are looked up together with the others
            iv_bottomt_left_one
            iv_bottomt_right_one

            bindCard(
                planTypeLeft,
                cardview_left,
                beginner_cardview,
                tv_title_left,
                tv_value_left,
                left_people_gradient
            )

            iv_bottomt_left_two
            iv_bottomt_right_two

            bindCard(
                planTypeRight,
                cardview_right,
                intermediate_cardview,
                tv_title_right,
                tv_value_right,
                right_people_gradient
            )
        }
    }

    /**
     * Fills one card from its plan type. The views are passed in so the same steps serve both the
     * left and the right half.
     */
    fun bindCard(
        planType: FastingPlanType,
        card: MaterialCardView,
        shapeTextView: ShapeTextView,
        titleView: TextView,
        valueView: TextView,
        gradientView: View
    ) {

        // The gradient is hidden first and only the QUICK_FAST_18_6 case shows it again, so a
        // recycled card does not keep a gradient from an earlier bind.
        gradientView.hide()
        val context = shapeTextView.context

        var title = ""
        var tip = ""
        // color resource id, -1 when the plan is not a quick fast
        var color: Int = -1

        when (planType) {
            FastingPlanType.QUICK_FAST_20_4 -> {
                color = R.color.color_F54C2D
                title = Strings.decode("", "")
                // Every tip is a decoded prefix followed by the localized eat_stop_eat string.
                tip =
                    Strings.decode("", "") + context.getString(R.string.eat_stop_eat)
            }
            FastingPlanType.QUICK_FAST_18_6 -> {
                color = R.color.color_E3C5FF
                title = Strings.decode("", "")
                tip =
                    Strings.decode("", "") + context.getString(R.string.eat_stop_eat)
                gradientView.show()
            }
            FastingPlanType.QUICK_FAST_16_8 -> {
                color = R.color.color_B6C9FF
                title = Strings.decode("", "")
                tip = Strings.decode("", "") + context.getString(R.string.eat_stop_eat)
            }
            FastingPlanType.QUICK_FAST_14_10 -> {
                color = R.color.color_B4EBCE
                title = Strings.decode("", "")
                tip = Strings.decode("", "") + context.getString(R.string.eat_stop_eat)
            }
            else -> {

            }
        }

        // Resource ids are positive, so this passes only for the four quick-fast types. For other
        // types the gradient still ends up hidden, but nothing else changes.
        if (color > 0) {
            // setShapeColor takes a resolved color int, so the resource id is turned into a color
            // through the view's context.
            shapeTextView.setShapeColor(context.getColor(color))
            titleView.setText(title)
            valueView.setText(tip)

            // The listener receives only the plan type, not the whole row data, and no click is
            // attached when the plan type has no match.
            card.setClickHandler(PlanDetailClickListener(context, planType, this))
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
