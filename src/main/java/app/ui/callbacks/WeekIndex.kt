package app.ui.callbacks

/** Which page of the daily week strip holds the selected day, and which holds today. */
data class WeekIndex(var selectedIndex: Int, var todayIndex: Int)
