/*
 * On a click from an Activity context, it logs click and insight events and records the item's
 * insight id in the saved read state. It then opens the article at this position as a one-item
 * list that starts at index 0. Clicks from any other context do nothing.
 */
package app.binding

import android.app.Activity
import android.view.View
import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsLogger2
import app.analytics.ColorPalette
import app.insight.DailyItem
import app.repository.InsightManager
import app.text.Strings
import app.ui2.InsightFeedbackTracker

class ItemClickListener2(
    val viewHolder: BannerAdData.AdapterHolder,
    val item: DailyItem,
    val adapter: BannerAdData,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = view.context
        if (context is Activity) {
            val clickContext = view.context
            AnalyticsHelper.log(
                clickContext,
                AnalyticsHelper.AnalyticsEvent.CLICK
            )
            AnalyticsLogger2.EventLogger.trackInsightClick(
                viewHolder.view().context,
                item.insightId,
                ColorPalette.defaultPalette
            )
            AnalyticsLogger2.EventLogger.trackInsightEvent(
                viewHolder.view().context,
                Strings.resolve("", "")
            )
            val insightManager = InsightManager.companion.getInstance()
            val insightId = item.insightId
            val activity = context as Activity
            // Read state is loaded, has the id added to its read list, and is saved back through
            // InsightManager before the article opens.
            val readState = insightManager.loadState(activity)
            val arr = readState.readList
            arr.add(insightId)
            InsightManager.saveState(activity, readState)
            // Only the clicked entry from adapter.dataList is passed, so the launcher sees a
            // one-item list, and a position outside dataList throws.
            val list = arrayListOf(adapter.dataList[position])
            InsightFeedbackTracker.ArticleLauncher.open(
                activity,
                list,
                0,
                ColorPalette.defaultPalette,
                false
            )
        }
    }
}
