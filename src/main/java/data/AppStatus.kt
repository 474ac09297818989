package data

/**
 * Process-wide state of the app's pages. Gap of the first commit, written from its caller
 * (GalneVelFeedBackActivity marks a system picker opened from the app).
 */
object AppStatus {
    /** Whether a page of another app (a photo picker) was opened from this app and is showing. */
    @JvmStatic
    var isExternalPageOpen: Boolean = false
}
