package manager

import android.content.Context
import app.model.DiaryEntry

/**
 * The foods logged recently: one record a food (its latest log). Gap of the first commit, written
 * from its caller (JalriBexSearchActivity fills the recent list's log map from it).
 */
object FoodRecordRepository {

    /** A recently logged food: its id ([foodId], the log's linked food) and its latest log. */
    class Record(val foodId: Long, private val log: DiaryEntry) {
        fun toFoodLog(): DiaryEntry? = log
    }

    @JvmStatic
    fun queryRecentRecords(context: Context): List<Record> {
        val records = LinkedHashMap<Long, Record>()
        for (log in FoodLogManager.getInstance(context).getFoodLogs()) {
            if (!records.containsKey(log.linkedId)) {
                records[log.linkedId] = Record(log.linkedId, log)
            }
        }
        return ArrayList(records.values)
    }
}
