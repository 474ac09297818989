package priritix.zero.fastingtracker.weightloss.iap

/** The same scroll once more, a moment later, when the page's content has its full height. */
class FirstOpenDelayedScrollRunnable(private val distance: Int, private val activity: PremiumActivity) : Runnable {
    override fun run() {
        if (!activity.isFinishing) {
            activity.rootNestedScrollView.smoothScrollTo(0, distance)
        }
    }
}
