package priritix.zero.fastingtracker.weightloss.data.enumerate

/** How the user tracks weight loss (guide answer). */
enum class YLoseWeightTrackingType {
}
