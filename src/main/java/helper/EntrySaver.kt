package helper

import android.content.Context
import app.model.DiaryEntry
import manager.FoodLogManager

/**
 * Logs a food saved on a food details page to the food log: [entry] goes to the meal [mealType] at
 * [recordTime], the time that the page was opened with, under its own id. [original] (the food as it
 * was stored before, none for a new one), [source] and [requestCode] name what the save came from.
 * Gap of the first commit, written from its callers (FinishActivityCoroutine, and SaveFoodDataJob as
 * `x3.FoodSaver`, with the same arguments and request).
 */
object EntrySaver {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    suspend fun save(
        context: Context,
        entry: DiaryEntry,
        original: DiaryEntry?,
        recordTime: Long,
        mealType: Int,
        source: String,
        requestCode: Int
    ) {
        entry.statusCode = mealType
        if (recordTime > 0) entry.startTime = recordTime
        FoodLogManager.getInstance(context).saveFoodLog(context, entry)
    }
}
