/*
 * Wraps the private SharedPreferences file "preset_food_db". The file is opened once, with the
 * application context, through Factory's double-checked singleton, and the companion's factory
 * refers to that same object.
 */
package app.repository

import android.content.Context
import android.content.SharedPreferences

/** The preset food databases' settings: the downloaded and the removed versions by language. */
class FoodDbPrefs private constructor(val prefs: SharedPreferences) {

    object Factory {
        @Volatile
        private var instance: FoodDbPrefs? = null

        fun getInstance(context: Context): FoodDbPrefs =
            instance ?: synchronized(this) {
                // Re-checked inside the lock so that two threads cannot both create the instance.
                instance ?: FoodDbPrefs(
                    context.applicationContext.getSharedPreferences("preset_food_db", Context.MODE_PRIVATE)
                ).also { instance = it }
            }
    }

    companion object {
        val factory = Factory
    }
}
