package events

/** EventBus event: something happened to a recipe card entry (type says what; recipeId which). */
class RecipeEvent(val type: Int = 0, val recipeId: String = "") {
    val action: Int
        get() = type
    val recipe: String
        get() = recipeId
}
