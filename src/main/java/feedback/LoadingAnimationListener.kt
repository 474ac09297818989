package feedback

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView

/** Hides the feedback page's loading animation once it has played. Gap of the first commit. */
class LoadingAnimationListener(private val animationView: LottieAnimationView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animationView.removeAnimatorListener(this)
        animationView.visibility = View.GONE
    }
}
