package app.fasting.tracker.core.data.meal

/** Gap of the first commit, written from its caller (WeeklyPlanEditActivity): the meal that a plan's days skip or keep. */
enum class SkipMealType {
    SKIP_BREAKFAST,
    SKIP_DINNER,
    ONLY_BREAKFAST,
    ONLY_LUNCH,
    ONLY_DINNER
}
