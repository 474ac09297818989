package priritix.zero.fastingtracker.weightloss.data.enumerate

/** The saved state of the user's fast (stored by name); the fasting screens add the states. */
enum class SavedFastingState {
}
