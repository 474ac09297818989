package util

import android.content.Context
import app.analytics.EventLogger

/**
 * Reports a food added to the log: where from ([sourcePage], the page kind [kind]), for which meal
 * and goal. Gap of the first commit, written from its caller (JalriBexSearchActivity.onBackExit).
 */
object FoodAddReporter {
    private const val EVENT_FOOD_ADD = "food_add"

    @JvmStatic
    fun report(context: Context, sourcePage: String, kind: Int, mealType: Int?, goalValue: Int?) {
        val values = LinkedHashMap<String, String?>()
        values["source"] = sourcePage
        values["kind"] = kind.toString()
        values["meal"] = mealType?.toString()
        values["goal"] = goalValue?.toString()
        EventLogger.logEvent(context, EVENT_FOOD_ADD, values)
    }
}
