package priritix.zero.fastingtracker.weightloss.data.enumerate

/** The user's main goal (guide answer); LOSE_WEIGHT when none is chosen. */
enum class YGoalType {
    LOSE_WEIGHT,
    OPTION_2,
    OPTION_3,
    OPTION_4,
    OPTION_5,
}
