/*
 * Runs one callback, chosen by the kind number fixed at construction, against a bound host
 * activity, casting both the host and the incoming value to the types that branch expects. Most
 * branches react to a toggle or a view click with a small screen action and return Unit. The
 * longest branch validates the ingredient form on the calories-add screen, builds a food record
 * from its fields and saves it on the activity's lifecycle scope. An instance keeps no state of
 * its own: everything it reads or writes lives on the host, its companion members or shared
 * stores. A kind that does not match the host's real class fails with a ClassCastException at the
 * first cast.
 */
package app.click.handlers

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker2
import model.GenderType as FastingPlan
import app.model.WeightUnit
import app.model.FoodAiModel
import app.model.DiaryEntry as JsonReader2
import app.model.Money
import app.model.Nutrient
import app.model.copy
import app.model.name
import app.repository.AppRegistry
import data.UserSettings as UserPreferences
import app.repository.WaterHistoryRepository
import base.BaseActivity as ActivityHost
import app.text.Strings as Constants
import app.ui2.PreferenceStore2
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesAddIngredientActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideGenderBActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHeightActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideLoseWeightTimeActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * A function object from a nullable value to a nullable result, so one class can serve as many
 * different listeners as long as kind and target are paired correctly. Kinds 0 through 6 have
 * their own branches, and any other kind falls through to the camera branch at the end.
 */
class FoodActionHandler(
    val target: ActivityHost,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * The value's type depends on the branch: a Boolean for kind 0, a WaterState for kind 3 and a
     * View for the others. In the View branches the cast only checks the type, and the view itself
     * is not used. Every branch returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        val host = target
        when (kind) {
            0 -> {
                // The new switch state is stored in the registry first. An open or close event is
                // logged next, and the same flag is then written to the preference store, so both
                // stores hold the new value before the branch returns.
                val enabled = value as Boolean
                val activity = host as NotificationsActivity
                AppRegistry.get(activity).isHalfwayThroughNotificationOpen = enabled
                if (enabled) {
                    EventTracker2.Notifier.trackOpen(activity, "1-5")
                } else {
                    EventTracker2.Notifier.trackCloseEvent(activity, "1-5")
                }
                PreferenceStore2.getInstance(activity).putBoolean("", enabled)
                return Unit
            }
            1 -> {
                value as View
                // The choice is written to the static selectedPlan before the two activity calls,
                // so both of them see the new plan.
                YGuideGenderBActivity.selectedPlan = FastingPlan.OTHER
                (host as YGuideGenderBActivity).refreshOptions()
                (host as YGuideGenderBActivity).onOptionSelected(false)
                return Unit
            }
            2 -> {
                value as View
                val activity = host as YGuideHeightActivity
                // The branch does nothing when imperial is already the current unit, so repeated
                // taps do not run switchUnit again.
                return if (activity.currentUnit == WeightUnit.IMPERIAL) {
                    Unit
                } else {
                    activity.switchUnit(WeightUnit.IMPERIAL, true)
                    Unit
                }
            }
            3 -> {
                val state = value as WaterHistoryRepository.WaterState
                val activity = host as WaterSettingActivity
                // Both label updates sit inside the try, so any exception thrown while formatting
                // or setting text is swallowed and the branch still returns Unit with the labels
                // possibly half updated.
                try {
                    val textView5 = activity.unitTextView
                    WaterHistoryRepository.getInstance(activity)
                    textView5.setText(WaterHistoryRepository.formatText(activity, ""))
                    val textView6 = activity.valueTextView
                    WaterHistoryRepository.getInstance(activity)
                    // The unit label above is formatted from a fixed argument, while this label
                    // shows the state's value converted to text.
                    textView6.setText(WaterHistoryRepository.formatText(activity, state.value.toString()))
                } catch (e: Exception) {
                    // Ignore
                }
                return Unit
            }
            4 -> {
                value as View
                val context: Context = host as DebugLanguageActivity
                // Opens the lose-weight-time guide screen with a single boolean extra set to
                // false, started from the debug activity's context.
                val intent = Intent(context, YGuideLoseWeightTimeActivity::class.java)
                intent.putExtra(Constants.decode("", ""), false)
                context.startActivity(intent)
                return Unit
            }
            5 -> {
                value as View
                (host as GalneVelDetailsActivity).toggleView.performClick()
                return Unit
            }
            6 -> {
                value as View
                val activity = host as CaloriesAddIngredientActivity
                // In page mode 2, when the action button currently shows the retry label, a tap
                // retries recognition instead of submitting the form. The button's text serves as
                // the state check, so it must be set from the same string resource that is
                // compared here.
                if (activity.pageMode == 2 && (activity.actionTextView.text as CharSequence?) == activity.getString(R.string.food_ana_retry)) {
                    EventTracker2.Notifier.logEvent(activity, Constants.decode("", ""))
                    activity.retryRecognize()
                } else {
                    // A null text becomes an empty query, and surrounding whitespace is trimmed,
                    // so "  Rice " becomes "Rice".
                    val query = activity.et_name.text?.toString()?.trim() ?: ""
                    val hasQuery = query.length > 0

                    // Only page modes 0 and 1 log an event before validation, and other modes go
                    // on without logging.
                    val currentTab = activity.pageMode
                    if (currentTab == 0) {
                        EventTracker2.Notifier.logEvent(activity, Constants.decode("", ""))
                    } else if (currentTab == 1) {
                        EventTracker2.Notifier.logEvent(activity, Constants.decode("", ""))
                    }

                    // Validation runs in a fixed order and stops at the first failure, each
                    // failure showing a toast and saving nothing. The checks are: empty name, name
                    // equal to foodName, name already in existingNames, amount outside its range,
                    // calories above 10000, then the carbs, protein and fat limits of 1000, 500
                    // and 300.
                    if (!hasQuery) {
                        Toast.makeText(activity, activity.getString(R.string.cdr_search_1), Toast.LENGTH_SHORT).show()
                    } else if (TextUtils.equals(activity.foodName, query)) {
                        Toast.makeText(activity, activity.getString(R.string.food_ana_recognize), Toast.LENGTH_SHORT).show()
                    } else {
                        // Names are compared case-insensitively, so "rice" counts as a duplicate
                        // of "Rice". Every element is cast to String, so a non-String entry
                        // throws.
                        val existingIngredients = activity.existingNames as Iterable<*>
                        val isDuplicate = existingIngredients.any { name ->
                            (name as String).equals(query, ignoreCase = true)
                        }
                        if (isDuplicate) {
                            Toast.makeText(activity, activity.getString(R.string.food_ana_exist), Toast.LENGTH_SHORT).show()
                        } else {
                            // The range check applies only when a positive amount was entered. A
                            // zero or negative amount skips it and may get a default further down.
                            // For example, with a range of 1 to 1000 and an amount of 1500, the
                            // tip shows both bounds with the unit, sets amountOutOfRange and
                            // returns without saving.
                            if (activity.amount > 0.0) {
                                val limits = activity.getAmountRange(true)
                                val currentAmount = activity.amount
                                val lowerBound = limits.min
                                val upperBound = limits.max
                                if (currentAmount < lowerBound || currentAmount > upperBound) {
                                    // When no unit is selected, a fixed fallback label is appended
                                    // to both bounds instead.
                                    val unit = if (activity.selectedUnit.length == 0) Constants.decode("", "") else activity.selectedUnit
                                    Toast.makeText(
                                        activity,
                                        activity.getString(
                                            R.string.food_ana_amount_tip,
                                            "${CaloriesAddIngredientActivity.formatNumber(lowerBound)} $unit",
                                            "${CaloriesAddIngredientActivity.formatNumber(upperBound)} $unit"
                                        ),
                                        Toast.LENGTH_LONG
                                    ).show()
                                    activity.amountOutOfRange = true
                                    return Unit
                                }
                            }

                            // The calories field is parsed as a double, and any value above 10000
                            // stops the save with a long toast.
                            if (CaloriesAddIngredientActivity.parseNumber(activity.et_calories) > 10000.0) {
                                Toast.makeText(activity, activity.getString(R.string.nutrition_max_tips, Constants.decode("", "")), Toast.LENGTH_LONG).show()
                            } else {
                                if (!CaloriesAddIngredientActivity.isWithinMax(activity.et_carbs, 1000.0)) {
                                    Toast.makeText(
                                        activity,
                                        activity.getString(2131820871, Constants.decode("", ""), Constants.decode("", "")),
                                        Toast.LENGTH_LONG
                                    ).show()
                                } else {
                                    if (!CaloriesAddIngredientActivity.isWithinMax(activity.et_protein, 500.0)) {
                                        Toast.makeText(
                                            activity,
                                            activity.getString(2131822564, Constants.decode("", ""), Constants.decode("", "")),
                                            Toast.LENGTH_LONG
                                        ).show()
                                    } else {
                                        if (!CaloriesAddIngredientActivity.isWithinMax(activity.et_fat, 300.0)) {
                                            Toast.makeText(
                                                activity,
                                                activity.getString(2131821456, Constants.decode("", ""), Constants.decode("", "")),
                                                Toast.LENGTH_LONG
                                            ).show()
                                        } else {
                                            // Record building starts only after every check has
                                            // passed. The creation time comes from the current
                                            // clock.
                                            val now = System.currentTimeMillis()
                                            val dateModel = FoodAiModel.create(now)
                                            // timeInfo is rebuilt with the same units and 0 as its
                                            // second value.
                                            dateModel.timeInfo = Money(dateModel.timeInfo.units, 0)
                                            dateModel.parentId = activity.parentRecordId
                                            dateModel.name = query
                                            // Fixed source and record type values mark this record
                                            // as entered through this form and tied to
                                            // parentRecordId.
                                            dateModel.sourceType = 1
                                            dateModel.recordType = 2

                                            // The four nutrient fields are parsed again here, and
                                            // these values feed both the unit list and the
                                            // record's totals.
                                            val calCal = CaloriesAddIngredientActivity.parseNumber(activity.et_calories)
                                            val carbsCal = CaloriesAddIngredientActivity.parseNumber(activity.et_carbs)
                                            val proteinCal = CaloriesAddIngredientActivity.parseNumber(activity.et_protein)
                                            val fatCal = CaloriesAddIngredientActivity.parseNumber(activity.et_fat)

                                            // The default unit follows the user's weight unit: the
                                            // gram unit for metric and the ounce unit for any
                                            // other setting.
                                            val isMetric = UserPreferences.getInstance(activity).getWeightUnit(activity) == WeightUnit.METRIC
                                            var unitName = if (isMetric) {
                                                activity.gramUnit
                                            } else {
                                                activity.ounceUnit
                                            }

                                            // These four cases apply only when no positive amount
                                            // was entered, and some of them change
                                            // activity.amount. With no unit and no nutrients, the
                                            // unit name becomes empty. With a selected unit but no
                                            // nutrients, nothing changes here. With no unit but
                                            // some nutrient above zero, the amount becomes 100 for
                                            // metric (grams) or 1 for ounces; for example, metric
                                            // with 250 calories gives 100 g. With a selected unit
                                            // and some nutrient, the amount becomes 100 for gram
                                            // or milliliter units and 1 for any other unit.
                                            if (activity.amount <= 0.0 && activity.selectedUnit.length == 0 && calCal <= 0.0 && carbsCal <= 0.0 && proteinCal <= 0.0 && fatCal <= 0.0) {
                                                unitName = ""
                                            } else if (activity.amount <= 0.0 && activity.selectedUnit.length > 0 && calCal <= 0.0 && carbsCal <= 0.0 && proteinCal <= 0.0 && fatCal <= 0.0) {
                                                // unitName remains as selected
                                            } else if (activity.amount <= 0.0 && (activity.selectedUnit.length == 0 && (calCal > 0.0 || carbsCal > 0.0 || proteinCal > 0.0 || fatCal > 0.0))) {
                                                if (isMetric) {
                                                    unitName = activity.gramUnit
                                                    activity.amount = 100.0
                                                } else {
                                                    unitName = activity.ounceUnit
                                                    activity.amount = 1.0
                                                }
                                            } else if (activity.amount <= 0.0 && activity.selectedUnit.length > 0 && (calCal > 0.0 || carbsCal > 0.0 || proteinCal > 0.0 || fatCal > 0.0)) {
                                                if (activity.selectedUnit.equals(activity.gramUnit, ignoreCase = true) || activity.selectedUnit.equals(activity.milliliterUnit, ignoreCase = true)) {
                                                    activity.amount = 100.0
                                                } else {
                                                    activity.amount = 1.0
                                                }
                                            }

                                            // A selected unit always replaces the computed name,
                                            // including the default chosen above.
                                            if (activity.selectedUnit.length != 0) {
                                                unitName = activity.selectedUnit
                                            }
                                            dateModel.updateUnit(unitName)

                                            // The !(x > 0) form turns zero, negative and NaN
                                            // amounts into 0.
                                            var weight = activity.amount
                                            if (!(weight > 0.0)) {
                                                weight = 0.0
                                            }

                                            var customJson: JSONObject? = null
                                            // AI data is used only when the result flag is set and
                                            // the JSON is present. Otherwise the manual path below
                                            // builds the unit list.
                                            if (activity.isAiResult && activity.aiResultJson != null) {
                                                customJson = activity.aiResultJson
                                            }

                                            // Missing keys fall back to defaults: an empty
                                            // description, 0 for numbers, -1 for the category ids
                                            // and an empty array for tags.
                                            if (activity.isAiResult && customJson != null) {
                                                dateModel.updateDescription(customJson.optString(Constants.decode("", ""), ""))
                                                if (!activity.aiUnitList.isEmpty()) {
                                                    // Only the AI unit whose name equals the chosen unit
                                                    // is overwritten with the entered amount and
                                                    // nutrients, and the other units keep their AI
                                                    // values. If no name matches, the list is copied
                                                    // unchanged.
                                                    val scaledNutrients = activity.aiUnitList.map {
                                                        if (it.name == unitName) {
                                                            it.copy(amount = weight, calories = calCal, protein = proteinCal, carbs = carbsCal, fat = fatCal)
                                                        } else it
                                                    }
                                                    dateModel.unitList = ArrayList(scaledNutrients)
                                                } else {
                                                    dateModel.unitList = arrayListOf(Nutrient(unitName, weight, calCal, proteinCal, carbsCal, fatCal, maxAmount = 1000.0))
                                                }
                                                dateModel.servingCount = customJson.optDouble(Constants.decode("", ""), 0.0).toFloat()
                                                dateModel.confidence = customJson.optDouble(Constants.decode("", ""), 0.0)
                                                dateModel.tags = JsonReader2.fromJsonArray(customJson.optJSONArray(Constants.decode("", "")) ?: JSONArray())
                                                dateModel.categoryId = customJson.optInt(Constants.decode("", ""), -1)
                                                dateModel.sourceFlag = customJson.optInt(Constants.decode("", ""), 0)
                                                dateModel.subCategoryId = customJson.optInt(Constants.decode("", ""), -1)
                                                dateModel.fiber = customJson.optDouble(Constants.decode("", ""), 0.0).toFloat()
                                                dateModel.sugar = customJson.optDouble(Constants.decode("", ""), 0.0).toFloat()
                                                dateModel.saturatedFat = customJson.optDouble(Constants.decode("", ""), 0.0).toFloat()
                                                dateModel.sodium = customJson.optDouble(Constants.decode("", ""), 0.0).toFloat()
                                            } else {
                                                // In the manual path, a named unit gets two entries:
                                                // the entered one and a converted partner. Without a
                                                // unit name, the list gets gram and ounce entries
                                                // that carry the same raw weight.
                                                if (unitName.length > 0) {
                                                    // The max amount is 1000 for gram or milliliter
                                                    // units and 35 for any other unit.
                                                    val isStandardUnit = unitName == activity.gramUnit || unitName == activity.milliliterUnit
                                                    dateModel.unitList = arrayListOf(
                                                        Nutrient(unitName, weight, calCal, proteinCal, carbsCal, fatCal, maxAmount = if (isStandardUnit) 1000.0 else 35.0)
                                                    )
                                                    // Second entry converts the amount between grams/ounces or milliliters/fluid ounces
                                                    val secondUnitName: String
                                                    // secondWeightInG holds the amount converted into
                                                    // the partner unit, and secondWeightInMl holds the
                                                    // partner's max amount. For example, 100 g gives 100
                                                    // / 28.349523125 ≈ 3.527 oz with max 35. 2 oz gives
                                                    // about 56.699 g with max 1000. 250 ml gives about
                                                    // 8.454 fl oz with max 35.
                                                    val secondWeightInG: Double
                                                    val secondWeightInMl: Double
                                                    if (unitName == activity.gramUnit) {
                                                        secondUnitName = activity.ounceUnit
                                                        secondWeightInG = weight / 28.349523125
                                                        secondWeightInMl = 35.0
                                                    } else if (unitName == activity.ounceUnit) {
                                                        secondUnitName = activity.gramUnit
                                                        secondWeightInG = 28.349523125 * weight
                                                        secondWeightInMl = 1000.0
                                                    } else if (unitName == activity.milliliterUnit) {
                                                        secondUnitName = activity.fluidOunceUnit
                                                        secondWeightInG = weight / 29.5735295625
                                                        secondWeightInMl = 35.0
                                                    } else if (unitName == activity.fluidOunceUnit) {
                                                        secondUnitName = activity.milliliterUnit
                                                        secondWeightInG = 29.5735295625 * weight
                                                        secondWeightInMl = 1000.0
                                                    } else {
                                                        // Any other unit gets a partner with an empty name,
                                                        // amount 0 and max 0, so this path always adds two
                                                        // entries.
                                                        secondUnitName = ""
                                                        secondWeightInG = 0.0
                                                        secondWeightInMl = 0.0
                                                    }
                                                    dateModel.unitList.add(Nutrient(secondUnitName, secondWeightInG, calCal, proteinCal, carbsCal, fatCal, maxAmount = secondWeightInMl))
                                                } else {
                                                    dateModel.unitList = ArrayList()
                                                    dateModel.unitList.add(Nutrient(activity.gramUnit, weight, calCal, proteinCal, carbsCal, fatCal, maxAmount = 1000.0))
                                                    dateModel.unitList.add(Nutrient(activity.ounceUnit, weight, calCal, proteinCal, carbsCal, fatCal, maxAmount = 35.0))
                                                }
                                            }
                                            // servingCount is set to 1 for every saved record,
                                            // replacing any value read from the AI JSON.
                                            dateModel.amount = weight.toFloat()
                                            dateModel.servingCount = 1.0f
                                            // Calories are truncated to Int, so 249.9 is stored as
                                            // 249. Carbs, protein and fat keep their double values
                                            // and are also stored through putNutrient.
                                            dateModel.calories = calCal.toInt()
                                            dateModel.carbs = carbsCal
                                            dateModel.protein = proteinCal
                                            dateModel.fat = fatCal
                                            dateModel.putNutrient(Constants.decode("", ""), calCal)
                                            dateModel.putNutrient(Constants.decode("", ""), proteinCal)
                                            dateModel.putNutrient(Constants.decode("", ""), carbsCal)
                                            dateModel.putNutrient(Constants.decode("", ""), fatCal)

                                            // The save runs in a coroutine tied to the activity's
                                            // lifecycle, so it is cancelled if the activity is
                                            // destroyed first. The handler returns Unit without
                                            // waiting for it to finish.
                                            val scope = activity.lifecycleScope
                                            scope.launch {
                                                activity.saveIngredient(dateModel)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                // The camera action runs only while the camera reports ready, and a tap before
                // that is ignored.
                value as View
                if ((target as CameraScanFoodActivity3).isCameraReady()) {
                    (target as CameraScanFoodActivity3).handleAction(141, false)
                }
                return Unit
            }
        }
    }
}
