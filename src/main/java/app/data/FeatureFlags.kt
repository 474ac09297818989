package app.data

import android.content.Context
import android.content.SharedPreferences
import app.model.WeightUnit
import data.AppSettings

/** User settings read by the weight screens: the weight unit (kept in [AppSettings]) and the weight-data mark. */
class FeatureFlags private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getWeightUnit(context: Context): WeightUnit = AppSettings.getInstance(context).getUnit(context)

    fun setWeightUnit(context: Context, unit: WeightUnit) {
        AppSettings.getInstance(context).setUnit(context, unit)
    }

    /** Notes that the weight records changed, so that summaries built from them are made again. */
    fun markWeightDataChanged() {
        prefs.edit().putLong(KEY_WEIGHT_CHANGED_AT, System.currentTimeMillis()).apply()
    }

    companion object {
        private const val PREFS_NAME = "user_profile"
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
