package managers

import android.content.Context
import app.model.FastingHistory

/** Checks a new start time of a fast: a fast that would last longer than [LIMIT_HOURS] asks first. */
class FastingTimeValidator private constructor(private val context: Context) {
    /** (whether to warn, the limit in hours) for a fast (the running one when [record] is null) starting at [startTimestamp]. */
    fun check(record: FastingHistory?, startTimestamp: Long): Pair<Boolean, Int> {
        val end = System.currentTimeMillis()
        val hours = (end - startTimestamp) / (60 * 60 * 1000L)
        return Pair(hours >= LIMIT_HOURS, LIMIT_HOURS)
    }

    companion object {
        const val LIMIT_HOURS = 72

        fun get(context: Context): FastingTimeValidator = FastingTimeValidator(context.applicationContext)
    }
}
