package fasting.model

/** A diet's shares of protein, fat and carbohydrate, in percent (`firebase.installations.NutritionCalculator` reads them). */
class DietType(val proteinPercent: Float, val fatPercent: Float, val carbPercent: Float)
