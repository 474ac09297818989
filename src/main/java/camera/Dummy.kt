package camera

/** Process-wide switches read when a plan starts. */
object Dummy {
    /** Debug mode: the daily plan starts count as daily fasting starts. */
    @JvmField
    var sDebugMode = false

    /** Whether a start animation is running. */
    @JvmField
    var sAnimating = false
}
