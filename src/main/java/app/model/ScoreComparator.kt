/*
 * Orders FoodAiModel items by one nutrient value, lowest first, breaking ties by foodId.
 */
package app.model

import codec.StringDecoder

class ScoreComparator : Comparator<FoodAiModel> {
	override fun compare(v1: FoodAiModel, v2: FoodAiModel): Int {
		val score1 = v1.getNutrient(StringDecoder.decode("", ""))
		val score2 = v2.getNutrient(StringDecoder.decode("", ""))

		// Equal scores fall back to descending id order
		if (score1 == score2) {
			// Arguments are swapped here: with equal scores, minor-unit ids 10 for v1 and 20 for
			// v2 give a positive result, so v1 sorts after v2.
			return v2.foodId.toMinorUnits().compareTo(v1.foodId.toMinorUnits())
		}

		return score1.compareTo(score2)
	}
}
