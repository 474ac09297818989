/*
 * Draws a progress ring: a full circle as the track, then a round-capped arc from twelve o'clock
 * whose sweep is progress over max. Setting either value redraws the view.
 */
package com.cytevex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring that fills clockwise from the top as [progress] goes from 0 to [max]. */
class RoundProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Stroke widths are 4 dp, turned into pixels with the screen density.
     */
    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f * density
        color = 0x334FC3F7
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f * density
        strokeCap = Paint.Cap.ROUND
        color = 0xFF29B6F6.toInt()
    }
    private val arc = RectF()

    var max: Int = 100
        set(value) {
            field = value
            invalidate()
        }

    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The arc is inset by half the stroke so the ring isn't clipped at the view's edges: a 4
        // dp stroke gives a 2 dp inset.
        val inset = progressPaint.strokeWidth / 2f
        arc.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(arc, 0f, 360f, false, trackPaint)
        // A max of 0 or less draws no arc instead of dividing by zero. The share is capped at 1,
        // so 25 of 100 sweeps 90 degrees and 150 of 100 sweeps a full circle.
        val share = if (max <= 0) 0f else Math.min(1f, progress.toFloat() / max)
        canvas.drawArc(arc, -90f, 360f * share, false, progressPaint)
    }
}
