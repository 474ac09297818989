package repository

import app.repository.CalorieRangeMatcher

/** True when a recipe's calories (its category text) lie in one of [ranges]. */
class RecipeCalorieMatcher : (String, List<IntRange>) -> Boolean {
    override fun invoke(calories: String, ranges: List<IntRange>): Boolean = CalorieRangeMatcher(calories, ranges)
}
