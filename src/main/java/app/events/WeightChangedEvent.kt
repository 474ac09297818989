package app.events

/**
 * EventBus event: the user's body data changed. [changeType] says what: 1 unit, 2 height,
 * 3 height and unit, 32 gender, 64 age, 128 goals.
 */
class WeightChangedEvent(val changeType: Int)
