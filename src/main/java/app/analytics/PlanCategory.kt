package app.analytics

/** The plan groups that explore events are reported under. */
enum class PlanCategory {
    ALL,
    DAILY,
    LONG,
    CUSTOM,
}
