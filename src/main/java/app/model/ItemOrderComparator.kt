package app.model

/** Orders a food log's foods by their display order, then by when they were added. */
class ItemOrderComparator : Comparator<FoodAiModel> {
    override fun compare(a: FoodAiModel, b: FoodAiModel): Int =
        compareValuesBy(a, b, { it.displayOrder }, { it.foodId.units }, { it.foodId.cents })
}
