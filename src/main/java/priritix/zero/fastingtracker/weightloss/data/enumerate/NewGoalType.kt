package priritix.zero.fastingtracker.weightloss.data.enumerate

/** A goal the user picked on the new goal page (kept in a list); the goal page adds the goals. */
enum class NewGoalType {
}
