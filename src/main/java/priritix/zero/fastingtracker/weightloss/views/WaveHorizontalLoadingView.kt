package priritix.zero.fastingtracker.weightloss.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A rounded bar that fills from the start as the progress (0..100, more is shown full) grows. */
class WaveHorizontalLoadingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x3329B6F6 }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF29B6F6.toInt() }
    private val rect = RectF()
    private var radius = 0f
    private var shown = 0f
    private var animator: ValueAnimator? = null

    /** Corner radius of the bar, in pixels. */
    fun setRoundRectangleXY(radius: Int) {
        this.radius = radius.toFloat()
        invalidate()
    }

    /** Shows [progress] percent, moving there in an animation when [animate]. */
    fun setProgress(progress: Int, animate: Boolean) {
        val target = progress.coerceIn(0, 100).toFloat()
        animator?.cancel()
        if (!animate) {
            shown = target
            invalidate()
            return
        }
        animator = ValueAnimator.ofFloat(shown, target).apply {
            duration = 600L
            addUpdateListener {
                shown = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        rect.set(0f, 0f, width * shown / 100f, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
    }
}
