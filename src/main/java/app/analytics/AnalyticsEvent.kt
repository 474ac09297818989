package app.analytics

/** The notification a page was opened from, for the open reports; [code] is its number in EventTracker.lastValue. */
enum class AnalyticsEvent(val code: Int) {
    DAILY(1);

    val id: Int
        get() = code

    companion object {
        /** The daily reminder's notification. */
        @JvmField
        val dailyKey = DAILY
    }
}
