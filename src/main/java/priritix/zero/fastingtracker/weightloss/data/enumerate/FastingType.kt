package priritix.zero.fastingtracker.weightloss.data.enumerate

/** A fasting challenge the user picked in the guide (stored by name); the guide adds the challenges. */
enum class FastingType {
}
