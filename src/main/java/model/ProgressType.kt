package model

/** How a widget counts the current plan: a custom quick fast, a countdown to the fast, a quick or timed fast, or a plan's periods. */
enum class ProgressType {
    QUICK_CUSTOM,
    COUNTDOWN,
    QUICK,
    TIMED,
    PLAN
}
