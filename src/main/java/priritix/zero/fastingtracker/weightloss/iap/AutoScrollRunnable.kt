package priritix.zero.fastingtracker.weightloss.iap

import androidx.viewpager.widget.ViewPager

/** Pages the premium page's top pager on by itself every [interval] ms, unless the user just touched it. */
class AutoScrollRunnable(
    private val pager: ViewPager,
    private val activity: PremiumActivity,
    private val interval: Long
) : Runnable {
    override fun run() {
        if (activity.isDestroyed) {
            return
        }
        val count = pager.adapter?.count ?: 0
        if (count > 1 && System.currentTimeMillis() - lastTouchTime >= interval) {
            pager.currentItem = (pager.currentItem + 1) % count
        }
        pager.postDelayed(this, interval)
    }

    companion object {
        /** When the user last touched the pager. */
        @JvmField
        var lastTouchTime: Long = 0L
    }
}
