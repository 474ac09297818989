/*
 * Saves the entry's children, then refreshes the activity's nutrients with the returned foods and
 * its current result mode.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import app.model.DiaryEntry

suspend fun loadAndShowFoodList(diaryEntry: DiaryEntry, galneVelDetailsActivity: GalneVelDetailsActivity) {
    val foods = diaryEntry.saveEntryChildren(galneVelDetailsActivity)
    galneVelDetailsActivity.refreshNutrients(galneVelDetailsActivity.isResultMode, foods)
}
