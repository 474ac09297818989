package anim

import androidx.dynamicanimation.animation.FloatPropertyCompat
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownNewView

/** The countdown fire's scale, for the spring that bounces it when a fast finishes. */
class FireScaleProperty : FloatPropertyCompat<FastingCountdownNewView>("fireScale") {
    override fun getValue(view: FastingCountdownNewView): Float = view.fireScale

    override fun setValue(view: FastingCountdownNewView, value: Float) {
        view.fireScale = value
        view.invalidate()
    }
}
