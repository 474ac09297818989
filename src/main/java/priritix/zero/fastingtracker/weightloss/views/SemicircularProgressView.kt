package priritix.zero.fastingtracker.weightloss.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A half ring (the upper half of a circle) filled from left to right by [progress] (0..1). */
class SemicircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#E0E0E0")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#2DB37A")
    }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = minOf(width, height) / 10f
        trackPaint.strokeWidth = stroke
        progressPaint.strokeWidth = stroke
        val radius = minOf(width / 2f, height.toFloat()) - stroke
        oval.set(width / 2f - radius, height - radius, width / 2f + radius, height + radius)
        canvas.drawArc(oval, 180f, 180f, false, trackPaint)
        canvas.drawArc(oval, 180f, 180f * progress, false, progressPaint)
    }
}
