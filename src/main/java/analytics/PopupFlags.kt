package analytics

/** Flags of the pop-ups on the fasting pages. */
object PopupFlags {
    /** Set when a full-screen page just closed: the next guide pop-up is skipped once. */
    @JvmField
    var skipNextPopup: Boolean = false
}
