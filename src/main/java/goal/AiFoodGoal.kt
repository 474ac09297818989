package goal

import android.content.Context
import app.ui2.PreferenceStore

/**
 * The food goal in force on a day: daily calories and the protein, carbs and fat shares in percent,
 * as the user's goal settings store them.
 */
class AiFoodGoal(val date: Long) {

    fun getCalories(context: Context): Float =
        PreferenceStore.getInstance(context).getInt("ps_ufagc", 0).toFloat()

    fun getProteinPercent(context: Context): Float =
        PreferenceStore.getInstance(context).getFloat("ps_ufagp", 0f)

    fun getCarbsPercent(context: Context): Float =
        PreferenceStore.getInstance(context).getFloat("ps_ufagc2", 0f)

    fun getFatPercent(context: Context): Float =
        PreferenceStore.getInstance(context).getFloat("ps_ufagf", 0f)

    companion object {
        @JvmStatic
        fun load(context: Context, date: Long): AiFoodGoal = AiFoodGoal(date)
    }
}
