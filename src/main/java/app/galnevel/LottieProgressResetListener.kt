/*
 * Keeps the Lottie animation on its last frame by setting progress to 1 each time it ends.
 */
package app.galnevel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView

class LottieProgressResetListener(private val animationView: LottieAnimationView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animationView.progress = 1f
    }
}
