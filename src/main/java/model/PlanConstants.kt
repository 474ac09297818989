package model

/** Keys of the flags that the plan and guide screens store. */
object PlanConstants {
    @JvmField
    val items: List<String> = listOf("water_guide_shown")
}
