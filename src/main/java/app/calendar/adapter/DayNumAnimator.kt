package app.calendar.adapter

import android.animation.ValueAnimator
import android.widget.TextView

/** Counts the streak's day number up from [from] to the number the view shows, when [animate]. */
class DayNumAnimator(
    val textView: TextView,
    val animate: Boolean,
    val from: Int,
) : Runnable {
    override fun run() {
        val target = textView.text.toString().toIntOrNull() ?: return
        if (!animate || target <= from) return
        val animator = ValueAnimator.ofInt(from, target)
        animator.duration = 600L
        animator.addUpdateListener { textView.text = (it.animatedValue as Int).toString() }
        animator.start()
    }
}
