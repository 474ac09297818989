package events

/** Posted once a plan started from the weekly plan page is saved (the first commit's PlanFinishAction posts it). */
class PlanSyncedEvent
