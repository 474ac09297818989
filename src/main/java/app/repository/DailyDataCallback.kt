package app.repository

/** Reads recipe ids out of the keys the like records are saved under. */
object DailyDataCallback {
    /** The number at the end of [recipeKey] (-1 if it has none). */
    @JvmStatic
    fun toRecipeId(recipeKey: String): Int = recipeKey.takeLastWhile { it.isDigit() }.toIntOrNull() ?: -1
}
