package app.data

import android.content.Context
import android.content.SharedPreferences
import app.model.WeightUnit

/** User settings kept in the "user_profile" preferences: the weight unit and the weight-data mark. */
class FeatureFlags private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getWeightUnit(context: Context): WeightUnit =
        WeightUnit.values()[prefs.getInt(KEY_WEIGHT_UNIT, WeightUnit.KG.ordinal)]

    fun setWeightUnit(context: Context, unit: WeightUnit) {
        prefs.edit().putInt(KEY_WEIGHT_UNIT, unit.ordinal).apply()
    }

    /** Notes that the weight records changed, so that summaries built from them are made again. */
    fun markWeightDataChanged() {
        prefs.edit().putLong(KEY_WEIGHT_CHANGED_AT, System.currentTimeMillis()).apply()
    }

    companion object {
        const val PREFS_NAME = "user_profile"
        const val KEY_WEIGHT_UNIT = "weight_unit"
        private const val KEY_WEIGHT_CHANGED_AT = "weight_data_changed_at"

        @Volatile
        private var instance: FeatureFlags? = null

        @JvmStatic
        fun getInstance(context: Context): FeatureFlags =
            instance ?: synchronized(this) {
                instance ?: FeatureFlags(context).also { instance = it }
            }
    }
}
