package events

/** EventBus event: the day changed (midnight passed or the clock was set). */
class DateChangeEvent
