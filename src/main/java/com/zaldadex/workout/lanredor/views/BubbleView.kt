/*
 * Draws up to 12 white circles that rise from below the bottom edge and are dropped once they are
 * fully above the top. Each frame moves every bubble and requests the next frame, so the view
 * keeps animating for as long as it is drawn.
 */
package com.zaldadex.workout.lanredor.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

/** Bubbles rising through the water of the water page. */
class BubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private class Bubble(var x: Float, var y: Float, val radius: Float, val speed: Float)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val bubbles = ArrayList<Bubble>()
    private val random = Random(System.nanoTime())

    /** The bubbles' opacity, 0 to 255. */
    fun setBubbleAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0 || height == 0) return
        // About one frame in eight adds a bubble while fewer than 12 exist. Its radius is 4 to 14
        // px and its speed 2 to 6 px per frame, and it starts just below the bottom edge so it
        // slides into view.
        if (bubbles.size < 12 && random.nextInt(8) == 0) {
            val radius = 4f + random.nextFloat() * 10f
            bubbles.add(Bubble(random.nextFloat() * width, height + radius, radius, 2f + random.nextFloat() * 4f))
        }
        val iterator = bubbles.iterator()
        while (iterator.hasNext()) {
            val bubble = iterator.next()
            bubble.y -= bubble.speed
            // A bubble is removed only once its bottom edge has passed above 0; for example, one
            // with radius 10 goes when y drops below -10.
            if (bubble.y + bubble.radius < 0f) {
                iterator.remove()
            } else {
                canvas.drawCircle(bubble.x, bubble.y, bubble.radius, paint)
            }
        }
        postInvalidateOnAnimation()
    }
}
