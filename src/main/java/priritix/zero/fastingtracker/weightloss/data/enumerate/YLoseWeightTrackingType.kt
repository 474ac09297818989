package priritix.zero.fastingtracker.weightloss.data.enumerate

/** How the user tracks weight loss (guide answer); [value] is the answer kept in the preferences. */
enum class YLoseWeightTrackingType(val value: Int) {
    FIRST(0),
    SECOND(1),
    THIRD(2),
    FOURTH(3)
}
