package app.model

data class Marker(
    val code: Int,
    val time: Long,
    val text: String,
    val payload: Any?
) {
    var dirty: Boolean = false
}
