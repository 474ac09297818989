package app.fasting.ui

/** The span of one step of the weight chart: a day, a week or a month. */
enum class ExecutionMode {
    DAY,
    WEEK,
    MONTH
}
