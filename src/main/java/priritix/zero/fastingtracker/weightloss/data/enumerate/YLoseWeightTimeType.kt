package priritix.zero.fastingtracker.weightloss.data.enumerate

/** How soon the user wants to lose weight (guide answer). */
enum class YLoseWeightTimeType {
    OPTION_1,
    OPTION_2,
    OPTION_3,
    OPTION_4,
}
