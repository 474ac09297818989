package app.meal

/** Which days a set of meal times belongs to: the default days (workdays) or the other days. */
enum class MealTimeMode {
    DEFAULT,
    WEEKDAY,
}
