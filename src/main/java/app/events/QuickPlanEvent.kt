package app.events

/** Asks the main page to show its meal tab (the food log); [source] names where the request came from. */
class QuickPlanEvent(val source: String = "")
