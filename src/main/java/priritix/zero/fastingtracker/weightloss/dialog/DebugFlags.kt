package priritix.zero.fastingtracker.weightloss.dialog

/** Debug switches set from the debug screens; both off in normal use. */
object DebugFlags {
    /** Turns analytics event logging off. */
    @JvmField
    var isDisabled: Boolean = false

    /** Keeps prompts (rate, feedback) from showing. */
    @JvmField
    var suppressPrompt: Boolean = false
}
