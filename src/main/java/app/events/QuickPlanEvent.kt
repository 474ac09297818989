package app.events

/** Asks the main page to open the quick plan of the fasting tab; [source] names where the request came from. */
class QuickPlanEvent(val source: String = "")
