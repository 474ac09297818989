package priritix.zero.fastingtracker.weightloss.views.countdown

import androidx.fragment.app.Fragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity

/** A tap on the countdown ring's flame: opens the page on the body's fasting stages. */
class FireClickListener(private val page: Fragment) : FastingCountdownNewView.FireClickListener {
    override fun onFireClick() {
        val context = page.activity ?: return
        FastingStatusActivity.Companion.start(context, false)
    }
}
