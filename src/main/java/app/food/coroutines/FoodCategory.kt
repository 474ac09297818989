package app.food.coroutines

/** The category a nutrient row of the food analysis belongs to; CUSTOM marks the user's own entry. */
enum class FoodCategory {
    CUSTOM
}
