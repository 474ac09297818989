package app.fasting.widget

import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownNewView

/** How far the countdown's finish animation has run (0 to 1), as the widget callback reads it. */
val FastingCountdownNewView.finishAnimProgress: Float
    get() = getFinishAnimProgress()
