package app.meal

/** One of the day's meals. */
enum class FastingMode {
    BREAKFAST,
    LUNCH,
    DINNER,
}
