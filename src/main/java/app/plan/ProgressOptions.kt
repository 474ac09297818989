package app.plan

/** How many of a plan card's four level marks are lit, from one to all four. */
enum class ProgressOptions {
    ONE_DAY,
    TWO_DAYS,
    THREE_DAYS,
    DAILY
}
