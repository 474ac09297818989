package priritix.zero.fastingtracker.weightloss.page.daily

import priritix.zero.fastingtracker.weightloss.data.enumerate.BodyDataType

/** Told which body size of the summary row was tapped. */
interface DelimitedRangeFinder {
    fun onSizeClicked(type: BodyDataType)
}
