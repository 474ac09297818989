package app.calendar.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.repository.StreakRepository
import app.ui2.DateHelper
import priritix.zero.fastingtracker.weightloss.page.streak.StreakBanner

/**
 * Shows the streak banner's card once its streak is ready: the week row, then the card, which
 * fades out after a few seconds and leaves the page.
 */
class StreakCardCallback(
    val banner: StreakBanner,
    val activity: Activity,
    val cardView: CardView,
    val bannerView: View,
    val key: String,
    val parentView: ConstraintLayout,
) : (StreakRepository.StreakSnapshot) -> Unit {
    override fun invoke(streak: StreakRepository.StreakSnapshot) {
        if (activity.isFinishing) return
        StreakBanner.StreakWeekBinder.bindWeek(
            streak, bannerView as ViewGroup, true, false, DateHelper.toDateCode(System.currentTimeMillis())
        )
        cardView.alpha = 1f
        cardView.visibility = View.VISIBLE
        cardView.postDelayed({
            StreakBanner.fadeOutCard(cardView) {
                parentView.removeView(bannerView)
                banner.dismissCallback?.invoke(false)
            }
        }, SHOW_MILLIS)
    }

    companion object {
        const val SHOW_MILLIS = 3000L
    }
}
