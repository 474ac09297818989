package priritix.zero.fastingtracker.weightloss.data.enumerate

/** When in the day the user feels hungry (guide answer). */
enum class YHungryTimeType {
}
