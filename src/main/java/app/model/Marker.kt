package app.model

data class Marker(
    val code: Int,
    val time: Long,
    val text: String,
    val payload: Any?
) {
    var dirty: Boolean = false

    /** [dirty] under the name the timeline's load sets: the row starts a day (MineAdapter shows its date). */
    var isDayStart: Boolean
        get() = dirty
        set(value) { dirty = value }
}
