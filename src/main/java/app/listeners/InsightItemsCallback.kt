/*
 * Adapts a list, position and source callback into InsightFeedbackTracker.ArticleLauncher.open for
 * the held activity, always passing false as the last argument.
 */
package app.listeners

import androidx.fragment.app.FragmentActivity
import app.model.InsightItem as ColorPalette
import app.analytics.ColorPalette as InsightFrom
import app.ui2.InsightFeedbackTracker

class InsightItemsCallback(
    private val fragment: FragmentActivity
) : (ArrayList<ColorPalette>, Int, InsightFrom) -> Unit {

    override operator fun invoke(listArray: ArrayList<ColorPalette>, position: Int, itemInsightFrom: InsightFrom) {
        InsightFeedbackTracker.ArticleLauncher.open(fragment, listArray, position, itemInsightFrom, false)
    }
}
