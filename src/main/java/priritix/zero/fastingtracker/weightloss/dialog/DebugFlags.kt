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

    /** The debug dialog on screen, if any (app.fasting.dispatch.MultiTaskRunnable kind 4 closes it). */
    @JvmField
    var dialog: android.app.Dialog? = null

    /** The app's context, set by the debug screens before they read the debug preferences. */
    lateinit var context: android.content.Context
}
