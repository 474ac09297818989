package app.type

/** Phase of a fasting period: eating window, fasting, past either one's end, or a day off. */
enum class FastingPhase {
    FEED_WINDOW,
    FASTING,
    OVER_FASTING,
    OVER_FEED_WINDOW,
    ONE_DAY_BREAK;

    /** Whether time in this phase is fasting time. */
    fun countsAsFast(): Boolean = this == FASTING || this == OVER_FASTING
}
