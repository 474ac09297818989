package priritix.zero.fastingtracker.weightloss.iap

import android.view.View
import androidx.core.widget.NestedScrollView
import app.analytics.AnalyticsLogger

/** Scrolling of the premium page: logs once that the user reached the prices at the bottom. */
class RootScrollChangeListener(private val activity: PremiumActivity) : NestedScrollView.OnScrollChangeListener {
    private var reachedBottomPrices = false

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (reachedBottomPrices || activity.priceBottomView.visibility != View.VISIBLE) {
            return
        }
        if (scrollY + v.height >= activity.priceBottomView.top) {
            reachedBottomPrices = true
            AnalyticsLogger.logEvent(activity, "iap_scroll", "bottom_price", false)
        }
    }
}
