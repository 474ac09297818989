/*
 * Draws a stroked arc that grows clockwise from the top while an animator runs from 0 to 1, then
 * calls back once the value reaches 1. startFireProgress first calls stopFireProgress, so one
 * animator at a time writes the shared progress that onDraw reads on each invalidate.
 */
package priritix.zero.fastingtracker.weightloss.views.countdown

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** The thin ring around the countdown fire that fills once while the fire animates. */
class FastingStutasProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The stroke is 3 density-independent pixels, so 6px at density 2.
        strokeWidth = 3f * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        color = 0xFFFF7043.toInt()
    }
    private val arc = RectF()
    private var progress = 0f
    private var animator: ValueAnimator? = null

    /** Fills the ring over two seconds, then calls [onFilled]. */
    fun startFireProgress(onFilled: () -> Unit) {
        stopFireProgress()
        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.duration = 2000L
        anim.addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
            if (progress >= 1f) onFilled()
        }
        animator = anim
        anim.start()
    }

    /** Stops filling and empties the ring. */
    fun stopFireProgress() {
        // Listeners go before the cancel, so the old animator can no longer move progress or call
        // onFilled.
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
        progress = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by half the stroke keeps the whole line inside the view: with a 6px stroke,
        // the arc's box runs from 3 to width minus 3.
        val inset = paint.strokeWidth / 2f
        arc.set(inset, inset, width - inset, height - inset)
        // Starting at -90 degrees puts the start at the top, and progress 0.25 sweeps 90 degrees.
        canvas.drawArc(arc, -90f, 360f * progress, false, paint)
    }
}
