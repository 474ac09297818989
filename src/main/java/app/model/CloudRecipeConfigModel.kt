package app.model

import download.RecipeCache.ConfigEntry
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

/**
 * A cloud recipe as its cached JSON file gives it: its sections (in their order), its
 * ingredients, its steps as a tree and the labels it is shown with.
 */
class CloudRecipeConfigModel(
    val entry: ConfigEntry,
    val sections: List<Section>,
    val ingredients: List<Ingredient>,
    val steps: List<FoodItem>,
    val enabled: Array<Template.Tag>
) : Serializable {

    /** The recipe's id, as text (`app/ui/lookup/ImageViewerOpener` opens the recipe's picture under it). */
    @JvmField
    val id: String = entry.recipeId.toString()

    class Section(val title: String, val order: Int) : Serializable

    class Ingredient(val itemTitle: String) : Serializable

    object Parser {
        @JvmStatic
        fun fromJson(json: String, entry: ConfigEntry): CloudRecipeConfigModel {
            val root = JSONObject(json)
            val sections = root.optJSONArray("sections").objects().map {
                Section(it.optString("title"), it.optInt("order"))
            }
            val ingredients = root.optJSONArray("ingredients").objects().map {
                Ingredient(it.optString("title"))
            }
            val steps = root.optJSONArray("steps").objects().map { step(it, 0) }
            val labels = root.optJSONArray("labels").objects().map {
                Template.Tag(it.optString("code"), it.optString("text"), it.optString("hint"))
            }.toTypedArray()
            return CloudRecipeConfigModel(entry, sections, ingredients, steps, labels)
        }

        private fun step(json: JSONObject, depth: Int): FoodItem = FoodItem(
            json.optString("name"),
            json.optDouble("amount", 0.0),
            json.optString("unit"),
            depth,
            json.optInt("rank"),
            json.optJSONArray("children").objects().map { step(it, depth + 1) }.toMutableList()
        )

        private fun JSONArray?.objects(): List<JSONObject> =
            if (this == null) emptyList() else (0 until length()).mapNotNull { optJSONObject(it) }
    }
}
