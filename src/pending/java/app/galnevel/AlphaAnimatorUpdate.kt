/*
 * Runs on each animation frame to compute an interpolated amount. It writes that amount and a
 * label chosen by the amount's range into the food holder. The value is then recorded on the
 * holder and in CaloriesLoggedAdapter.cache under recordId.
 */
package app.galnevel

import android.animation.ValueAnimator
import app.common.ViewInflater
import app.strings.Strings
import app.text.ErrorMessages
import priritix.zero.fastingtracker.weightloss.R
import kotlin.jvm.internal.Ref

class AlphaAnimatorUpdate(private val startRef: Ref.FloatRef, private val fromValue: Float, private val holder: CaloriesLoggedAdapter.FoodHolder, private val category: Int, private val recordId: Long?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Skips frames delivered while the animator is paused or stopped, so a cancelled animation
        // does not overwrite the text.
        if (animation.isPaused || !animation.isRunning) return
        val value = animation.animatedValue as Int
        // Scales the animated value by 2/100, so a value of 50 gives 1.0 and a value of 25 gives
        // 0.5.
        val fraction = value * 2.0f / 100
        val prev = startRef.element
        val interpolated = ViewInflater.interpolate(fromValue, prev, fraction, prev)
        // An unchanged value skips the text and label updates and the cache write.
        if (interpolated == holder.displayedValue) return

        holder.amountView().text = ErrorMessages.buildAmount(interpolated.toInt()).append(Strings.decode("", "")).toString()

        // Bands are below 10, 10 to 30, 30 to 60, 60 to 85, and 85 or more; for example, 45 shows
        // course_main_goal_30. In the 10 to 30 band the label changes only when category is 13,
        // and otherwise keeps its previous text.
        if (interpolated < 10.0f) {
            holder.labelView().text = holder.labelView().resources.getString(R.string.add_meal_placeholder_holder)
        } else if (interpolated < 30.0f) {
            if (category == 13) {
                holder.labelView().text = holder.labelView().resources.getString(R.string.text_30)
            }
        } else if (interpolated < 60.0f) {
            holder.labelView().text = holder.labelView().resources.getString(R.string.course_main_goal_30)
        } else if (interpolated < 85.0f) {
            holder.labelView().text = holder.labelView().resources.getString(R.string.feedback_la_rb_5)
        } else {
            holder.labelView().text = holder.labelView().resources.getString(R.string.text_crash_info_hint)
        }

        // Stored after the views are updated, so the next frame's equality check compares against
        // what is on screen.
        holder.displayedValue = interpolated
        // The cache is written only when recordId is non-null.
        recordId?.let { id -> CaloriesLoggedAdapter.cache[id] = interpolated }
    }
}
