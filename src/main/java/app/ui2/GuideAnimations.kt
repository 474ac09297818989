package app.ui2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

// Scale and slide animations of the guide's timeline page.

/** Scales the view through [scaleXValues] and [scaleYValues] over [duration] ms, telling [listener]. */
fun View.animateScaleWithListener(
    scaleXValues: FloatArray,
    scaleYValues: FloatArray,
    duration: Long,
    listener: Animator.AnimatorListener?
) {
    val set = AnimatorSet()
    set.playTogether(
        ObjectAnimator.ofFloat(this, View.SCALE_X, *scaleXValues),
        ObjectAnimator.ofFloat(this, View.SCALE_Y, *scaleYValues)
    )
    set.duration = duration
    set.interpolator = DecelerateInterpolator()
    if (listener != null) set.addListener(listener)
    set.start()
}

/** Scales the view through [scaleXValues] and [scaleYValues] over [duration] ms. */
fun View.animateScale(scaleXValues: FloatArray, scaleYValues: FloatArray, duration: Long) =
    animateScaleWithListener(scaleXValues, scaleYValues, duration, null)

/** The slow form of [animateScale] (920 ms). */
fun View.animateScaleSlow(scaleXValues: FloatArray, scaleYValues: FloatArray) =
    animateScaleWithListener(scaleXValues, scaleYValues, 920L, null)

/** The fast form of [animateScale] (400 ms). */
fun View.animateScaleFast(scaleXValues: FloatArray, scaleYValues: FloatArray) =
    animateScaleWithListener(scaleXValues, scaleYValues, 400L, null)

/** Slides the view in from [translationIn] pixels to its place. */
fun View.translateX(translationIn: Float) {
    val animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, translationIn, 0f)
    animator.duration = 920L
    animator.interpolator = DecelerateInterpolator()
    animator.start()
}
