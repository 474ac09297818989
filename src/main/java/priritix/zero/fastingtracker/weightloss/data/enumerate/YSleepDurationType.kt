package priritix.zero.fastingtracker.weightloss.data.enumerate

/** How long the user sleeps (guide answer). */
enum class YSleepDurationType {
}
