/*
 * Draws a circular progress ring into a new square ARGB_8888 bitmap used by the widget renderers.
 * The oval is inset by half the stroke width so the stroke stays inside the bitmap. Progress arcs
 * start at the top (-90°) and use either one solid color or a diagonal gradient across the given
 * colors.
 */
package app.fasting.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

object ProgressRingBitmap {
    /**
     * Create a bitmap containing a progress ring.
     *
     * @param size Half of the bitmap's side length
     * @param fgColors Foreground color(s) - supports gradient
     * @param progress Percentage
     * @param strokeWidth Ring stroke width in pixels
     */
    fun createRingBitmap(
        size: Int,
        fgColors: IntArray,
        progress: Float,
        isGlow: Boolean,
        strokeWidth: Float
    ): Bitmap {
        // A size of 0 or below becomes 1, which gives a 2×2 bitmap. Negative progress becomes 0,
        // which skips the foreground and leaves only the background ring.
        val bitmapSize = if (size <= 0) 1 else size
        val safeProgress = if (progress < 0f) 0f else progress

        val bitmap = Bitmap.createBitmap(bitmapSize * 2, bitmapSize * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val rect = RectF(
            strokeWidth / 2,
            strokeWidth / 2,
            bitmapSize * 2 - strokeWidth / 2,
            bitmapSize * 2 - strokeWidth / 2
        )

        // 背景环
        val bgPaint = Paint().apply {
            color = 0xFFFFFF      // 全透明
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            isAntiAlias = true
        }
        canvas.drawArc(rect, 0f, 360f, false, bgPaint)

        if (safeProgress > 0f) {
            // 渐变前景环
            val fgPaint = Paint().apply {
                style = Paint.Style.STROKE
                this.strokeWidth = strokeWidth
                isAntiAlias = true
                strokeCap = Paint.Cap.ROUND
            }

            // 支持渐变色
            if (fgColors.size > 1) {
                // The gradient runs from the top-left to the bottom-right corner. Because
                // positions are null, the colors are spaced evenly.
                fgPaint.shader = LinearGradient(
                    0f, 0f, bitmapSize * 2f, bitmapSize * 2f,
                    fgColors, null, Shader.TileMode.MIRROR
                )
            } else {
                // An empty color array falls back to a fixed blue.
                fgPaint.color = if (fgColors.isEmpty()) 0xFF4285F4.toInt() else fgColors[0]
            }

            // 绘制进度环
            val rotationAngle = (360 * 0.01f) * safeProgress
            // Example: progress 25 gives 3.6 × 25 = 90 degrees. The 36000 cap only bounds very
            // large inputs.
            val maxAngle = rotationAngle.coerceAtMost(36000f)
            // Any sweep above 0 and below 1.5 degrees is raised to 1.5, so a tiny progress still
            // shows a round-capped dot.
            val actualAngle = if (maxAngle > 0 && maxAngle < 1.5f) 1.5f else maxAngle
            // With isGlow set, or progress above 100, the elapsed part is drawn clockwise from the
            // top. Otherwise the remaining part is drawn counter-clockwise: 90° of progress draws
            // a 270° arc going left from the top.
            if (isGlow || safeProgress > 100) {
                canvas.drawArc(rect, -90f, actualAngle, false, fgPaint)
            } else {
                // 逆时针绘制剩余部分
                val glowAngle = 360 - actualAngle
                canvas.drawArc(rect, -90f, -glowAngle, false, fgPaint)
            }
        }

        return bitmap
    }
}
