package timeline

/** One fast on the home timeline card: when it started, and whether it is the fast now running. */
class TimelineEntry(val time: Long, val isCurrent: Boolean)
