package app.food.coroutines

/** The food log's daily progress, which is worked out against the user's calorie and nutrient goals. */
object FastingRepository {
    /** Goes up each time the user's goals change, so that progress worked out before is worked out again. */
    @JvmStatic
    @Volatile
    var goalVersion: Long = 0L
        private set

    /** The user changed a goal (calories, nutrients, diet, activity level). */
    @JvmStatic
    fun onGoalChanged() {
        goalVersion++
    }
}
