package events

/** Asks the fasting pages to show the current plan again (times and labels). */
class PlanRefreshRequestEvent
