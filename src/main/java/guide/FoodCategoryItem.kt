package guide

/**
 * A guide choice ([ItemModel]) under the name that `app.repository.PresetItemFactory` makes its rows by, in the
 * form its calls take: title, icon, then the defaults of the two last fields (`selected` and `key`, which the
 * mask 12 names), so those keep their defaults.
 */
class FoodCategoryItem(titleRes: Int, iconRes: Int?, defaults: Any?, mask: Int) : ItemModel(titleRes, iconRes)
