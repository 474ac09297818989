package priritix.zero.fastingtracker.weightloss.data.enumerate

/** How active the user is day to day (stored by name), as picked on the guide's activity level page. */
enum class ActivityLevel {
    SEDENTARY,
    LIGHTLY_ACTIVE,
    MODERATELY_ACTIVE,
    VERY_ACTIVE
}
