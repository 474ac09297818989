package app.analytics

import android.content.Context
import app.premium.ui.CloudRecipeTab

/** Purchase-click events of the discount pages: the product's position and the event itself. */
object EventTrackerHelpers {
    /** The position of [product] among the products (its order). */
    @JvmStatic
    fun positionOf(product: CloudRecipeTab): Int = product.ordinal

    @JvmStatic
    fun log(context: Context, event: String) {
        AnalyticsLogger.logEvent(context, event)
    }
}
