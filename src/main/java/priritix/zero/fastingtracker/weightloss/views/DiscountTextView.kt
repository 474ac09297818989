/*
 * Draws four strings as one centered line: the first, second and fourth sit side by side, pulled
 * together by negative kerning, and the third is centered over the fourth and placed from the
 * vertical middle of the second. onDraw picks a base size by shrinking from 80% of the height
 * until the measured line fits, scales each string by its size weight relative to the largest
 * weight, then calls drawTexts twice. The first pass draws with a transparent fill and a shadow
 * layer; the second clears the shadow and fills each string with its own vertical gradient. Both
 * paints and the textBounds rect are shared and changed by both passes, and every setter stores
 * its values and calls invalidate, so changes show on the next draw.
 */
package priritix.zero.fastingtracker.weightloss.views

import priritix.zero.fastingtracker.weightloss.R
import codec.StringDecoder
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import fonts.ResourceFontLoader

class DiscountTextView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    /**
     * Draws the first and second texts; if the font load throws, the default bold typeface is used
     * instead.
     */
    private val primaryPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = try { ResourceFontLoader.loadFont(R.font.manrope_bold, context) } catch (e: Exception) { Typeface.DEFAULT_BOLD }
    }
    /**
     * Draws the third and fourth texts, falling back to the default typeface if loading throws.
     */
    private val secondaryPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = try { ResourceFontLoader.loadFont(R.font.manrope_medium, context) } catch (e: Exception) { Typeface.DEFAULT }
    }
    /**
     * Shadow settings for the shadow pass in onDraw; setShadow replaces all four.
     */
    private var shadowRadius = 3.6f
    private var shadowDx = 0f
    private var shadowDy = 3.6f
    private var shadowColor = Color.parseColor(StringDecoder.decode("", ""))
    private var gradientStartColor = Color.parseColor(StringDecoder.decode("", ""))
    private var gradientEndColor = Color.parseColor(StringDecoder.decode("", ""))
    private var firstText = StringDecoder.decode("", "")
    private var secondText = StringDecoder.decode("", "")
    private var thirdText = StringDecoder.decode("", "")
    private var fourthText = StringDecoder.decode("", "")
    /**
     * These are weights, not pixels: each text is drawn at base size × weight / largest weight, so
     * with a base of 100 the weights 183 and 56 give about 100 and 30.6.
     */
    private var firstTextSize = 183f
    private var secondTextSize = 167f
    private var thirdTextSize = 56f
    private var fourthTextSize = 35f
    private var verticalOffset = 0f
    private var maxRatio = 183f
    /**
     * Multiplied by the second text's size and negated, so a 100 px second text gives a kerning of
     * -5 px that pulls neighbours closer.
     */
    private var kerningRatio = 0.05f
    /**
     * In drawTexts these scale the kerning for the first-to-second gap (-2.5 px in the example
     * above) and the second-to-fourth gap (-10 px).
     */
    private var firstGapScale = 0.5f
    private var secondGapScale = 2f

    /**
     * Scratch rect reused by every getTextBounds call, so each measurement must be read before the
     * next one overwrites it.
     */
    private val textBounds = Rect()

    /** Set by the Christmas offer with the digits' look; this view's drawing does not read them. */
    var offsetRatio = 0f
    var scaleRatio = 1f
    var shrinkRatio = 0f

    /**
     * Used as the divisor in onDraw, so the text with the largest weight is drawn at exactly the
     * base size.
     */
    private fun getMaxRatio(): Float {
        return maxOf(firstTextSize, secondTextSize, thirdTextSize, fourthTextSize)
    }

    fun setTexts(first: String, second: String, third: String, fourth: String) {
        firstText = first
        secondText = second
        thirdText = third
        fourthText = fourth
        invalidate()
    }

    /**
     * Radius and offsets are stored before Color.parseColor runs, so if it throws
     * IllegalArgumentException on an unknown color string, they stay changed while the color does
     * not.
     */
    fun setShadow(radius: Float, dx: Float, dy: Float, colorString: String) {
        shadowRadius = radius
        shadowDx = dx
        shadowDy = dy
        shadowColor = Color.parseColor(colorString)
        invalidate()
    }

    fun setTextSizes(first: Float, second: Float, third: Float, fourth: Float) {
        firstTextSize = first
        secondTextSize = second
        thirdTextSize = third
        fourthTextSize = fourth
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn before layout gives the view a size.
        if (width == 0 || height == 0) return

        maxRatio = getMaxRatio()
        // The base size starts at 80% of the height and drops 2 px per step. A 300 px view starts
        // at 240, and if the line never fits, the loop ends at 20 or just below it.
        var size = height * 0.8f
        val minSize = 20f

        // Shrink the base size until the line fits 90% of the width and 80% of the height
        while (size > minSize) {
            primaryPaint.textSize = size * (firstTextSize / maxRatio)
            primaryPaint.getTextBounds(firstText, 0, firstText.length, textBounds)
            val h1 = textBounds.width()
            val d1 = textBounds.height()

            primaryPaint.textSize = size * (secondTextSize / maxRatio)
            primaryPaint.getTextBounds(secondText, 0, secondText.length, textBounds)
            val h2 = textBounds.width()
            val d2 = textBounds.height()

            secondaryPaint.textSize = size * (fourthTextSize / maxRatio)
            secondaryPaint.getTextBounds(fourthText, 0, fourthText.length, textBounds)
            val h4 = textBounds.width()
            val d4 = textBounds.height()

            // The fit estimate adds the first, second and fourth widths plus three kerning
            // amounts; the third text is not measured here.
            val kerning = -size * (secondTextSize / maxRatio) * kerningRatio
            val totalWidth = h1 + h2 + kerning + h4 + kerning * 2
            val totalHeight = maxOf(d1, d2, d4)

            // Both limits must hold at once; a tall but narrow line keeps shrinking until its
            // height also fits.
            if (totalWidth <= width * 0.9f && totalHeight <= height * 0.8f) break
            size -= 2f
        }

        val s1 = size * (firstTextSize / maxRatio)
        val s2 = size * (secondTextSize / maxRatio)
        val s3 = size * (thirdTextSize / maxRatio)
        val s4 = size * (fourthTextSize / maxRatio)

        val centerX = width / 2f
        val centerY = height / 2f

        // SHADOW PASS
        primaryPaint.shader = null
        // Clearing the shader matters because the previous text pass left gradients on both
        // paints, and a shader would set the fill instead of the transparent color.
        primaryPaint.color = Color.TRANSPARENT
        primaryPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        secondaryPaint.shader = null
        secondaryPaint.color = Color.TRANSPARENT
        secondaryPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)

        drawTexts(canvas, s1, s2, s3, s4, centerX, centerY, false)

        // TEXT PASS
        primaryPaint.clearShadowLayer()
        secondaryPaint.clearShadowLayer()
        primaryPaint.color = Color.WHITE
        secondaryPaint.color = Color.WHITE

        drawTexts(canvas, s1, s2, s3, s4, centerX, centerY, true)
    }

    /**
     * Measures the strings again at their final sizes, works out the vertical span including the
     * third text, and draws from the left edge of a horizontally centered run. Bounds tops are
     * negative because they are measured from the baseline.
     */
    fun drawTexts(canvas: Canvas, s1: Float, s2: Float, s3: Float, s4: Float, centerX: Float, centerY: Float, useShader: Boolean) {
        primaryPaint.textSize = s1
        primaryPaint.getTextBounds(firstText, 0, firstText.length, textBounds)
        val h1 = textBounds.width()
        val top1 = textBounds.top
        val bottom1 = textBounds.bottom

        primaryPaint.textSize = s2
        primaryPaint.getTextBounds(secondText, 0, secondText.length, textBounds)
        val h2 = textBounds.width()
        val top2 = textBounds.top
        val bottom2 = textBounds.bottom

        secondaryPaint.textSize = s4
        secondaryPaint.getTextBounds(fourthText, 0, fourthText.length, textBounds)
        val h4 = textBounds.width()
        val top4 = textBounds.top
        val bottom4 = textBounds.bottom

        secondaryPaint.textSize = s3
        secondaryPaint.getTextBounds(thirdText, 0, thirdText.length, textBounds)
        val d3 = textBounds.height()
        val bottom3 = textBounds.bottom

        val kerning = -s2 * kerningRatio
        // This width uses the gap scales, matching the advances made while drawing below.
        val totalWidth = h1 + h2 + kerning * firstGapScale + h4 + kerning * secondGapScale

        val top = minOf(top1, top2, top4).toFloat()
        val bottom = maxOf(bottom1, bottom2, bottom4).toFloat()
        // The third text sits below the vertical middle of the second text
        val secondCenter = (top2 + bottom2) / 2f
        // These bounds put the third text's top at secondCenter + bottom3 - d3 and its bottom at
        // secondCenter + bottom3, relative to the shared baseline.
        val textTop = minOf(top, secondCenter - d3 + bottom3)
        val textBottom = maxOf(bottom, secondCenter + bottom3)
        // Centers the span from textTop to textBottom on centerY. With a top of -100, a bottom of
        // 20 and centerY 150, the baseline is 190, so the span covers 90 to 210.
        val baselineY = centerY - (textBottom + textTop) / 2f + height * verticalOffset

        var currentX = centerX - totalWidth / 2f

        primaryPaint.textSize = s1
        primaryPaint.textAlign = Paint.Align.LEFT
        if (useShader) {
            primaryPaint.getTextBounds(firstText, 0, firstText.length, textBounds)
            // The gradient covers only this string's own glyph bounds, so every string runs from
            // the start color to the end color whatever its size; CLAMP extends the end colors
            // beyond that range.
            primaryPaint.shader = LinearGradient(
                0f, baselineY + textBounds.top.toFloat(),
                0f, baselineY + textBounds.bottom.toFloat(),
                gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP
            )
        } else {
            primaryPaint.shader = null
        }
        canvas.drawText(firstText, currentX, baselineY, primaryPaint)

        // Advances by the measured glyph width plus the scaled negative gap.
        currentX = currentX + h1 + kerning * firstGapScale
        primaryPaint.textSize = s2
        if (useShader) {
            primaryPaint.getTextBounds(secondText, 0, secondText.length, textBounds)
            primaryPaint.shader = LinearGradient(
                0f, baselineY + textBounds.top.toFloat(),
                0f, baselineY + textBounds.bottom.toFloat(),
                gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP
            )
        } else {
            primaryPaint.shader = null
        }
        canvas.drawText(secondText, currentX, baselineY, primaryPaint)

        currentX = currentX + h2 + kerning * secondGapScale
        secondaryPaint.textSize = s4
        secondaryPaint.getTextBounds(fourthText, 0, fourthText.length, textBounds)
        // The fourth text's width is kept so the third text can be centered over it.
        val w4 = textBounds.width()

        if (useShader) {
            secondaryPaint.shader = LinearGradient(
                0f, baselineY + textBounds.top.toFloat(),
                0f, baselineY + textBounds.bottom.toFloat(),
                gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP
            )
        } else {
            secondaryPaint.shader = null
        }
        canvas.drawText(fourthText, currentX, baselineY, secondaryPaint)

        secondaryPaint.textSize = s3
        secondaryPaint.textAlign = Paint.Align.LEFT
        secondaryPaint.getTextBounds(thirdText, 0, thirdText.length, textBounds)
        val w3 = textBounds.width()
        val baseline3 = textBounds.bottom
        // currentX is still the fourth text's left edge, so this puts the third text's center on
        // the fourth's center.
        val x3 = currentX + w4 / 2f - w3 / 2f
        val secondTopPx = baselineY + top2
        val secondBottomPx = baselineY + bottom2
        // The second text's middle in pixels plus the third text's bounds bottom. With second
        // bounds -100 to 0 and a baseline of 190, the middle is 140, and a bottom3 of 2 puts this
        // baseline at 142.
        val baseline3Px = (secondBottomPx + secondTopPx) / 2f + baseline3
        if (useShader) {
            secondaryPaint.shader = LinearGradient(
                0f, baseline3Px + textBounds.top.toFloat(),
                0f, baseline3Px + textBounds.bottom.toFloat(),
                gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP
            )
        } else {
            secondaryPaint.shader = null
        }
        canvas.drawText(thirdText, x3, baseline3Px, secondaryPaint)
    }

    /**
     * Using one color for both gradient ends makes the fill flat.
     */
    fun setTextColor(color: Int) {
        gradientStartColor = color
        gradientEndColor = color
        invalidate()
    }

    fun setVerticalOffset(offset: Float) {
        verticalOffset = offset
        invalidate()
    }

    /**
     * An EXACTLY spec keeps the given size. Any other mode uses 200 × 120 dp, which is 400 × 240
     * px at density 2, replacing what super.onMeasure set.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val desiredWidth = if (widthMode == MeasureSpec.EXACTLY) widthSize else (200 * resources.displayMetrics.density).toInt()
        val desiredHeight = if (heightMode == MeasureSpec.EXACTLY) heightSize else (120 * resources.displayMetrics.density).toInt()

        setMeasuredDimension(desiredWidth, desiredHeight)
    }
}
