package priritix.zero.fastingtracker.weightloss.views

import android.app.Activity
import app.analytics.ColorPalette
import app.model.InsightItem
import app.ui2.InsightFeedbackTracker

/** Opens the insight tapped on [cardView]'s list in the article reader, among the list's articles. */
class ResultUtils(private val cardView: ProcessingInsightCardView, private val activity: Activity) : (InsightItem) -> Unit {
    override fun invoke(item: InsightItem) {
        val articles = cardView.getDisplayedInsights()
        val index = articles.indexOfFirst { it.getID() == item.getID() }
        if (index < 0) return
        InsightFeedbackTracker.ArticleLauncher.open(activity, articles, index, ColorPalette.RESULT, false)
    }
}
