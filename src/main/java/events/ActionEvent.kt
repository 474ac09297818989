package events

/** EventBus event: a pending page action (code) is handed on, e.g. when popups are blocked. */
class ActionEvent(val code: Int) {
    /** Another name of [code]. */
    val type: Int get() = code
}
