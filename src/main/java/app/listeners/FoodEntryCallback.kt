package app.listeners

import androidx.fragment.app.FragmentActivity
import app.analytics.ColorPalette
import app.model.InsightItem

/** A tapped insight card of a processing page: kind 0 opens the article in the reader. */
class FoodEntryCallback(private val activity: FragmentActivity, private val kind: Int) : (ArrayList<InsightItem>, Int, ColorPalette) -> Unit {
    override fun invoke(items: ArrayList<InsightItem>, position: Int, from: ColorPalette) {
        when (kind) {
            0 -> InsightItemsCallback(activity)(items, position, from)
            else -> {}
        }
    }
}
