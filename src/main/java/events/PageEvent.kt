package events

/** EventBus event: a page-level change the processing pages react to (type 10 = refresh the page). */
class PageEvent(val type: Int = 0) {
    val code: Int
        get() = type
}
