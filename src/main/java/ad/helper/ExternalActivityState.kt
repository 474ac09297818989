package ad.helper

/** Whether the app sent the user to another app's screen (photo picker, ...), so that no ad shows on return. */
object AdHelper {
    @JvmField
    var isExternalActivityOpen: Boolean = false
}
