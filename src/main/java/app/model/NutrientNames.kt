package app.model

/** A unit's name, as the add-ingredient step (app/click/handlers/FoodActionHandler kind 6) reads it. */
val Nutrient.name: String
    get() = unitName

/** This unit with a new amount and its nutrients, under the add-ingredient step's names; its most amount stays. */
fun Nutrient.copy(amount: Double, calories: Double, protein: Double, carbs: Double, fat: Double): Nutrient =
    copyWith(quantity = amount, energy = calories, protein = protein, carbohydrate = carbs, fat = fat).also { it.maxAmount = maxAmount }
