/*
 * Forwards each animation frame's value to the optional callback; frames whose animated value
 * isn't a Float are skipped.
 */
package app.anim

import android.animation.ValueAnimator

/** Hands each animated value to the callback. */
class BounceUpdateListener(
    val callback: ((Float) -> Unit)?,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as? Float ?: return
        callback?.invoke(value)
    }
}
