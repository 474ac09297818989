package countdown

/** How the countdown ring is drawn. The pages name some styles differently: those are aliases. */
enum class CountdownStyle {
    FASTING,
    EATING,
    OVERTIME,
    COMPLETED,
    EATING_COMPLETED;

    companion object {
        @JvmField val NORMAL = FASTING
        @JvmField val ELAPSED = FASTING
        @JvmField val WAITING = EATING
        @JvmField val FEEDING = EATING
        @JvmField val NOT_STARTED = EATING
        @JvmField val OVER_FEED = OVERTIME
        @JvmField val DONE = COMPLETED
    }
}
