package plantabs

import android.content.Context
import priritix.zero.fastingtracker.weightloss.R

/** The tabs of the plan page; [code] names a tab in the click reports. */
enum class FastingPlanCategory(val code: Int) {
    ALL(0),
    FIRST_CARD(1),
    SECOND_CARD(2),
    ADVANCED(3),
    PLAN_LIST(4),
    QUICK(5),
    CUSTOM(6);

    /** The tab's title, as the plan page's tab rows show it. */
    fun getTitle(context: Context): String = context.getString(
        when (this) {
            ALL -> R.string.plan_tab_all
            FIRST_CARD -> R.string.plan_tab_first_card
            SECOND_CARD -> R.string.plan_tab_second_card
            ADVANCED -> R.string.plan_tabs_advanced
            PLAN_LIST -> R.string.plan_tabs_plan_list
            QUICK -> R.string.plan_tabs_quick
            CUSTOM -> R.string.plan_tabs_custom
        }
    )
}
