package priritix.zero.fastingtracker.weightloss.data.enumerate

/** How active the user is day to day (stored by name); the screens that ask add the levels. */
enum class ActivityLevel {
}
