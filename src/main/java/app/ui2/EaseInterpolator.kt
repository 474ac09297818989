package app.ui2

import android.view.animation.Interpolator

/** Starts and ends slowly (ease in and out). */
class EaseInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float =
        (Math.cos((input + 1) * Math.PI) / 2.0 + 0.5).toFloat()
}
