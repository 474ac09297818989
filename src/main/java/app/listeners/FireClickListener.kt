package app.listeners

import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownNewView

/** A tap on the countdown's fire shows the fast's progress steps. */
class FireClickListener(val fragment: FastingPageFragment) : FastingCountdownNewView.FireClickListener {
    override fun onFireClick() {
        fragment.showProcessingDialog()
    }
}
