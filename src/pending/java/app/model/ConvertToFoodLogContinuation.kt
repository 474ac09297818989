package app.model

import android.content.Context
import app.collections.CollectionUtils
import app.strings.Strings

suspend fun convertToFoodLog(dayMillis: Long, presetFood: PresetFood, context: Context): DiaryEntry {
    val entry = DiaryEntry.EntryFactory.createEntry(dayMillis)
    val currentTimeMillis = System.currentTimeMillis()
    val food = FoodAiModel.FoodModelSerializer.createEmpty(currentTimeMillis)
    food.dataVersion = 2
    food.setFoodName(presetFood.key)
    food.setFoodUnit(presetFood.type)
    food.amount = presetFood.scale
    food.totalAmount = presetFood.weight
    val units = CollectionUtils.toArrayList(presetFood.entries)
    food.foodUnitList = units

    entry.setText(food.getFoodName())
    entry.setNote(presetFood.label)
    entry.kind = 3
    entry.setLevel(2)
    val type = presetFood.color
    entry.putExtra(DiaryEntry.KEY_TYPE, type)
    val presetId = presetFood.id
    entry.putExtra(DiaryEntry.KEY_PRESET_ID, presetId)
    val index = presetFood.index
    entry.putExtra(DiaryEntry.KEY_INDEX, index.toString())
    val language = app.food.coroutines.ImageHelper.getLanguageCode(context)
    entry.putExtra(DiaryEntry.KEY_LANGUAGE, language)
    val urlFlag = (if (presetFood.url == Strings.decode("", "")) 1 else 0).toString()
    entry.putExtra(DiaryEntry.KEY_URL_FLAG, urlFlag)
    entry.presetIdHash = PresetFood.ItemFactory.hashId(presetFood.id)
    food.id = entry.timestamp
    val foods = java.util.ArrayList<FoodAiModel>()
    foods.add(food)
    entry.applyItems(context, foods)
    entry.refresh()
    return entry
}
