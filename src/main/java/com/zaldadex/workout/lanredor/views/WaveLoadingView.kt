/*
 * Fills the area under one full sine period that spans the width and is centred on half the
 * height, then shifts the phase each frame so the surface scrolls sideways.
 */
package com.zaldadex.workout.lanredor.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.sin

/** The moving water surface of the water page, filling the view's lower half. */
class WaveLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#6627A8F5") }
    private val path = Path()
    private var phase = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0 || height == 0) return
        val level = height / 2f
        // Amplitude is height/30; for example, a view 300 px high has its level at 150 and its
        // surface between 140 and 160.
        val amplitude = height / 30f
        path.reset()
        path.moveTo(0f, height.toFloat())
        var x = 0f
        // The curve is sampled every 4 px. Because the path starts and ends at the bottom corners,
        // closing it fills everything under the curve.
        while (x <= width) {
            val y = level + amplitude * sin(2 * PI * x / width + phase).toFloat()
            path.lineTo(x, y)
            x += 4f
        }
        path.lineTo(width.toFloat(), height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
        phase += 0.05f
        postInvalidateOnAnimation()
    }
}
