/*
 * Replaces the food adapter's items with the given nutrition triples and redraws the list. Next it
 * sets the two allergy groups' visibility from the result mode and the current entry's status,
 * showing the food views unless the diary entry's status is 2. Finally it refreshes the nutrients.
 * The allergy groups are left untouched when currentEntry is null.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import app.galnevel.NutritionTriple
import app.model.DiaryEntry
import app.model.FoodAiModel
import app.repository.AppPreferences2
import app.repository.UserProfileStore
import app.ui2.hide
import app.ui2.show

fun showFoodList(
    galneVelDetailsActivity: GalneVelDetailsActivity,
    list: List<NutritionTriple>,
    diaryEntry: DiaryEntry,
    foods: ArrayList<FoodAiModel>
) {
    val adapter = galneVelDetailsActivity.foodAdapter
    adapter.items.clear()
    adapter.items.addAll(list)
    adapter.notifyDataSetChanged()
    val currentEntry = galneVelDetailsActivity.currentEntry
    if (currentEntry != null) {
        // Outside result mode both allergy groups are hidden, whatever the status.
        if (!galneVelDetailsActivity.isResultMode) {
            hide(galneVelDetailsActivity.group_allergy)
            hide(galneVelDetailsActivity.group_allergy_bottom)
        } else {
            when (currentEntry.status) {
                0 -> {
                    // Reads the items just replaced, so this is true only when list was empty.
                    val isEmpty = galneVelDetailsActivity.foodAdapter.items.isEmpty()
                    val allergyChecked = AppPreferences2.getInstance(galneVelDetailsActivity).allergyChecked ||
                        UserProfileStore.getInstance(galneVelDetailsActivity).hasAllergies()
                    // For example, an empty list with allergies on the profile shows only the
                    // bottom group, while a non-empty list shows only the top group.
                    if (isEmpty && allergyChecked) {
                        hide(galneVelDetailsActivity.group_allergy)
                        show(galneVelDetailsActivity.group_allergy_bottom)
                    } else {
                        show(galneVelDetailsActivity.group_allergy)
                        hide(galneVelDetailsActivity.group_allergy_bottom)
                    }
                }
                1 -> {
                    show(galneVelDetailsActivity.group_allergy)
                    hide(galneVelDetailsActivity.group_allergy_bottom)
                }
                else -> {
                    hide(galneVelDetailsActivity.group_allergy)
                    hide(galneVelDetailsActivity.group_allergy_bottom)
                }
            }
        }
    }
    // This check uses the diaryEntry argument rather than currentEntry, and with status 2 the food
    // views are left as they were.
    if (diaryEntry.status != 2) {
        show(galneVelDetailsActivity.gp_foods)
        galneVelDetailsActivity.updateFoodViews(foods)
    }
    galneVelDetailsActivity.refreshNutrients(galneVelDetailsActivity.isResultMode, foods)
}
