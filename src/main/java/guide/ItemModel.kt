package guide

/**
 * One answer of a guide question's choice list (`ChoiceAdapter` and `TypedChoiceAdapter`, which name it
 * FoodCategoryItem): its title, its icon if it has one, whether the user has picked it, and the key that the typed
 * list picks its title by. Serializable, as `ItemClickInvoker` (kind 0, the choice list's tap) takes its answer so.
 */
open class ItemModel(val titleRes: Int, val iconRes: Int? = null, @JvmField var selected: Boolean = false, val key: String = "") :
    java.io.Serializable
