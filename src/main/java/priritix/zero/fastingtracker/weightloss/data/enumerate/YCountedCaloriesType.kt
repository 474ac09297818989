package priritix.zero.fastingtracker.weightloss.data.enumerate

/** Whether the user has counted calories before (guide answer); [value] is the answer kept in the preferences. */
enum class YCountedCaloriesType(val value: Int) {
    FIRST(0),
    SECOND(1),
    THIRD(2)
}
