package app.ui.callbacks

import priritix.zero.fastingtracker.weightloss.data.enumerate.BodyDataType

/**
 * Callback of a body-data row: called with the body-data type and the row position it opens.
 * Gap of the first commit, written from its callers (ClickDispatcher2 and ClickHandler6 kind 0).
 */
fun interface PlanViewHolder {
    operator fun invoke(type: BodyDataType, position: Int)
}
