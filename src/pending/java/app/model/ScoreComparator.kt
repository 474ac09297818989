package app.model

import app.util.StringDecoder

class ScoreComparator : Comparator<MealCardStyle> {
	override fun compare(v1: MealCardStyle, v2: MealCardStyle): Int {
		val score1 = v1.getNutrient(StringDecoder.decode("", ""))
		val score2 = v2.getNutrient(StringDecoder.decode("", ""))

		// Equal scores fall back to descending id order
		if (score1 == score2) {
			return v2.foodId.getId().compareTo(v1.foodId.getId())
		}

		return score1.compareTo(score2)
	}
}
