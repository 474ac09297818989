/*
 * Feeds an animator's float value into a page's horizontal progress bar and moves the pager to the
 * next page once that page's progress is full.
 */
package app.premium.ui

import android.animation.ValueAnimator
import androidx.viewpager.widget.ViewPager
import priritix.zero.fastingtracker.weightloss.iap.PremiumedActivity
import priritix.zero.fastingtracker.weightloss.views.ProgressHorizontalView

class ProgressAnimatorListener(
    private val progressView: ProgressHorizontalView,
    private val activity: PremiumedActivity,
    private val pageIndex: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val v = animation.animatedValue
        if (v is Float) {
            progressView.setProgress(v)
            if (v >= 1.0f && activity.currentPage == pageIndex) {
                val currentTime = System.currentTimeMillis()
                // Advances only when the page has been shown for over 7 seconds and is not the
                // last one; for example, with 3 pages, index 2 never advances.
                if (currentTime - activity.pageShownTime > 7000L && activity.currentPage < (activity.pages.value as ArrayList<*>).size - 1) {
                    (activity.viewPager.value as ViewPager).setCurrentItem(activity.currentPage + 1)
                }
            }
        }
    }
}
