package app.challenge

/** How a meal card draws: its background, the circle behind its icon, its label and its sign. */
data class MealCardStyle(
    val backgroundRes: Int,
    val circleRes: Int,
    val label: String,
    val signRes: Int,
)
