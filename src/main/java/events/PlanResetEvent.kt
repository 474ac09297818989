package events

/** Posted when the plan's data was reset (restored, synced or switched); type tells the source. */
class PlanResetEvent(val type: Int) {
    val code: Int
        get() = type
}
