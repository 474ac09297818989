package priritix.zero.fastingtracker.weightloss.data.enumerate

/** The diet the user follows (guide answer); NONE when none is chosen. */
enum class YDietType {
    OPTION_1,
    OPTION_2,
    OPTION_3,
    OPTION_4,
    OPTION_5,
    OPTION_6,
    OPTION_7,
    OPTION_8,
    NONE
}
