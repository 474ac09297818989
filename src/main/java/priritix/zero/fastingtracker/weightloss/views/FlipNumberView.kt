/*
 * Draws an integer as a split-flap card. Each value is rendered once into a full-size bitmap with
 * a black upper half, a gradient lower half, a shadow strip at the seam and centred text, and
 * these bitmaps are cached by value. Each bitmap is then drawn as two separately clipped halves.
 * Assigning number while the view is visible starts an 800 ms animation: the old upper half folds
 * down, then the new lower half swings into place, and onDraw picks drawFlip or drawStatic from
 * the animating flag. onSizeChanged sets splitY, the text size and the shadow height, and it
 * empties the cache. Detaching cancels the animation and recycles every cached bitmap.
 */
package priritix.zero.fastingtracker.weightloss.views

import codec.StringDecoder
import app.format.IntAppender as NumberAppender
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.View
import priritix.zero.fastingtracker.weightloss.R
import java.util.Locale

/**
 * 数字翻页动画视图
 */
class FlipNumberView : View {
    /**
     * Both colours are passed to Color.parseColor in getOrCreateGradient. If parsing throws,
     * drawNumber catches it and paints the lower half black instead.
     */
    companion object {
        @JvmField
        val gradientStartColor = StringDecoder.decode("", "")

        @JvmField
        val gradientEndColor = StringDecoder.decode("", "")
    }

    /**
     * Centre alignment lets drawNumber pass width / 2 as x. The colour comes from the model in
     * setupWithModel, and the size is set in onSizeChanged.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        typeface = Typeface.create(StringDecoder.decode("", ""), Typeface.NORMAL)
    }

    /**
     * Of the model, only textSize is read after setup, and only in onSizeChanged when it is
     * greater than 0.
     */
    private var model = FlipNumberModel(0, 15)

    /**
     * This is the value the card showed before the current flip. It is rendered as previousBitmap,
     * it is compared in the number setter, and it becomes the new value when the animation ends.
     */
    private var previousNumber = 0

    /**
     * While this is true, the number setter drops any different value it is given; the value is
     * not queued.
     */
    private var animating = false
    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    /**
     * Fills the strip from splitY to splitY + shadowHeight, which is drawn over the seam between
     * the two halves.
     */
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = android.graphics.Color.parseColor(StringDecoder.decode("", ""))
    }

    /**
     * The gradient is cached together with the size it was built for, so getOrCreateGradient
     * rebuilds it only when that size changes.
     */
    private var gradient: LinearGradient? = null
    private var gradientWidth = 0f
    private var gradientHeight = 0f

    private var shadowHeight = 0f
    /**
     * The value is in dp. The setter stores the pixel value in cornerRadius, which is applied by
     * clipping at draw time and is not baked into the bitmaps.
     */
    var cardCornerRadius = 6f
        set(value) {
            if (field != value) {
                field = value
                // 将dp转换为像素
                val density = resources.displayMetrics.density
                cornerRadius = field * density
                // 重新绘制bitmap
                updateBitmaps()
                invalidate()
            }
        }
    private var cornerRadius = 0f
    /**
     * The y of the seam is half the height truncated to a whole pixel; for example, h = 101 gives
     * 50.
     */
    private var splitY = 0f
    /**
     * Upper flap: 0 is flat and 90 is edge-on, where it is skipped. Lower flap: 90 is edge-on and
     * 0 is flat. Both are reset to these start values before each flip.
     */
    private var upperFlipAngle = 0f
    private var lowerFlipAngle = 90f
    private var previousBitmap: Bitmap? = null
    private var currentBitmap: Bitmap? = null
    private var animator: ValueAnimator? = null
    private var detached = false
    /**
     * Entries are kept in insertion order, so reads do not reorder them, and eviction in
     * getCachedBitmap removes the entry inserted first.
     */
    private val bitmapCache = LinkedHashMap<Int, Bitmap>()
    private val maxCacheSize = 10
    /**
     * The camera and matrix are reused on every frame; drawFlip resets the matrix through
     * camera.getMatrix before each use.
     */
    private val camera = Camera()
    private val matrix = Matrix()

    var number: Int = 0
        set(value) {
            // If value equals the shown value, it is stored without animating. setupWithModel and
            // setNumberWithoutAnimation rely on this by setting previousNumber first.
            if (previousNumber == value) {
                field = value
                return
            }
            if (field != value && !animating) {
                field = value
                if (previousNumber != value) {
                    animator?.cancel()
                    // When the view is hidden or detached, the value is applied at once.
                    // setNumberWithoutAnimation reassigns number, which re-enters this setter and
                    // hits the early return above.
                    if (!isShown || windowVisibility != View.VISIBLE || detached) {
                        setNumberWithoutAnimation(value)
                    } else {
                        // animating is set before updateBitmaps. At that point previousBitmap is
                        // rendered from the old previousNumber and currentBitmap from the new
                        // field.
                        animating = true
                        updateBitmaps()
                        upperFlipAngle = 0f
                        lowerFlipAngle = 90f
                        animator = ValueAnimator.ofFloat(0f, 1f).apply {
                            duration = 800
                            // The progress curve is split into quarters: hold, upper 0→90, lower
                            // 90→0, hold. For example, progress 0.375 gives an upper angle of 45,
                            // and 0.625 gives a lower angle of 45. The visible fold therefore
                            // takes the middle 400 ms.
                            addUpdateListener { animation ->
                                val progress = animation.animatedValue as Float
                                if (progress < 0.25f) {
                                    upperFlipAngle = 0f
                                    lowerFlipAngle = 90f
                                } else if (progress < 0.5f) {
                                    upperFlipAngle = (progress - 0.25f) * 360f
                                    lowerFlipAngle = 90f
                                } else if (progress < 0.75f) {
                                    upperFlipAngle = 90f
                                    lowerFlipAngle = 90f - (progress - 0.5f) * 360f
                                } else {
                                    upperFlipAngle = 90f
                                    lowerFlipAngle = 0f
                                }
                                invalidate()
                            }
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {}

                                // Animator.cancel also delivers onAnimationEnd. A cancelled flip
                                // therefore still clears animating and records value as shown.
                                override fun onAnimationEnd(animation: Animator) {
                                    animating = false
                                    previousNumber = value
                                    invalidate()
                                }

                                override fun onAnimationCancel(animation: Animator) {}
                                override fun onAnimationRepeat(animation: Animator) {}
                            })
                        }
                        animator?.start()
                    }
                }
            }
        }

    /**
     * This is the only constructor, and it has the signature that layout inflation uses.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)


    private fun setupWithModel(model: FlipNumberModel) {
        this.model = model
        // previousNumber is assigned before number so that the setter takes its no-animation early
        // return.
        this.previousNumber = model.number
        this.number = model.number
        this.textPaint.color = model.color
        invalidate()
    }

    fun setupModel(model: FlipNumberModel) {
        setupWithModel(model)
    }


    fun setupWithNumber(number: Int) {
        setupWithModel(FlipNumberModel(number, 14))
    }

    /**
     * 设置数字（无动画）
     */
    fun setNumberWithoutAnimation(number: Int) {
        // previousNumber is set first so the setter returns early. Then both bitmaps are rendered
        // from the same value.
        previousNumber = number
        this.number = number
        updateBitmaps()
        invalidate()
    }

    /**
     * 清理缓存
     */
    fun clearCache() {
        // previousBitmap and currentBitmap may point at these same bitmaps. The draw paths check
        // isRecycled and rebuild them.
        for (bitmap in bitmapCache.values) {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
        bitmapCache.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detached = false
    }

    override fun onDetachedFromWindow() {
        // The flag is set first, so any getCachedBitmap call during teardown creates no new
        // bitmap.
        detached = true
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
        animating = false
        gradient = null
        gradientWidth = 0f
        gradientHeight = 0f
        clearCache()
        try {
            previousBitmap = null
            currentBitmap = null
        } catch (e: Exception) {
            Log.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no size there are no bitmaps to draw, and getCachedBitmap would return null.
        if (width <= 0 || height <= 0) return
        if (detached) return
        try {
            if (animating) {
                drawFlip(canvas)
            } else {
                // The bitmap can be recycled by clearCache or by cache eviction, so it is
                // re-rendered on demand here.
                if (currentBitmap == null || currentBitmap!!.isRecycled) {
                    updateBitmaps()
                }
                currentBitmap?.let { bitmap ->
                    drawStatic(canvas, bitmap)
                }
            }
        } catch (e: Exception) {
            Log.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e)
            // Stopping the flip after a failure makes the next frame take the static path instead
            // of failing again.
            if (animating) {
                animator?.cancel()
                animating = false
            }
        }
    }

    private fun drawStatic(canvas: Canvas, bitmap: Bitmap) {
        // Each half is clipped by a rect that reaches one pixel past the seam and by a path whose
        // rounded corners stop at splitY. Only the outer corners are rounded, and the seam edge
        // stays square.
        val topRect = RectF(0f, 0f, canvas.width.toFloat(), splitY + 1)
        var saveCount = canvas.save()
        try {
            canvas.clipRect(topRect)
            val clipRect = RectF(0f, 0f, canvas.width.toFloat(), splitY)
            clipRoundedRect(canvas, clipRect, cornerRadius, top = true, bottom = false)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
        } finally {
            canvas.restoreToCount(saveCount)
        }
        val bottomRect = RectF(0f, splitY - 1, canvas.width.toFloat(), canvas.height.toFloat())
        saveCount = canvas.save()
        try {
            canvas.clipRect(bottomRect)
            val clipRect = RectF(0f, splitY, canvas.width.toFloat(), canvas.height.toFloat())
            clipRoundedRect(
                canvas,
                clipRect,
                cornerRadius,
                top = false,
                bottom = true
            )
            canvas.drawBitmap(bitmap, 0f, 0f, null)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    private fun drawFlip(canvas: Canvas) {
        val previous = previousBitmap
        val current = currentBitmap
        // If either bitmap is missing or recycled, the flip is abandoned and the current number is
        // drawn statically.
        if (previous == null || previous.isRecycled || current == null || current.isRecycled) {
            animating = false
            updateBitmaps()
            val safeBitmap = currentBitmap
            if (safeBitmap != null && !safeBitmap.isRecycled) {
                drawStatic(canvas, safeBitmap)
            } else {
                updateBitmaps()
                currentBitmap?.let { drawStatic(canvas, it) }
            }
            return
        }
        val upperRect = RectF(0f, 0f, width.toFloat(), splitY + 1)
        canvas.save()
        canvas.clipRect(upperRect)
        val clipRect = RectF(0f, 0f, width.toFloat(), splitY)
        clipRoundedRect(canvas, clipRect, cornerRadius, top = true, bottom = false)
        // The new number's upper half is drawn underneath. The old upper flap is then drawn over
        // it, rotated about the seam, so it uncovers the new half as its angle grows.
        canvas.drawBitmap(current, 0f, 0f, null)
        if (upperFlipAngle < 90f) {
            canvas.save()
            camera.save()
            camera.rotateX(upperFlipAngle)
            camera.getMatrix(matrix)
            camera.restore()
            // preTranslate and postTranslate move the rotation pivot from the origin to (width /
            // 2, splitY), the centre of the seam.
            matrix.preTranslate(-width / 2f, -splitY)
            matrix.postTranslate(width / 2f, splitY)
            canvas.concat(matrix)
            canvas.drawBitmap(previous, 0f, 0f, null)
            canvas.restore()
        }
        canvas.restore()
        val lowerRect = RectF(0f, splitY - 1, width.toFloat(), height.toFloat())
        canvas.save()
        canvas.clipRect(lowerRect)
        val clipLower = RectF(0f, splitY, width.toFloat(), height.toFloat())
        clipRoundedRect(
            canvas,
            clipLower,
            cornerRadius,
            top = false,
            bottom = true
        )
        // The lower half keeps showing the old number until the new lower flap, rotated by
        // −lowerFlipAngle, swings down from the seam to cover it.
        canvas.drawBitmap(previous, 0f, 0f, null)
        if (lowerFlipAngle < 90f) {
            canvas.save()
            camera.save()
            camera.rotateX(-lowerFlipAngle)
            camera.getMatrix(matrix)
            camera.restore()
            matrix.preTranslate(-width / 2f, -splitY)
            matrix.postTranslate(width / 2f, splitY)
            canvas.concat(matrix)
            canvas.drawBitmap(current, 0f, 0f, null)
            canvas.restore()
        }
        canvas.restore()
    }

    private fun getOrCreateGradient(width: Float, height: Float): LinearGradient {
        // The shader runs vertically from splitY to the bottom. The width is part of the cache key
        // even though it does not affect the shader.
        if (gradient == null || gradientWidth != width || gradientHeight != height) {
            gradient = LinearGradient(
                0f, splitY, 0f, height,
                android.graphics.Color.parseColor(gradientStartColor),
                android.graphics.Color.parseColor(gradientEndColor),
                Shader.TileMode.CLAMP
            )
            gradientWidth = width
            gradientHeight = height
        }
        return gradient!!
    }

    /**
     * Returns the cached bitmap for number unless it has been recycled. Otherwise it renders a new
     * one, but only when the view has a size within 1..4096 and is attached. When it returns null,
     * nothing is cached.
     */
    private fun getCachedBitmap(number: Int): Bitmap? {
        var bitmap = bitmapCache[number]
        if (bitmap != null && bitmap.isRecycled) {
            bitmap = null
        }
        if (bitmap != null) {
            return bitmap
        }
        var newBitmap: Bitmap? = null
        if (width > 0 && height > 0) {
            if (width < 1 || height < 1 || width > 4096 || height > 4096) {
                val tag = StringDecoder.decode("", "")
                val builder = StringBuilder()
                NumberAppender.append(width, "", "", builder)
                Log.w(
                    tag,
                    builder.append(StringDecoder.decode("", "")).append(height).toString()
                )
            } else if (detached) {
                // Detached from the window: no bitmap is created
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
            } else {
                try {
                    val created = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(created)
                    try {
                        drawNumber(canvas, number)
                    } finally {
                        // Undoes any saves that drawNumber left open after an exception, down to
                        // the canvas's base save level.
                        while (canvas.saveCount > 1) {
                            try {
                                canvas.restore()
                            } catch (e: Exception) {
                                Log.w(
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""),
                                    e
                                )
                                break

                            }
                        }

                    }
                    newBitmap = created
                } catch (e: Exception) {
                    Log.w(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        e
                    )
                }
            }
        }
        newBitmap?.let { bm ->
            if (bitmapCache.size >= maxCacheSize) {
                val eldestEntry = bitmapCache.entries.firstOrNull()
                if (eldestEntry != null) {
                    val oldKey = eldestEntry.key
                    val oldValue = eldestEntry.value
                    if (!oldValue.isRecycled) {
                        oldValue.recycle()
                    }
                    bitmapCache.remove(oldKey)
                }
            }
            bitmapCache[number] = bm
        }
        return newBitmap
    }

    /**
     * Paints the black upper half up to one pixel past the seam, then the gradient lower half
     * starting below the shadow strip, then the strip itself, then the centred text.
     */
    private fun drawNumber(canvas: Canvas, number: Int) {
        var saveCount = canvas.save()
        try {
            val topRect = RectF(0f, 0f, canvas.width.toFloat(), splitY + 1)
            canvas.clipRect(topRect)
            canvas.drawColor(android.graphics.Color.BLACK)
        } finally {
            canvas.restoreToCount(saveCount)
        }
        saveCount = canvas.save()
        try {
            val bottomRect = RectF(
                0f,
                splitY + shadowHeight,
                canvas.width.toFloat(),
                canvas.height.toFloat()
            )
            canvas.clipRect(bottomRect)
            try {
                val gradient = getOrCreateGradient(
                    canvas.width.toFloat(),
                    canvas.height.toFloat()
                )
                gradientPaint.shader = gradient
                canvas.drawRect(bottomRect, gradientPaint)
            } catch (e: Exception) {
                Log.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e)
                canvas.drawColor(android.graphics.Color.BLACK)
            }
        } finally {
            canvas.restoreToCount(saveCount)
        }
        canvas.drawRect(
            0f,
            splitY,
            width.toFloat(),
            splitY + shadowHeight,
            shadowPaint
        )
        // The number is formatted with the device's default locale.
        val text = String.format(Locale.getDefault(), StringDecoder.decode("", ""), number)
        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // Subtracting exactCenterY centres the glyph bounds vertically. For example, bounds from
        // −40 to 0 give −20, so the baseline is height / 2 + 20.
        canvas.drawText(
            text,
            width / 2f,
            height / 2f - textBounds.exactCenterY(),
            textPaint
        )
    }

    private fun clipRoundedRect(
        canvas: Canvas,
        rect: RectF,
        radius: Float,
        top: Boolean,
        bottom: Boolean
    ) {
        val path = Path()
        // The radii are (x, y) pairs for each corner, clockwise from the top-left. Corners that
        // are not selected keep 0 and stay square.
        val radii = FloatArray(8)
        if (top) {
            // top-left and top-right corners
            radii[0] = radius
            radii[1] = radius
            radii[2] = radius
            radii[3] = radius
        }
        if (bottom) {
            // bottom-right and bottom-left corners
            radii[4] = radius
            radii[5] = radius
            radii[6] = radius
            radii[7] = radius
        }
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.clipPath(path)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The computation runs only for a real size. The corner radius is recomputed from dp, and
        // the text size falls back to 55% of the height; for example, h = 200 gives 110 px.
        if (w > 0 && h > 0) {
            // 将dp转换为像素
            val density = resources.displayMetrics.density
            cornerRadius = cardCornerRadius * density
            splitY = (h / 2f).toInt().toFloat()
            shadowHeight = resources.getDimension(R.dimen.flip_number_shadow_height)
            val textSize =
                if (model.textSize > 0) model.textSize else h * 0.55f
            textPaint.textSize = textSize
            // The bitmaps and the gradient were built for the old dimensions, so both are dropped
            // and rebuilt at the new size.
            gradient = null
            gradientWidth = 0f
            gradientHeight = 0f
            clearCache()
            updateBitmaps()
        }
    }

    private fun updateBitmaps() {
        // Both bitmaps come from the cache, so calling this repeatedly renders each value only
        // once.
        previousBitmap = getCachedBitmap(previousNumber)
        currentBitmap = getCachedBitmap(number)
    }
}
