/*
 * Animator listener whose end callback only runs the base implementation.
 */
package app.premium.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class NoOpAnimatorEndListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}
