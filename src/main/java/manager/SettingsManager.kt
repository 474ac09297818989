package manager

import android.content.Context
import util.PrefsManager

/**
 * The user's switches of the food log. Gap of the first commit, written from its callers
 * (JalriBexSearchActivity: getInstance(ctx) loads them, isFeatureOn(ctx) reads the food-log switch).
 */
class SettingsManager private constructor(context: Context) {

    /** Whether the food-log feature is switched on. */
    val featureOn: Boolean = PrefsManager.getInstance(context).getBoolean(KEY_FEATURE_ON, true)

    companion object {
        private const val KEY_FEATURE_ON = "settings_food_log_on"

        @Volatile
        private var instance: SettingsManager? = null

        @JvmStatic
        fun getInstance(context: Context): SettingsManager =
            instance ?: synchronized(this) {
                instance ?: SettingsManager(context).also { instance = it }
            }

        @JvmStatic
        fun isFeatureOn(context: Context): Boolean = getInstance(context).featureOn
    }
}
