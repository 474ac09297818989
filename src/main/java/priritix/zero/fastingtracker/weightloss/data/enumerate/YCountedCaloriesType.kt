package priritix.zero.fastingtracker.weightloss.data.enumerate

/** Whether the user has counted calories before (guide answer). */
enum class YCountedCaloriesType {
}
