package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import app.model.FoodAiModel
import app.model.Nutrient
import app.repository.AppDatabase2
import base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import priritix.zero.fastingtracker.weightloss.R

/**
 * Adds an ingredient to a logged meal: its name, amount and unit and its four nutrient values; the
 * add button is app/click/handlers/FoodActionHandler kind 6, which checks them and hands the new
 * ingredient to [saveIngredient]. No first-commit code hands that handler to a control of this page.
 */
class CaloriesAddIngredientActivity : BaseActivity() {

    val et_name: EditText by lazy { findViewById(R.id.et_name) }
    val et_calories: EditText by lazy { findViewById(R.id.et_calories) }
    val et_carbs: EditText by lazy { findViewById(R.id.et_carbs) }
    val et_protein: EditText by lazy { findViewById(R.id.et_protein) }
    val et_fat: EditText by lazy { findViewById(R.id.et_fat) }

    /** The add button's text ([R.string.food_ana_retry] after a failed recognition). */
    val actionTextView: TextView by lazy { findViewById(R.id.tv_add_ingredient_action) }

    /** How the ingredient is entered: 0 typed, 1 picked from a search, 2 recognised from its name. */
    var pageMode = 0

    /** The food the ingredient is added to ([foodName]) and the record it belongs to. */
    var foodName = ""
    var parentRecordId = 0L

    /** The names of the meal's ingredients so far (a name may be added once). */
    var existingNames: List<String> = emptyList()

    /** The amount typed (0: none) and the unit picked ("": none). */
    var amount = 0.0
    var selectedUnit = ""

    /** Set when the amount typed was outside [getAmountRange]. */
    var amountOutOfRange = false

    /** The recognised ingredient, when [pageMode] 2 recognised one: its answer and its units. */
    var isAiResult = false
    var aiResultJson: JSONObject? = null
    var aiUnitList: List<Nutrient> = emptyList()

    /** The unit names that the ingredient's amounts are given in. */
    val gramUnit = "g"
    val ounceUnit = "oz"
    val milliliterUnit = "ml"
    val fluidOunceUnit = "fl oz"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calories_add_ingredient)
    }

    /** Runs [action] while the page is still shown. */
    fun runWithCheck(action: () -> Unit) {
        if (!isFinishing && !isDestroyed) {
            action()
        }
    }

    /** Shows the meal's ingredients again (after one was added or changed). */
    fun refreshIngredients() {
        window.decorView.invalidate()
    }

    /** The amounts allowed in the unit picked: up to 1000 g or ml, up to 35 of any other unit. */
    fun getAmountRange(typed: Boolean): AmountRange {
        val unit = if (selectedUnit.isEmpty()) gramUnit else selectedUnit
        val max = if (unit == gramUnit || unit == milliliterUnit) 1000.0 else 35.0
        return AmountRange(if (typed) 0.1 else 0.0, max)
    }

    /** Asks for the typed name's recognition again: the page goes back to typing, and the add button to adding. */
    fun retryRecognize() {
        pageMode = 0
        actionTextView.setText(R.string.add)
    }

    /** Stores [ingredient] among the foods of its record, then closes the page with it. */
    suspend fun saveIngredient(ingredient: FoodAiModel) {
        withContext(Dispatchers.IO) { AppDatabase2.getInstance(this@CaloriesAddIngredientActivity).updateFoods(listOf(ingredient)) }
        setResult(RESULT_OK, Intent().putExtra(EXTRA_INGREDIENT, ingredient))
        finish()
    }

    /** The lowest and highest amount allowed. */
    class AmountRange(val min: Double, val max: Double)

    companion object {
        const val EXTRA_INGREDIENT = "add_ingredient_result"

        /** [value] with no trailing ".0". */
        @JvmStatic
        fun formatNumber(value: Double): String =
            if (value == Math.floor(value)) value.toLong().toString() else value.toString()

        /** The number typed into [field] (0 when it holds none). */
        @JvmStatic
        fun parseNumber(field: EditText): Double = field.text?.toString()?.trim()?.toDoubleOrNull() ?: 0.0

        /** Whether the number typed into [field] is at most [max]. */
        @JvmStatic
        fun isWithinMax(field: EditText, max: Double): Boolean = parseNumber(field) <= max
    }
}
