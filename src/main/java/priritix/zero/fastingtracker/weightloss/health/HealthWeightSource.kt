package priritix.zero.fastingtracker.weightloss.health

import android.content.Context

/**
 * Stand-in (gap of the first commit, written from its reader page.daily.DailyWeightActivity): the weights read from
 * Health Connect, which is not in this build; it never has new weights to read, so it never needs a refresh.
 */
class HealthWeightSource private constructor() {
    val needsRefresh: Boolean get() = false

    fun refresh(context: Context) {
        logging.DebugLog.save(context, "health weight source: Health Connect is not in this build")
    }

    companion object {
        private val instance = HealthWeightSource()

        @JvmStatic
        fun getInstance(): HealthWeightSource = instance
    }
}
