package app.ui2

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

// Scale and slide animations of the guide's timeline page.

/** Slides the view in from [translationIn] pixels to its place. */
fun View.translateX(translationIn: Float) {
    val animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, translationIn, 0f)
    animator.duration = 920L
    animator.interpolator = DecelerateInterpolator()
    animator.start()
}
