/*
 * When the layout animation ends, this removes the rounded outline from both layouts and detaches
 * itself so later phone-area animations don't call it again.
 */
package app.premium.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.ui2.setRoundedOutline

class LayoutAnimationEndListener(private val owner: FoodAiAnimHelper) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val holder = owner
        holder.layout_phone_area.setRoundedOutline(0)
        holder.layout_main.setRoundedOutline(0)
        holder.layout_phone_area.animate().setListener(null)
    }
}
