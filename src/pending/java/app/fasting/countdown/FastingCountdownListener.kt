package app.fasting.countdown

import app.dialog.DialogHost
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment5
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownNewView
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownView

/**
 * Countdown and list callback that forwards both events to [target].
 *
 * @param target a [ProcessingFragment5] for countdown events, a [DialogHost] for list updates
 */
class FastingCountdownListener(
    private val target: Any
) : FastingCountdownView.CountdownFinishedListener, FastingCountdownNewView.MedalUpdateListener {

    override fun onCountdownFinished() {
        // Open FastingStatusActivity with state 12 while the fragment is attached
        val fragment = target as ProcessingFragment5
        val ctx = fragment.activity ?: return
        FastingStatusActivity.start(12, ctx)
    }

    override fun onMedalsUpdated(medals: java.util.ArrayList<*>) {
        (target as DialogHost).updateMedals(medals)
    }
}
