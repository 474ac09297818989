package data

import android.content.Context
import android.content.SharedPreferences

/** The user's current weight, in kilograms, kept in the "weight_data" preferences. */
class WeightDataManager private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("weight_data", Context.MODE_PRIVATE)

    /** The latest weight the user gave, or null before any. */
    fun getCurrentWeight(): Float? =
        if (prefs.contains(KEY_CURRENT_WEIGHT)) prefs.getFloat(KEY_CURRENT_WEIGHT, 0f) else null

    fun setCurrentWeight(weightKg: Float) {
        prefs.edit().putFloat(KEY_CURRENT_WEIGHT, weightKg).apply()
    }

    companion object {
        private const val KEY_CURRENT_WEIGHT = "current_weight_kg"

        @Volatile
        private var instance: WeightDataManager? = null

        fun getInstance(context: Context): WeightDataManager =
            instance ?: synchronized(this) {
                instance ?: WeightDataManager(context).also { instance = it }
            }
    }
}
