/*
 * Handles a unit picked in NumberPickerDialog for the ingredient edit screen and converts the
 * model's amount into that unit. There are two paths. One rescales the amount by the unit
 * quantities in foodUnitList. The other, for an AI-recognized model where either unit quantity is
 * zero or below, converts by fixed factors between paired units. Both paths end by refreshing the
 * activity's amount views and its other views.
 */
package app.galnevel

import android.widget.TextView
import app.dialog.NumberPickerDialog
import app.ui2.roundDouble
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity

class UnitChangeListener(private val activity: CaloriesEditIngredientActivity) : NumberPickerDialog.OnUnitSelectedListener {
    override fun onValueSelected(unit: String) {
        val unitView = activity.unitTextView.value as TextView
        // Picking the unit already shown changes nothing.
        if (unitView.text == unit) {
            return
        }
        // Models that are not AI-recognized start from baseAmount; AI-recognized ones start from
        // totalAmount.
        var amount = if (activity.foodModel == null || !activity.foodModel!!.isAiRecognized()) {
            activity.foodModel?.baseAmount?.toDouble() ?: 0.0
        } else {
            activity.foodModel?.totalAmount ?: 0.0
        }
        //查询默认百分百中的数值
        val currentUnitQuantity = activity.foodModel?.let { it.findUnit(it.foodUnit) }?.quantity ?: 0.0
        val targetUnitQuantity = activity.foodModel?.foodUnitList?.firstOrNull { it.unitName == unit }?.quantity ?: 0.0

        // The proportional path is taken when the model is null, is not AI-recognized, or has both
        // quantities positive.
        if (activity.foodModel == null || !activity.foodModel!!.isAiRecognized() || !(currentUnitQuantity <= 0.0 || targetUnitQuantity <= 0.0)) {
            // 按单位的数值比例换算数量
            activity.foodModel?.let { model ->
                val unit100 = model.findUnit(model.foodUnit)
                var basevalue = 1.0
                unit100?.let {
                    if (it.quantity != 0.0) {
                        // For example, an amount of 150 with a current unit quantity of 50 gives a
                        // basevalue of 300; a target quantity of 20 then sets totalAmount to 60. A
                        // target unit missing from the list leaves the model unchanged.
                        basevalue = amount / it.quantity * 100
                    }
                }
                //查询 ccal/100 对应的单位数值
                val unit0 = model.foodUnitList.firstOrNull { it.unitName == unit }
                unit0?.let {
                    model.foodUnit = unit
                    model.totalAmount = basevalue * it.quantity / 100
                }
            }
        } else {
            //如果有一个为0，需要进行单位换算。
            activity.foodModel?.foodUnit = unit
            if (amount > 0.0) {
                val targetval = if (unitView.text.toString() == activity.getString(R.string.global_word_unit_gram) && unit == activity.getString(R.string.global_word_unit_oz)) {
                    amount / 28.349523125
                } else if (unitView.text.toString() == activity.getString(R.string.global_word_unit_oz) && unit == activity.getString(R.string.global_word_unit_gram)) {
                    amount * 28.349523125
                } else if (unitView.text.toString() == activity.getString(R.string.global_name_millumeter) && unit == activity.getString(R.string.global_name_fluid_ounces)) {
                    amount / 29.5735295625
                } else if (unitView.text.toString() == activity.getString(R.string.global_name_fluid_ounces) && unit == activity.getString(R.string.global_name_millumeter)) {
                    amount * 29.5735295625
                } else {
                    amount
                }
                // For example, 100 in the first branch gives 100 / 28.349523125 ≈ 3.527, which is
                // rounded with roundDouble(1, …). Results below 0.1 use 2 instead.
                amount = if (targetval < 0.1) roundDouble(2, targetval) else roundDouble(1, targetval)

                activity.foodModel?.totalAmount = amount
            }
        }
        activity.refreshAmountViews()
        activity.refreshViews()
    }
}
