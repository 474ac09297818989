package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import priritix.zero.fastingtracker.weightloss.R

/** The page that edits one ingredient of a logged meal (opened with the meal and the ingredient). */
class CaloriesEditIngredientActivity : base.BaseActivity() {

    /** The arrow of the unit picker (turned while the picker is open). */
    val arrowView: Lazy<View> = lazy { findViewById<View>(R.id.view_select_outside) }

    /** The ingredient being edited: its amount in its unit and in grams. */
    class Ingredient(var unitAmount: Double, var gramAmount: Double, private val unitMode: Boolean) {
        /** Whether the amount is entered in the ingredient's unit (else in grams). */
        fun isUnitMode(): Boolean = unitMode
    }

    /** The edited food's id as text (the ingredient extra, read by the first commit's ActivityViewSupplier kind 27). */
    @JvmField
    val moneyText: Lazy<Any?> = lazy(app.ui.callbacks.ActivityViewSupplier(this, 27))

    /** The ingredient the page edits (none until the meal is loaded). */
    var ingredient: Ingredient? = null

    /** The food the page edits (its amount changes as the picker turns). */
    @JvmField
    var currentFood: app.model.FoodAiModel? = null

    /** The same food, under the name the page's save ([app.galnevel.CaloriesSaveDataTask]) reads. */
    var foodModel: app.model.FoodAiModel?
        get() = currentFood
        set(value) {
            currentFood = value
        }

    /** The edited food's id as text, as the save reads it ([moneyText]). */
    val foodId: Lazy<String?> = lazy { moneyText.value as String? }

    /** The meal extra (the first commit's ScreenViewSupplier kind 23), the label that the save's edit report gives. */
    val eventLabel: Lazy<String?> = lazy { app.ui.callbacks.ScreenViewSupplier(this, 23).invoke() as String? }

    /** The food's unit, which the unit picker's answer ([app.galnevel.UnitChangeListener]) compares and converts from. */
    val unitTextView: Lazy<View> = lazy { findViewById<View>(R.id.unit_tv) }

    /** Shows the food's unit once the unit picker changed it. */
    fun refreshAmountViews() {
        (unitTextView.value as android.widget.TextView).text = currentFood?.foodUnit.orEmpty()
    }

    /** Carries the food's amounts into the ingredient being edited. */
    fun refreshViews() {
        val food = currentFood ?: return
        ingredient?.unitAmount = food.totalAmount
        ingredient?.gramAmount = food.baseAmount.toDouble()
    }

    /** Shows the edited food's name as the page title. */
    fun updateSummary() {
        currentFood?.let { title = it.foodName }
    }

    /** The smallest and largest amount the picker offers. */
    fun getInputRange(): Pair<Double, Double> =
        if (ingredient?.isUnitMode() == true) Pair(0.1, 999.0) else Pair(1.0, 9999.0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calories_edit_ingredient)
        // The first commit's save of the edited food, which closes the page.
        findViewById<View>(R.id.tv_save).setOnClickListener { lifecycleScope.launch { app.galnevel.CaloriesSaveDataTask(this@CaloriesEditIngredientActivity)() } }
    }

    companion object {
        const val EXTRA_MEAL = "extra_meal"
        const val EXTRA_INGREDIENT = "extra_ingredient"

        /** Stores the edited [food] among the foods of its record. */
        suspend fun saveFoodModel(activity: CaloriesEditIngredientActivity, food: app.model.FoodAiModel) {
            withContext(Dispatchers.IO) { app.repository.AppDatabase2.getInstance(activity).updateFoods(listOf(food)) }
        }

        /** A confirm dialog's yes: the page's save of the edited food (the page's one action), which closes it. */
        fun onDialogConfirmed(activity: CaloriesEditIngredientActivity) {
            activity.lifecycleScope.launch { app.galnevel.CaloriesSaveDataTask(activity)() }
        }

        /** The edited food, handed back to the caller when it changed. */
        fun resultExtra(activity: CaloriesEditIngredientActivity): app.model.FoodAiModel? = activity.currentFood

        /** The companion, under the static name a first-commit Java lookup reads. */
        @JvmField
        val companion: Companion = this
    }
}
