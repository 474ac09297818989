package model

/** The two series of learn pages about fasting in the pandemic: fasting under guidance, and healthy eating. */
enum class PlanType {
    FASTING,
    HEALTHY,
}
