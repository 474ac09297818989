package priritix.zero.fastingtracker.weightloss.data.enumerate

/** A health concern the user named in the guide (stored by name); the guide adds the concerns. */
enum class HealthConcernType {
}
