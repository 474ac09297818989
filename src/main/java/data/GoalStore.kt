package data

import android.content.Context
import kotlin.jvm.functions.Function1

/** The user's weight goal (kilograms) and access to the current weight, for the profile screens. */
class GoalStore private constructor(context: Context) {

    private val appContext = context.applicationContext

    /** The goal weight that WeightRepository keeps (the one goal-weight store). */
    fun getWeightGoal(): Float? = app.repository.WeightRepository.getInstance(appContext).goalWeight

    fun setWeightGoal(weightKg: Float) {
        app.repository.WeightRepository.getInstance(appContext).goalWeight = weightKg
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
        @Volatile
        private var store: GoalStore? = null

        @JvmField
        val instance = Provider()
    }
}
