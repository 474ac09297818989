package manager

import android.content.Context
import util.PrefsManager

/**
 * Whether the food-log feature of the search page is on. Gap of the first commit, written from its
 * caller (JalriBexSearchActivity: on return from the page of request 21001 the last added log is
 * not synced to the meal page when it is).
 */
object FeatureManager {
    private const val KEY_ENABLED = "feature_food_log_enabled"

    @JvmStatic
    fun isEnabled(context: Context): Boolean =
        PrefsManager.getInstance(context).getBoolean(KEY_ENABLED, false)
}
