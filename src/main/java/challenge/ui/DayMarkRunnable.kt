package challenge.ui

/** Marks the days with a completed fast (date codes in [days]) on both months of the calendar. */
class DayMarkRunnable(
    val calendar: ChallengeCalendarView,
    val days: HashSet<Long>,
) : Runnable {
    override fun run() {
        for ((code, view) in calendar.firstMonthDayStates) {
            view.setMarked(code in days)
        }
        for ((code, view) in calendar.secondMonthDayStates) {
            view.setMarked(code in days)
        }
    }
}
