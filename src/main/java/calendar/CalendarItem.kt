package calendar

/** One day of a calendar list: its time and its label. */
class CalendarItem(val time: Long = 0L, val label: String = "")
