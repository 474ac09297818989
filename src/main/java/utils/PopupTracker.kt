package utils

/** Whether one of the app's popups (dialog, rating, offer) is on screen, so that no second one opens. */
object PopupTracker {
    @JvmField
    var hasPopup: Boolean = false
}
