package priritix.zero.fastingtracker.weightloss.data.enumerate

/** What the user has tried before to reach the goal (guide answer); NONE when nothing. */
enum class YTriedBeforeType {
    NONE
}
