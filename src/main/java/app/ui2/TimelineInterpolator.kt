package app.ui2

import android.view.animation.Interpolator
import android.view.animation.PathInterpolator

/** A cubic Bezier timing curve through (x1, y1) and (x2, 1). */
class TimelineInterpolator(x1: Float, y1: Float, x2: Float) : Interpolator {
    private val curve = PathInterpolator(x1, y1, x2, 1f)

    override fun getInterpolation(input: Float): Float = curve.getInterpolation(input)
}
