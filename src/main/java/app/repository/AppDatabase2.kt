package app.repository

import android.content.Context
import app.data.dao.ChallengeProgressDao
import app.model.DiaryEntry
import app.model.FoodAiModel
import app.ui2.DateHelpers
import java.util.Calendar

/**
 * The food database's entry point: food logs and the foods in them. [challengeDao] is the food DAO,
 * set when the food database opens; until then there is nothing stored to read.
 */
class AppDatabase2 private constructor(context: Context) : FoodAIRepository() {
    /** The foods of the food log [logId]. */
    @Suppress("UNCHECKED_CAST")
    fun getFoodsByLogId(logId: Long): ArrayList<FoodAiModel> =
        (challengeDao?.getRecordsByParent(logId) as ArrayList<FoodAiModel>?) ?: ArrayList()

    /** The food log entries of the month that the date code [monthCode] falls in. */
    @Suppress("UNCHECKED_CAST")
    fun getEntriesForMonth(monthCode: Long): ArrayList<DiaryEntry> {
        val calendar = DateHelpers.calendarForDateCode(monthCode, true)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        DateHelpers.setStartOfDay(calendar)
        val from = calendar.timeInMillis
        calendar.add(Calendar.MONTH, 1)
        val to = calendar.timeInMillis - 1
        return (challengeDao?.getRecordsBetween(from, to) as ArrayList<DiaryEntry>?) ?: ArrayList()
    }

    /** Foods read from a backup, and the ids whose time part had to be rounded. */
    class ParseResult {
        val foods = ArrayList<FoodAiModel>()
        val ids = HashSet<Long>()
    }

    companion object {
        @Volatile
        private var instance: AppDatabase2? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase2 =
            instance ?: synchronized(this) {
                instance ?: AppDatabase2(context.applicationContext).also { instance = it }
            }

        /** [value] as the user's locale writes it, with at most two decimals and no trailing zeros. */
        @JvmStatic
        fun formatNumber(context: Context, value: Float): String {
            val format = java.text.NumberFormat.getNumberInstance(context.resources.configuration.locales[0])
            format.maximumFractionDigits = 2
            format.minimumFractionDigits = 0
            return format.format(value.toDouble())
        }
    }
}
