package utils

/** Facts about the screen kept for the process. Gap of the first commit (GalneVelFeedBackActivity). */
object ScreenInfo {
    /** How the window insets are laid out (0: status bar drawn over the content); -2 until read. */
    @JvmStatic
    var insetMode: Int = -2
}
