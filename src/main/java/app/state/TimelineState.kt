package app.state

/** How far into the fast the user is, on the guide's fasting timeline. */
enum class TimelineState {
    HOURS_0_TO_2,
    HOURS_2_TO_5,
    HOURS_5_TO_8,
    HOURS_8_TO_10,
    HOURS_10_PLUS;

    companion object {
        /** The last stage of the timeline. */
        @JvmField
        val FINAL = HOURS_10_PLUS
    }
}
