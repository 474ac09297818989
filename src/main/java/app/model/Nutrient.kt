/*
 * Carries a unit name, a quantity, energy, the main and minor nutrient amounts, serving values and
 * a list of FoodItem entries, and reads them from JSON. NutrientFactory.fromJson reads each value
 * under its own key, with missing numbers defaulting to 0 (serving size to 1000). It then hands a
 * string field to parseNutrients, which parses that string as a JSON array and converts each
 * object with FoodItem.Parser.parse using the given mode. copyWith produces a copy with changed
 * amounts.
 */
package app.model

import java.io.Serializable

import org.json.JSONArray
import org.json.JSONObject

data class Nutrient(
    val unitName: String = "",
    val quantity: Double = 0.0,
    val energy: Double = 0.0,
    val protein: Double = 0.0,
    val carbohydrate: Double = 0.0,
    val fat: Double = 0.0,
    val fiber: Float = 0f,
    val sugar: Float = 0f,
    val sodium: Float = 0f,
    val cholesterol: Float = 0f,
    val servingSize: Double = 0.0,
    val servingGrams: Double = 0.0,
    val nutrientTypeist: ArrayList<FoodItem> = arrayListOf()
) : Serializable {
    /** The most of this unit that an amount may be (the add-ingredient step's units); 0: not given. */
    var maxAmount = 0.0

    /**
     * maxAmount is a body property, not a constructor one. It is set after the primary constructor
     * runs and takes no part in equals, hashCode or the generated copy.
     */
    constructor(unitName: String, quantity: Double, energy: Double, protein: Double, carbohydrate: Double, fat: Double, maxAmount: Double) :
        this(unitName, quantity, energy, protein, carbohydrate, fat) {
        this.maxAmount = maxAmount
    }

    /**
     * Keeps unitName, cholesterol, the serving values and the same list instance. maxAmount is not
     * passed on, so the new object's maxAmount is 0.
     */
    fun copyWith(
        quantity: Double = this.quantity,
        energy: Double = this.energy,
        protein: Double = this.protein,
        carbohydrate: Double = this.carbohydrate,
        fat: Double = this.fat,
        fiber: Float = this.fiber,
        sugar: Float = this.sugar,
        sodium: Float = this.sodium
    ) = Nutrient(
        unitName = unitName,
        quantity = quantity,
        energy = energy,
        protein = protein,
        carbohydrate = carbohydrate,
        fat = fat,
        fiber = fiber,
        sugar = sugar,
        sodium = sodium,
        cholesterol = cholesterol,
        servingSize = servingSize,
        servingGrams = servingGrams,
        nutrientTypeist = nutrientTypeist
    )

    override fun toString(): String =
        b3.b_2.b("", "") + unitName + quantity + energy + protein + carbohydrate + fat + fiber +
            b3.b_2.b("", "") + sugar + b3.b_2.b("", "") + sodium + b3.b_2.b("", "") + cholesterol +
            b3.b_2.b("", "") + servingSize + servingGrams + nutrientTypeist + b3.b_2.b("", "")

    object NutrientFactory {
        fun fromJson(jsonObject: JSONObject): Nutrient? {
            return try {
                // Parse the JSON object
                val unitName = jsonObject.optString(b3.b_2.b("", "")) ?: ""
                val energy = jsonObject.optDouble(b3.b_2.b("", ""), 0.0)
                val protein = jsonObject.optDouble(b3.b_2.b("", ""), 0.0)
                val carbohydrate = jsonObject.optDouble(b3.b_2.b("", ""), 0.0)
                val fat = jsonObject.optDouble(b3.b_2.b("", ""), 0.0)
                // The four minor nutrients are read as doubles and narrowed to Float to match
                // their fields.
                val sodium = jsonObject.optDouble(b3.b_2.b("", ""), 0.0).toFloat()
                val cholesterol = jsonObject.optDouble(b3.b_2.b("", ""), 0.0).toFloat()
                val sugar = jsonObject.optDouble(b3.b_2.b("", ""), 0.0).toFloat()
                val fiber = jsonObject.optDouble(b3.b_2.b("", ""), 0.0).toFloat()
                // A missing serving size defaults to 1000.0, while every other number here
                // defaults to 0.0.
                val servingSize = jsonObject.optDouble(b3.b_2.b("", ""), 1000.0)
                val servingGrams = jsonObject.optDouble(b3.b_2.b("", ""), 0.0)
                val quantity = jsonObject.optDouble(b3.b_2.b("", ""), 0.0)

                // Parse the inner nutrients list
                val nutrientTypeist = parseNutrients(0, jsonObject.optString(b3.b_2.b("", "")) ?: "")

                Nutrient(
                    unitName = unitName,
                    energy = energy,
                    protein = protein,
                    carbohydrate = carbohydrate,
                    fat = fat,
                    sodium = sodium,
                    cholesterol = cholesterol,
                    sugar = sugar,
                    fiber = fiber,
                    servingSize = servingSize,
                    servingGrams = servingGrams,
                    quantity = quantity,
                    nutrientTypeist = nutrientTypeist
                )
            } catch (e: Exception) {
                // Any exception while reading is printed and turned into a null result, so callers
                // must handle null.
                e.printStackTrace()
                null // Return null on error
            }
        }

        // Returns an empty list when the string is not a valid JSON array. Entries that are not
        // objects, or for which the parser returns null, are skipped.
        fun parseNutrients(mode: Int, string: String): ArrayList<FoodItem> {
            val estimateValues = try {
                JSONArray(string)
            } catch (e: Exception) {
                JSONArray() // Return an empty array on error
            }

            val nutrientList = arrayListOf<FoodItem>()

            try {
                for (j in 0 until estimateValues.length()) {
                    val item = estimateValues.optJSONObject(j) ?: continue
                    FoodItem.Parser.parse(item, mode)
                        ?.let {
                            nutrientList.add(
                                    it
                            )

                        }
                }
            } catch (e: Exception) {
                // An exception inside the loop stops it, but the items added before it are still
                // returned.
                e.printStackTrace() // Ignore errors in the inner loop
            }

            return nutrientList
        }
    }

}
