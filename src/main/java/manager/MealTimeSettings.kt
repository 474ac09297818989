package manager

import android.content.Context
import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore

/** The user's meal times (set on the meal time page). */
object MealTimeSettings {
    /** A meal time of the work days is set. */
    fun isMealTimeSet(context: Context): Boolean {
        val store = GoalStore.getInstance(context)
        return MealType.values().any { store.getMealTime(DayType.WORKDAY, it) > 0L }
    }
}
