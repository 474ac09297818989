package priritix.zero.fastingtracker.weightloss.data.enumerate

/** The diet the user follows (guide answer); NONE when none is chosen. */
enum class YDietType {
    NONE
}
