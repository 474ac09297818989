package events

/** Posted on each tick of the fasting timer. */
class TimerTickEvent
