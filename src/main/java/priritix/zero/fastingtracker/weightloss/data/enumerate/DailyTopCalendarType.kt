package priritix.zero.fastingtracker.weightloss.data.enumerate

/** How the daily page's top calendar shows the days: as a week strip or as a month. */
enum class DailyTopCalendarType {
    WEEK,
    MONTH
}
