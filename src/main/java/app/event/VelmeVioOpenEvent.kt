package app.event

/** Posted on the event bus to open the meal log page on a day (yyyyMMdd) and meal type. */
class VelmeVioOpenEvent(val selectedDate: Long, val selectedMeal: Int)
