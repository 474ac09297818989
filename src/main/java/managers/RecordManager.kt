package managers

import android.content.Context
import app.fasting.ui.FastingRecord
import app.repository.FastingManager

/** The fasting records the daily page lists: the fast that is running now, if any. */
class RecordManager private constructor() {

    fun getRecords(context: Context): ArrayList<FastingRecord> {
        val records = ArrayList<FastingRecord>()
        val manager = FastingManager.getInstance(context)
        if (manager.state == types.FastingState.ACTIVE) {
            records.add(FastingRecord(startTime = manager.userStartTime, endTime = manager.endTime))
        }
        return records
    }

    companion object {
        private val instance = RecordManager()

        @JvmStatic
        fun getInstance(): RecordManager = instance
    }
}
