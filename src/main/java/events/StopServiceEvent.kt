package events

/** Posted to stop the fasting timer service. */
class StopServiceEvent
