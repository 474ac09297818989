/*
 * Value type whose generated equals, hashCode and copy cover all four fields.
 */
package app.challenge

data class PlanKey(
    val startHour: Int,
    val endHour: Int,
    val label: String,
    val extraMinutes: Int
)
