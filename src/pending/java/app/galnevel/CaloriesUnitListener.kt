/*
 * Applies a unit chosen in the picker to the ingredient screen. It records and shows the unit,
 * flashes its label, converts any ingredients to it, then recomputes totals and state.
 */
package app.galnevel

import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesAddIngredientActivity
import app.dialog.NumberPickerDialog

class CaloriesUnitListener internal constructor(
    private val activity: CaloriesAddIngredientActivity
) : NumberPickerDialog.OnUnitSelectedListener {
    override fun onValueSelected(unit: String) {
        // Choosing the unit that is already selected changes nothing.
        if (unit == activity.selectedUnit) return
        activity.selectedUnit = unit
        activity.tv_unit_value.text = unit
        activity.tv_unit_value.setTextColor(activity.unitColor)
        CaloriesAddIngredientActivity.flashView(activity.tv_unit_value)

        if (activity.hasIngredients && activity.ingredients.isNotEmpty()) {
            activity.convertIngredients(unit)
        }
        activity.updateTotals()
        activity.updateState(3)
    }
}
