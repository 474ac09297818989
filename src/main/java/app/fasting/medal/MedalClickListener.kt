package app.fasting.medal

import app.listeners.FastingPageFragment
import app.repository.MedalManager
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownNewView

/** A tap on a medal of the countdown ring brings the page's figures up to date. */
class MedalClickListener(val fragment: FastingPageFragment) : FastingCountdownNewView.MedalClickListener {
    override fun onMedalClick(medal: MedalManager.CountdownItem) {
        fragment.refreshFastingState(false)
    }
}
