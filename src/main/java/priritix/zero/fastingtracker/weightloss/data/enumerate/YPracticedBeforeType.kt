package priritix.zero.fastingtracker.weightloss.data.enumerate

/** Whether the user has practised fasting before (guide answer). */
enum class YPracticedBeforeType {
}
