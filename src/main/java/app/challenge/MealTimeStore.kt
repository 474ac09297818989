/*
 * Persists one breakfast, lunch and dinner time per meal-time mode as a three-element JSON array
 * string in PreferenceStore2. WEEKDAY uses one key and every other mode uses the second. Loading
 * fills a fresh MealDurations from that array, or from the default times when nothing is stored.
 * Saving writes the array back in the same index order, so load and save must stay in step.
 */
package app.challenge

import android.content.Context
import config.Constants
import app.model.MealDurations
import app.meal.MealTimeMode
import app.ui2.DateHelpers
import app.ui2.PreferenceStore2
import org.json.JSONArray

object MealTimeStore {

    object Access {
        fun loadMealTimes(context: Context, mealTimeMode: MealTimeMode): MealDurations {
            val mealTimeModel = MealDurations(mealTimeMode)
            val json = if (mealTimeMode == MealTimeMode.WEEKDAY) {
                val psKeys = Constants.keys
                PreferenceStore2.get(context).getString("ps_uwdmt", "")
            } else {
                val psKeys = Constants.keys
                PreferenceStore2.get(context).getString("ps_uwemt", "")
            }
            // An empty string is the getString fallback for an absent key, so it means nothing was
            // saved yet and the three defaults are used.
            if (json.isEmpty()) {
                mealTimeModel.breakfastMillis = defaultMorning
                mealTimeModel.lunchMillis = defaultNoon
                mealTimeModel.dinnerMillis = defaultEvening
            } else {
                // If parsing or a getLong fails, the stack trace is printed and the model is still
                // returned, keeping any fields set before the failure.
                try {
                    val jsonArray = JSONArray(json)
                    mealTimeModel.breakfastMillis = jsonArray.getLong(0)
                    mealTimeModel.lunchMillis = jsonArray.getLong(1)
                    mealTimeModel.dinnerMillis = jsonArray.getLong(2)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return mealTimeModel
        }

        fun saveMealTimes(context: Context, mealTimeModel: MealDurations) {
            try {
                val mealTimeJSONArray = JSONArray()
                mealTimeJSONArray.put(mealTimeModel.breakfastMillis)
                mealTimeJSONArray.put(mealTimeModel.lunchMillis)
                mealTimeJSONArray.put(mealTimeModel.dinnerMillis)
                // The key comes from the model's zone, not from a mode argument. A model saved
                // here is read back by loadMealTimes only under the mode that matches that zone.
                if (mealTimeModel.zone == MealTimeMode.WEEKDAY) {
                    val psKeys = Constants.keys
                    PreferenceStore2.get(context).putString("ps_uwdmt", mealTimeJSONArray.toString())
                } else {
                    val psKeys = Constants.keys
                    PreferenceStore2.get(context).putString("ps_uwemt", mealTimeJSONArray.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Saves these meal times under the days they belong to. */
    @JvmStatic
    fun save(context: Context, mealTimeModel: MealDurations) = Access.saveMealTimes(context, mealTimeModel)

    val schemaVersion = 0

    /**
     * Computed once, when the object is first initialised, and reused by every load that finds no
     * stored array.
     */
    val defaultMorning: Long = DateHelpers.toMillisOffset(7, 0, 1)
    val defaultNoon: Long = DateHelpers.toMillisOffset(12, 0, 1)
    val defaultEvening: Long = DateHelpers.toMillisOffset(19, 0, 1)
}
