package priritix.zero.fastingtracker.weightloss.data.enumerate

/** Where the hunger page was opened from: the daily page, or one of the hunger test's steps. */
enum class HungerFromType {
    DAILY,
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH;

    companion object {
        /** The timeline (the Me tab's record list) opens the page as the daily page does: not from the test. */
        @JvmField
        val MINE = DAILY
    }
}
