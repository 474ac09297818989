package priritix.zero.fastingtracker.weightloss.iap

/** On the first opening of the premium page: scrolls it down by [distance] px, to the prices. */
class FirstOpenScrollRunnable(private val activity: PremiumActivity, private val distance: Int) : Runnable {
    override fun run() {
        if (!activity.isFinishing) {
            activity.rootNestedScrollView.smoothScrollTo(0, distance)
        }
    }
}
