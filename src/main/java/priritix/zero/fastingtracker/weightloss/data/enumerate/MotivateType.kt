package priritix.zero.fastingtracker.weightloss.data.enumerate

/** What motivates the user, picked in the guide (kept in a set); the guide adds the motives. */
enum class MotivateType {
}
