package priritix.zero.fastingtracker.weightloss.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The guide's dim layer: covers the screen in a translucent dark colour and leaves a clear hole
 * (a circle or a rounded rectangle) around the view that the guide points at.
 */
class YGuideFastMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** The outline of the clear hole. */
    val maskPath = Path()

    var animator: ValueAnimator? = null
    var isAnimating: Boolean = false

    private val holeRect = RectF()
    private var cornerRadius = 0f
    private var circle = false
    private var progress = 1f

    /** A round hole of [size] pixels across, centred on [center]. */
    fun highlight(center: PointF, size: Int, animate: Boolean) {
        circle = true
        holeRect.set(center.x - size / 2f, center.y - size / 2f, center.x + size / 2f, center.y + size / 2f)
        start(animate)
    }

    /** A rounded rectangle hole of [width] by [height] pixels, centred on [center]. */
    fun highlightRect(center: PointF, width: Int, height: Int, animate: Boolean) {
        circle = false
        cornerRadius = minOf(width, height) / 4f
        holeRect.set(center.x - width / 2f, center.y - height / 2f, center.x + width / 2f, center.y + height / 2f)
        start(animate)
    }

    /** A round hole of [size] pixels across, centred on [center] (the meal guide's form). */
    fun showAt(center: PointF, size: Int, animate: Boolean) = highlight(center, size, animate)

    /** A rounded rectangle hole around a [width] by [height] anchor centred on [center], with corners of [radius]. */
    fun updateHighlight(center: PointF, width: Int, height: Int, radius: Float, animate: Boolean) {
        circle = false
        cornerRadius = radius
        holeRect.set(center.x - width / 2f, center.y - height / 2f, center.x + width / 2f, center.y + height / 2f)
        start(animate)
    }

    /** Runs [action] once the view shows: posted to it when [post], else at once. */
    fun runWhenShown(post: Boolean, action: Runnable) {
        if (post) post(action) else action.run()
    }

    /** Clears the hole: the whole layer is dim. */
    fun reset() {
        stopAnimation()
        holeRect.setEmpty()
        maskPath.reset()
        postInvalidate()
    }

    /** Stops the animation and lets go of it (the guide is closing). */
    fun release() {
        stopAnimation()
    }

    private fun stopAnimation() {
        isAnimating = false
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
    }

    private fun start(animate: Boolean) {
        stopAnimation()
        if (!animate) {
            progress = 1f
            postInvalidate()
            return
        }
        isAnimating = true
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300L
            addUpdateListener {
                progress = it.animatedValue as Float
                if (progress >= 1f) isAnimating = false
                postInvalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        maskPath.reset()
        if (!holeRect.isEmpty) {
            // The hole grows from its centre while the animation runs
            val dx = holeRect.width() * (1f - progress) / 2f
            val dy = holeRect.height() * (1f - progress) / 2f
            val rect = RectF(holeRect.left + dx, holeRect.top + dy, holeRect.right - dx, holeRect.bottom - dy)
            if (circle) {
                maskPath.addOval(rect, Path.Direction.CW)
            } else {
                maskPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
            }
        }
        canvas.save()
        if (!maskPath.isEmpty) canvas.clipOutPath(maskPath)
        canvas.drawColor(DIM_COLOR)
        canvas.restore()
    }

    companion object {
        private val DIM_COLOR = Color.argb(178, 0, 0, 0)

        /** One step of the opening animation: the hole around a [width] by [height] card centred at [centerY] grows with [animation]. */
        @JvmStatic
        fun updateMask(view: YGuideFastMaskView, centerY: Float, width: Int, height: Int, animation: ValueAnimator) {
            val fraction = animation.animatedValue as Float
            view.updateHighlight(PointF(view.width / 2f, centerY), (width * fraction).toInt(), (height * fraction).toInt(), minOf(width, height) / 4f, false)
        }
    }
}
