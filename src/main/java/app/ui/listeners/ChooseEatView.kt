package app.ui.listeners

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/**
 * The view where the user chooses how to eat (a plan type); the chosen type goes to [onPlanTypeChosen].
 * Gap of the first commit, written from its callers (ActionClickListener2 and NavigationClickListener2
 * kind 0: the custom quick fast).
 */
class ChooseEatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var planType: FastingPlanType? = null
        private set

    var onPlanTypeChosen: ((FastingPlanType) -> Unit)? = null

    fun applyPlanType(type: FastingPlanType) {
        planType = type
        onPlanTypeChosen?.invoke(type)
    }
}
