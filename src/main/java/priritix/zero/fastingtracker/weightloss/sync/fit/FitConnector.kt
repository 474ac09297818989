package priritix.zero.fastingtracker.weightloss.sync.fit

import android.content.Context

/**
 * Stand-in (gap of the first commit, written from its reader page.daily.DailyWeightActivity, through the backup
 * service's binder): the service's weight sync with Google Fit, which is not in this build; it logs the request.
 */
class FitConnector(private val context: Context) {
    fun connect(readFirst: Boolean, notify: Boolean) {
        logging.DebugLog.save(context, "fit connect ($readFirst, $notify): Google Fit is not in this build")
    }
}
