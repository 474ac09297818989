/*
 * Saves the ingredient being edited in CaloriesEditIngredientActivity and then closes that screen.
 * invoke first works out two flags on the IO dispatcher: dataChanged, from
 * DataChangedContinuation, and ingredientEdited, by comparing the in-memory foodModel with the
 * copy loaded from AppDatabase2. ingredientEdited only drives an analytics event and a result
 * extra. dataChanged decides whether editTime is stamped and whether a result is set. Once past
 * the null check the model is always saved, and finish runs last on the main dispatcher.
 */
package app.galnevel

import android.app.Activity
import android.content.Intent
import app.analytics.CoreEventAnalyticsHelper
import app.model.Money
import app.repository.AppDatabase2
import app.ui2.roundDouble
import codec.StringDecoder
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CaloriesSaveDataTask(private val ownerActivity: CaloriesEditIngredientActivity) {

    suspend operator fun invoke() {
        // Without a model nothing is saved and the activity stays open.
        val foodAIModel = ownerActivity.foodModel ?: return
        val forceSetResult = false

        val dataChanged = withContext(Dispatchers.IO) { (DataChangedContinuation(ownerActivity, null) as suspend CoroutineScope.() -> Any?)(this) as Boolean }
        val ingredientEdited = withContext(Dispatchers.IO) {
            //只要和数据库不一样，就代表有修改，那就需要保存更新
            val foodAIModel0 = AppDatabase2.getInstance(ownerActivity)
                .loadFoodAiModel(Money.MoneyFactory.parse(ownerActivity.foodId.value!!))
            // If either model is missing, the final return counts the ingredient as edited.
            if (ownerActivity.foodModel != null && foodAIModel0 != null) {
                //比较值
                if (ownerActivity.foodModel!!.foodName != foodAIModel0.foodName) {
                    return@withContext true
                }
                //查询 对应单位中的数值
                var basevalue = 1.0
                //查询默认百分百中的数值
                val unit100 = foodAIModel0.findUnit(foodAIModel0.foodUnit)
                unit100?.let {
                    if (it.quantity != 0.0) {
                        // This is the stored amount per 100 of the stored unit: a totalAmount of
                        // 200 with a unit quantity of 100 gives 200. A zero quantity keeps it at
                        // 1.0.
                        basevalue = foodAIModel0.totalAmount / it.quantity * 100
                    }
                }

                //查询 ccal/100 对应的单位数值
                val unit0 =
                    ownerActivity.foodModel!!.foodUnitList.firstOrNull { it.unitName == ownerActivity.foodModel!!.foodUnit }
                // The value is rescaled to the current unit: a quantity of 50 gives 100, which is
                // compared with totalAmount after roundDouble(1, …). A current unit not found in
                // the list counts as not edited.
                return@withContext unit0 != null && roundDouble(
                    1,
                    basevalue * unit0.quantity / 100
                ) != ownerActivity.foodModel!!.totalAmount
            }
            return@withContext true
        }
        if (ingredientEdited) {
            CoreEventAnalyticsHelper.getInstance(ownerActivity).logScanEdit(
                ownerActivity, StringDecoder.decode("", ""), ownerActivity.eventLabel.value!!
            )
        }
        if (dataChanged) {
            foodAIModel.editTime =
                Money.MoneyFactory.createDefault(System.currentTimeMillis())
        }
        CaloriesEditIngredientActivity.saveFoodModel(ownerActivity, foodAIModel)
        if (dataChanged || forceSetResult) {
            val data = Intent()
            data.putExtra(StringDecoder.decode("", ""), CaloriesEditIngredientActivity.resultExtra(ownerActivity))
            data.putExtra(StringDecoder.decode("", ""), ingredientEdited)

            ownerActivity.setResult(Activity.RESULT_OK, data)
        }

        withContext(Dispatchers.Main) { ownerActivity.finish() }
    }
}
