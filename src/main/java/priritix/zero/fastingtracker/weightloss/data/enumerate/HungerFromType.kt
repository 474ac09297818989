package priritix.zero.fastingtracker.weightloss.data.enumerate

/** Where the hunger page was opened from: the daily page, or one of the hunger test's steps. */
enum class HungerFromType {
    DAILY,
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH
}
