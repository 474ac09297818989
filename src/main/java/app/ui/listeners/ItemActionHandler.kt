/*
 * Dispatches a one-argument callback on the integer kind fixed at construction. Kind 0 returns the
 * title of the PlanTab argument, resolved against the FragmentActivity target. Kind 1 opens the
 * fasting feedback screen, and any other kind opens the daily body-data screen for a
 * ProfileViewHolder; both return Unit.
 */
package app.ui.listeners

import androidx.fragment.app.FragmentActivity

import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment

import app.adapter.ProfileViewHolder
import plantabs.FastingPlanCategory as PlanTab

/**
 * Function callback shared by several screens; [kind] selects which action runs on [target].
 */
class ItemActionHandler(val target: Any, val kind: Int) : (Any?) -> Any? {
    /**
     * The target and p1 are cast inside each branch, so a kind paired with the wrong target type
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as PlanTab).getTitle(target as FragmentActivity)
        1 -> {
            (target as ProcessingFragment).activity?.let { context ->
                FastingNewFeedBackActivity.start(context)
            }
            Unit
        }
        else -> {
            val viewHolder = target as ProfileViewHolder
            // If the holder has no activity, nothing opens, but the call still returns Unit.
            viewHolder.getActivityOrNull()?.let { context ->
                DailyBodyDataActivity.start(context, 4, viewHolder.bodyData, null, -1L)
            }
            Unit
        }
    }
}
