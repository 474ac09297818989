package priritix.zero.fastingtracker.weightloss.page.galnevel

import app.analytics.CoreEventAnalyticsHelper
import app.food.coroutines.SyncHelper
import app.text.Strings

/**
 * Logs both scan events for the current entry, syncs the entry and then closes the screen.
 */
suspend fun initView2Coroutine(activity: GalneVelDetailsActivity) {
    CoreEventAnalyticsHelper.getInstance(activity).logFreeScanEvent(
        Strings.decode("", ""),
        activity.diaryEntry?.timestamp.toString(),
        false,
        false,
    )
    CoreEventAnalyticsHelper.getInstance(activity).logPaidScan(
        Strings.decode("", ""),
        activity.diaryEntry?.timestamp.toString(),
        false,
        false,
    )
    SyncHelper.launchSync(activity, activity.diaryEntry)
    activity.finish()
}
