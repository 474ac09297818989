/*
 * Builds a diary entry for the given day from a preset food: one food record is filled from the
 * preset, the entry gets its text, note and string extras, and the record is attached through
 * applyItems before refresh.
 */
package app.model

import android.content.Context
import app.collections.CollectionUtils
import app.text.Strings
import app.model.Item as PresetFood

suspend fun convertToFoodLog(dayMillis: Long, presetFood: PresetFood, context: Context): DiaryEntry {
    val entry = DiaryEntry.EntryFactory.create(dayMillis)
    val currentTimeMillis = System.currentTimeMillis()
    // The record is stamped with the current time, not with dayMillis.
    val food = FoodAiModel.FoodModelSerializer.createEmpty(currentTimeMillis)
    food.dataVersion = 2
    food.foodName = presetFood.itemKey
    food.foodUnit = presetFood.dataType
    food.amount = presetFood.scale
    food.totalAmount = presetFood.weight
    val units = CollectionUtils.toArrayList(presetFood.entries)
    food.foodUnitList = units

    entry.setText(food.foodName)
    entry.setNote(presetFood.label)
    entry.kind = 3
    entry.setLevel(2)
    val type = presetFood.color
    entry.putExtra(DiaryEntry.KEY_TYPE, type)
    val presetId = presetFood.id
    entry.putExtra(DiaryEntry.KEY_PRESET_ID, presetId)
    val index = presetFood.index
    entry.putExtra(DiaryEntry.KEY_INDEX, index.toString())
    val language = app.food.coroutines.FoodNetworkApi.getLanguageCode(context)
    entry.putExtra(DiaryEntry.KEY_LANGUAGE, language)
    // The flag is "1" when imagePath equals the decoded value, else "0".
    val urlFlag = (if (presetFood.imagePath == Strings.decode("", "")) 1 else 0).toString()
    entry.putExtra(DiaryEntry.KEY_URL_FLAG, urlFlag)
    entry.presetIdHash = PresetFood.ItemFactory.hashId(presetFood.id)
    // This is set before applyItems, so the attached record already carries the entry's timestamp
    // as its id.
    food.id = entry.timestamp
    val foods = java.util.ArrayList<FoodAiModel>()
    foods.add(food)
    entry.applyItems(context, foods)
    entry.refresh()
    return entry
}
