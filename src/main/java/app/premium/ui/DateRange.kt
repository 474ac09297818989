package app.premium.ui

/** A promotion's span: from [start] to [end], in ms. */
data class DateRange(val start: Long, val end: Long)
