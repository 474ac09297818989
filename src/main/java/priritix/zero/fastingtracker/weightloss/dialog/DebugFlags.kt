package priritix.zero.fastingtracker.weightloss.dialog

/** Debug switches set from the debug screens; both off in normal use. */
object DebugFlags {
    /** The app runs in debug mode (test events are not reported). */
    @JvmField
    var debugMode: Boolean = false

    /** Turns analytics event logging off. */
    @JvmField
    var isDisabled: Boolean = false

    /** Keeps prompts (rate, feedback) from showing. */
    @JvmField
    var suppressPrompt: Boolean = false

    /** The app's context, set by the debug screens before they read the debug preferences. */
    lateinit var context: android.content.Context
}
