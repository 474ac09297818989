package events

/** The learn tab's badge is shown ([show]) or cleared. Gap of the first commit (WaterLearnTabsFragment). */
class LearnBadgeEvent(val show: Boolean)
