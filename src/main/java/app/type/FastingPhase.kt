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

    /** The same as [countsAsFast]. */
    fun isFastingPhase(): Boolean = countsAsFast()

    /** A fast is running (fasting, or past its planned end). */
    fun isActive(): Boolean = countsAsFast()

    fun isFasting(): Boolean = countsAsFast()

    /** No fast is running: the eating window, over or not, or a day off. */
    fun isInactive(): Boolean = !countsAsFast()

    /** The plan takes a day off. */
    fun isPaused(): Boolean = this == ONE_DAY_BREAK

    /** A phase that ran past its planned end. */
    fun isOverlayPhase(): Boolean = this == OVER_FASTING || this == OVER_FEED_WINDOW
}
