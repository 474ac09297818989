/*
 * Copies the entry's loaded foods and moves the edited model's syncStatus and editTime onto the
 * copy with the same foodId. It then starts updateFoodList on the activity's lifecycle scope and
 * stores the copies as the entry's food list.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import androidx.lifecycle.lifecycleScope
import app.galnevel.updateFoodList
import app.model.DiaryEntry
import app.model.FoodAiModel
import kotlinx.coroutines.launch

suspend fun applyCalAndNutrientUpdate(diaryEntry: DiaryEntry, galneVelDetailsActivity: GalneVelDetailsActivity, isUpdate: Boolean, foodAiModel: FoodAiModel) {
    val foods = diaryEntry.loadFoodList(galneVelDetailsActivity)
    val arrayList = foods.map { it.copy() }
    // Only the first copy with the same id takes over the edited values.
    val foodAiModel3 = arrayList.firstOrNull { it.foodId == foodAiModel.foodId }
    if (foodAiModel3 != null) {
        foodAiModel3.syncStatus = foodAiModel.syncStatus
        foodAiModel3.editTime = foodAiModel.editTime
    }
    // The update runs in its own coroutine, so this function does not wait for it.
    galneVelDetailsActivity.lifecycleScope.launch {
        // isUpdate is passed both negated and as it is, so exactly one of the last two flags is
        // true.
        updateFoodList(arrayList, galneVelDetailsActivity, false, !isUpdate, isUpdate)
    }
    diaryEntry.foodList = arrayList
}
