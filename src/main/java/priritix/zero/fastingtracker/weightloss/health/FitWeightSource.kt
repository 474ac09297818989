package priritix.zero.fastingtracker.weightloss.health

import android.content.Context

/**
 * Stand-in (gap of the first commit, written from its reader page.daily.DailyWeightActivity): the weights read from
 * Google Fit, which is not in this build; it never has new weights to read, so it never needs a refresh.
 */
class FitWeightSource private constructor() {
    val needsRefresh: Boolean get() = false

    fun refresh(context: Context) {
        logging.DebugLog.save(context, "fit weight source: Google Fit is not in this build")
    }

    companion object {
        private val instance = FitWeightSource()

        @JvmStatic
        fun getInstance(): FitWeightSource = instance
    }
}
