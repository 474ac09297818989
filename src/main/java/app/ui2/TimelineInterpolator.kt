package app.ui2

import android.view.animation.Interpolator
import android.view.animation.PathInterpolator

/** A cubic Bezier timing curve through (x1, y1) and (x2, 1); by default fast-out-slow-in (0.4, 0, 0.2, 1). */
class TimelineInterpolator(x1: Float = 0.4f, y1: Float = 0f, x2: Float = 0.2f) : Interpolator {
    private val curve = PathInterpolator(x1, y1, x2, 1f)

    override fun getInterpolation(input: Float): Float = curve.getInterpolation(input)
}
