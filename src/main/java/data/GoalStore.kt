package data

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.functions.Function1

/** The user's weight goal (kilograms) and access to the current weight, for the profile screens. */
class GoalStore private constructor(context: Context) {

    private val appContext = context.applicationContext
    private val prefs: SharedPreferences = appContext.getSharedPreferences("weight_goal", Context.MODE_PRIVATE)

    fun getWeightGoal(): Float? = if (prefs.contains(KEY_GOAL)) prefs.getFloat(KEY_GOAL, 0f) else null

    fun setWeightGoal(weightKg: Float) {
        prefs.edit().putFloat(KEY_GOAL, weightKg).apply()
    }

    /** Hands the weight of the day [dateKey] (-1: the latest) to [callback]. */
    fun load(dateKey: Long, callback: Function1<Float?, Unit>) {
        callback.invoke(WeightDataManager.getInstance(appContext).getCurrentWeight())
    }

    class Provider {
        fun get(context: Context): GoalStore =
            store ?: synchronized(this) { store ?: GoalStore(context).also { store = it } }
    }

    companion object {
        private const val KEY_GOAL = "weight_goal_kg"

        @Volatile
        private var store: GoalStore? = null

        @JvmField
        val instance = Provider()
    }
}
