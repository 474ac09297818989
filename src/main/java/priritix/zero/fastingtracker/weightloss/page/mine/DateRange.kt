package priritix.zero.fastingtracker.weightloss.page.mine

/** Gap of the first commit, written from its reader (page.daily.DailyWeightActivity): the weight chart's span tabs. */
enum class DateRange {
    DATE_DAY,
    DATE_WEEK,
    DATE_MONTH
}
