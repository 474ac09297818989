/*
 * Stores the meal plan's start date in PreferenceStore2 under "mp_sd" as decimal text, through one
 * instance per process that is created on first request.
 */
package app.repository

import android.content.Context
import app.ui2.PreferenceStore2

/** The meal plan's start date (ms, kept as text under "mp_sd"; -1: none). */
class MealPlanManager private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    fun setStartDate(startDate: Long) {
        // The Long is written as its text, so -1 becomes "-1" and any reader must parse it back.
        PreferenceStore2.getInstance(appContext).putString("mp_sd", startDate.toString())
    }

    companion object {
        @Volatile
        private var instance: MealPlanManager? = null

        @JvmStatic
        fun getInstance(context: Context): MealPlanManager =
            instance ?: synchronized(this) { instance ?: MealPlanManager(context).also { instance = it } }
    }
}
