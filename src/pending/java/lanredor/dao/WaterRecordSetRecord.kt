/*
 * Runs the DAO's recent-records lookup on the IO dispatcher, so a caller on another thread
 * suspends instead of doing the lookup itself.
 */
package lanredor.dao

import android.content.Context
import com.zaldadex.workout.lanredor.data.WaterRecordDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程中查询喝水记录
 */
class WaterRecordSetRecord(private val context: Context, private val dao: WaterRecordDao) {
    suspend fun query(): List<WaterRecord> {
        return withContext(Dispatchers.IO) {
            return@withContext dao.getRecentRecords(context)
        }
    }
}
