package app.food.coroutines

import android.content.Context
import app.model.DiaryEntry
import app.repository.UserPrefs
import app.settings.PlanType
import priritix.zero.fastingtracker.weightloss.R

/**
 * Weighs a logged food against the user's food plan (UserPrefs plan type): a food whose level is at
 * or above what the plan flags gets an entry one step too high. Gap of the first commit, written
 * from its caller (FoodRecentAdapter's nutrition labels).
 */
object CalculateNutritional {

    /** One flag of a food: [delta] > 0 too much, < 0 too little, in [category]. */
    class Entry(val delta: Int, val category: FoodCategory)

    class Result(val entries: List<Entry>)

    @JvmStatic
    fun calculate(context: Context, entry: DiaryEntry): Result {
        val threshold = when (UserPrefs.getInstance(context).getPlanType()) {
            PlanType.NONE -> return Result(emptyList())
            PlanType.MEDIUM -> 2
            PlanType.HIGH -> 3
        }
        val level = entry.getEffectiveLevel()
        return Result(if (level >= threshold) listOf(Entry(level - threshold + 1, FoodCategory.CUSTOM)) else emptyList())
    }

    /** The label of a flag of [category] ([delta]: its direction). */
    @JvmStatic
    fun labelRes(category: FoodCategory, delta: Int): Int = R.string.food_label_high_level
}
