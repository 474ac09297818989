package events

/** EventBus event: the water log changed (type says how). */
class WaterChangedEvent(val type: Int = 0) {
    val code: Int
        get() = type
}
