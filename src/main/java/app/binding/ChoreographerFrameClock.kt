package app.binding

import android.animation.ValueAnimator
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownNewView

/** Each frame of the countdown's finish animation: moves the finish angle and redraws. */
class ChoreographerFrameClock(val view: FastingCountdownNewView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.finishAngle = animation.animatedValue as Float
        view.invalidate()
    }
}
