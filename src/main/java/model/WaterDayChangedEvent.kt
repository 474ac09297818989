package model

/** EventBus event: the water page moved to the day starting at [dayMillis]; [fromUser] when the user picked it. */
class WaterDayChangedEvent(val dayMillis: Long, val fromUser: Boolean)
