package priritix.zero.fastingtracker.weightloss.page.discount

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView

/**
 * Plays the Lottie animation [rawRes] in this view [repeatCount] more times (Animation.INFINITE:
 * without end) and calls [animEndCallback] once, when its first run is over.
 */
fun View.startAnimation(rawRes: Int, repeatCount: Int, animEndCallback: () -> Unit) {
    val lottie = this as LottieAnimationView
    lottie.setAnimation(rawRes)
    lottie.repeatCount = repeatCount
    lottie.addAnimatorListener(object : AnimatorListenerAdapter() {
        var called = false

        fun firstRunOver() {
            if (!called) {
                called = true
                animEndCallback()
            }
        }

        override fun onAnimationRepeat(animation: Animator) = firstRunOver()

        override fun onAnimationEnd(animation: Animator) = firstRunOver()
    })
    lottie.playAnimation()
}

/** Plays the Lottie animation [rawRes] in this view, [playCount] more times after the first. */
fun View.setupLottie(rawRes: Int, playCount: Int) {
    val lottie = this as LottieAnimationView
    lottie.setAnimation(rawRes)
    lottie.repeatCount = playCount
    lottie.playAnimation()
}
