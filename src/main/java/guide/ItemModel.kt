package guide

/**
 * One answer of a guide question's choice list (`ChoiceAdapter`, which names it FoodCategoryItem): its title,
 * its icon if it has one, and whether the user has picked it.
 */
class ItemModel(val titleRes: Int, val iconRes: Int? = null, @JvmField var selected: Boolean = false)
