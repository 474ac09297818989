package app.fasting.dispatch

import android.content.Context
import app.challenge.FastingPlanHelper
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

class FastingPlanHolder {
    /** The line under a weekday plan's title: which days of the week it fasts. */
    object PlanDescriptionFormatter {
        @JvmStatic
        fun format(context: Context, type: FastingPlanType): CharSequence = FastingPlanHelper.getPlanTitle(context, type)
    }
}
