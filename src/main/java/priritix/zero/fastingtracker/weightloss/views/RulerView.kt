/*
 * Draws a scrollable ruler of tick marks, horizontal or vertical, whose centre line marks the
 * selected value, and turns drags and flings into value changes. The ruler's position is one pixel
 * offset, currPointOffset, measured from minValue. Touch moves and Scroller frames add scrollDelta
 * to it through applyScrollDelta, and a release or the end of a fling rounds it to the nearest
 * line in snapToValue. onDraw then places every line relative to the view centre from that offset.
 * Range and scale changes go through normalizeRange and then updateOffsets, which derive the line
 * count and pixel limits, and value changes are posted to the view's queue as a DeferredAction
 * holding the listener.
 */
package priritix.zero.fastingtracker.weightloss.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import a5.Styleables as ResourceIds
import app.text.Strings as StringCipher
import kotlin.math.absoluteValue
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import app.fasting.plans.DeferredAction

class RulerView : View {

    /**
     * True when the orientation attribute is 0. It is fixed at construction and read by touch,
     * measure and draw to pick the axis.
     */
    var isHorizontal: Boolean by Delegates.notNull()
        private set
    /**
     * Position of the first drawn line within its group of scalePerLine lines. onDraw adds it to
     * the line index, so long lines and labels fall on whole groups rather than on minValue. It is
     * derived in updateOffsets, and reading it earlier throws, as with any notNull delegate.
     */
    var startOffset: Int by Delegates.notNull()

    // ==========================================================================
    //  VARIABLES & DELEGATES
    // ==========================================================================
    private var visibleLineCount = 0

    // Valore corrente (punti / px) dove è posizionato il ruler
    private var currPointOffset = 0f

    // Estremi dell'offset (in punti / px)
    private var maxOptionalOffset = 0f
    /**
     * Both limits derive from minScaleValue and maxScaleValue, so they can fall below zero or
     * beyond the last line when normalizeRange widened the scale. applyScrollDelta and snapToValue
     * clamp the offset to this pair.
     */
    private var minOptionalOffset = 0f

    /**
     * Last touch coordinate on the scroll axis, or the last Scroller position during a fling.
     * snapToValue resets it to 0 because a fling starts at 0.
     */
    private var lastTouchPos = 0
    /**
     * Pixels to add to currPointOffset on the next step; a positive value moves toward higher
     * values.
     */
    private var scrollDelta = 0

    // Callback cambia valore (se lo imposti)
    private var valueChangeListener: OnValueChangeListener? = null

    // Array con i colori per l'effetto “shadow”, altrimenti null
    private var shadowColors: IntArray? = null

    // Formato che converte il valore in Stringa da mostrare
    private var formatter: ValueFormatter? = null

    // Immagazzini valori proporzioni
    private var selectedValue = 100f
    /**
     * minValue and maxValue are the data range and the zero of every offset formula. minScaleValue
     * and maxScaleValue are the scroll limits, equal to them unless normalizeRange rounds them
     * outward.
     */
    private var maxValue      = 200f
    private var maxScaleValue = maxValue
    private var minValue      = 0f
    private var minScaleValue = minValue

    // Target
    private var targetValue = -1f
    /**
     * Fill of the band between the centre and the target; targetLineColor paints the target bar
     * itself.
     */
    private var highlightColor: Int = Color.parseColor(StringCipher.decode("", ""))
    private var targetLineColor: Int = Color.parseColor(StringCipher.decode("", ""))

    // Config scala
    private var perValue: Float by Delegates.notNull()
    /**
     * scalePerLine is the number of line steps per labelled long line, and perValue is the value
     * span of one such group. Each line step is therefore perValue / scalePerLine: with 10 and 10,
     * one line is 1 unit.
     */
    private var scalePerLine   = 10
    /**
     * Centre-to-centre distance of two lines in pixels; the constructor stores line width plus gap
     * here.
     */
    private var lineSpace      = 18.0f

    // Parametri linea
    private var lineWidth        = 6f
    private var shortLineLength  = 48f
    private var midLineLength    = 60f
    private var longLineLength   = 90f

    // Colori
    private var lineColor     = Color.GRAY
    private var longLineColor = Color.GRAY

    // Testo
    private var textMargin   = 30.0f

    // Operazioni di scroll/fling
    private val scroller = Scroller(context)
    private val velocityTracker = VelocityTracker.obtain()

    // Oggetti “cacheati” per il disegno
    private val textPaint      = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint      = Paint(Paint.ANTI_ALIAS_FLAG)
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Gestione di vari parametri attributi
    private var fadeEnabled = false
    private var inverted    = false
    // 0 = orizzontale
    private var orientation = 0
    private var cornerRadius = 0f

    /**
     * System minimum fling speed scaled for the screen; onTouchEvent compares it with velocities
     * measured per 500 ms.
     */
    private var minFlingVelocity = 0
    private var textBaseline = 0f

    /**
     * Gradient drawn over the whole ruler after the lines and labels; its bounds follow the view
     * size in onSizeChanged.
     */
    private var shadowDrawable: GradientDrawable? = null

    // Inizializzo le classi interne:

    inner class DefaultValueFormatter : ValueFormatter {
        /**
         * Truncates toward zero, so 2.9 shows as 2 and -0.5 as 0.
         */
        override fun format(value: Float): String {
            return value.toInt().toString()
        }
    }


    // ==========================================================================
    //  COSTRUTTORE
    // ==========================================================================
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Carico attributi
        val array = context.obtainStyledAttributes(attrs, ResourceIds.rulerView)
        // Attributi per “fading”
        fadeEnabled = array.getBoolean(0, fadeEnabled)
        inverted = array.getBoolean(1, inverted)
        // Attributes are read by their index in the ResourceIds.rulerView array, so each index
        // must match that array's order.
        orientation = array.getInteger(12, orientation)
        isHorizontal = orientation == 0
        cornerRadius = array.getDimension(3, cornerRadius)

        // Spessore linea
        val specTypedLineSpace = array.getDimension(5, lineSpace)
        val specTypedLineWidth = array.getDimension(6, 6f)
        // “Spaziatura” minima tra le linee = spessoreLinea + lineSpace
        lineWidth = specTypedLineWidth
        // Example: width 6 and gap 12 give lineSpace 18, the distance between line centres.
        lineSpace = specTypedLineWidth + specTypedLineSpace

        val specTypedLineLengthLong = array.getDimension(8, 90f)
        val specTypedLineLengthMid = array.getDimension(10, 60f)
        val specTypedLineLengthShort = array.getDimension(4, 48f)
        longLineLength = specTypedLineLengthLong
        midLineLength = specTypedLineLengthMid
        shortLineLength = specTypedLineLengthShort

        // Colori
        val specTypedLineColor = array.getColor(2, Color.GRAY)
        val specTypedLineColorLong = array.getColor(7, Color.GRAY)

        // Recupero la dimensione del testo
        val specTypedTextSize = array.getDimension(18, 30f)
        val specTypedTextColor = array.getColor(16, Color.BLACK)
        textMargin = array.getDimension(17, 30f)
        lineColor = specTypedLineColor
        longLineColor = specTypedLineColorLong

        // Il resto dei parametri
        selectedValue = array.getFloat(15, selectedValue)
        minValue = array.getFloat(11, minValue)
        maxValue = array.getFloat(9, maxValue)
        minScaleValue = minValue
        maxScaleValue = maxValue

        // Parametri di scala
        scalePerLine = array.getInt(14, scalePerLine)
        val specTypedPerValue = array.getFloat(13, 1f)
        // perValue holds the value span of a full group: a per-line value of 0.5 with scalePerLine
        // 10 gives 5. It must be set before normalizeRange and updateOffsets, since reading an
        // unassigned notNull delegate throws.
        perValue = specTypedPerValue * scalePerLine

        // Limite di velocità minima per determinare se “fare fling”
        minFlingVelocity = ViewConfiguration.get(getContext()).scaledMinimumFlingVelocity
        array.recycle()

        // ========================================================================
        // prepara ranges & offsets iniziali
        // ========================================================================
        normalizeRange()    // eventualmente arrotonda gli estremi della scala
        // updateOffsets also assigns startOffset and currPointOffset from selectedValue, so it
        // must come after all attribute reads.
        updateOffsets() // calcola i limiti di offset in pixel
        // ========================================================================
        // prepara i paint “cacheati”
        // ========================================================================
        textPaint.textSize = specTypedTextSize
        textPaint.color = specTypedTextColor
        linePaint.strokeWidth = lineWidth
        highlightPaint.color = highlightColor

        // Allineamento del testo a seconda dello stile impostato (orientamento / inverted)
        if (isHorizontal) {
            // Horizontal labels centre on their line; vertical labels are aligned so the text
            // grows away from the lines, toward the opposite edge.
            textPaint.textAlign = Paint.Align.CENTER
        } else {
            if (inverted) {
                textPaint.textAlign = Paint.Align.LEFT
            } else {
                textPaint.textAlign = Paint.Align.RIGHT
            }
        }
        val fontMetrics = textPaint.fontMetrics
        // Half the text height minus the descent; added to a line's y, it centres the glyphs on
        // that line. For example, top -30 and bottom 8 give 19 - 8 = 11.
        textBaseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom

        shadowDrawable = if (shadowColors == null) null else GradientDrawable(
            if (isHorizontal) GradientDrawable.Orientation.LEFT_RIGHT else GradientDrawable.Orientation.TOP_BOTTOM,
            shadowColors!!
        )
    }

    /**
     * Falls back to a new DefaultValueFormatter on each call while no formatter is set.
     */
    private fun getFormatter(): ValueFormatter = formatter ?: DefaultValueFormatter()

    // ==========================================================================
    //  METODO INTERNO updateOffsets()
    // ==========================================================================

    /**
     * Metodo che aggiorna i “current offset” e i “min/max offset” in base al nuovo range.
     */
    private fun updateOffsets() {
        // Steps from minValue to maxValue, plus one for the last line. A range of 0..200 with
        // scalePerLine 10 and perValue 10 gives 201 lines.
        visibleLineCount = ((maxValue * scalePerLine - minValue * scalePerLine) / perValue).toInt() + 1
        // Value v becomes (v - minValue) / perValue * scalePerLine * lineSpace pixels; with
        // lineSpace 24 and one unit per line, each unit is 24 px.
        minOptionalOffset = (minScaleValue - minValue) / perValue * lineSpace * scalePerLine
        maxOptionalOffset = (maxScaleValue - minValue) / perValue * lineSpace * scalePerLine
        // Example: minValue 5, scalePerLine 10 and perValue 10 give 50 % 100 = 50, reduced to 5.
        // Line i = 5 is then the first long line, and it is labelled 10.
        startOffset = (minValue * scalePerLine % (perValue * scalePerLine)).toInt().run {
            if (this >= scalePerLine) {
                this / scalePerLine
            } else {
                this
            }
        }
        // Puts the selected value at the centre; selected 100 in the previous example gives an
        // offset of 2400.
        currPointOffset = (selectedValue - minValue) / perValue * lineSpace * scalePerLine
    }

    // ==========================================================================
    //  METODO INTERNO applyScrollDelta()
    // ==========================================================================
    private fun applyScrollDelta() {
        // On reaching either limit, the offset is pinned, the delta dropped and any fling stopped,
        // so a fling cannot carry past the ends. selectedValue follows the nearest line, but the
        // offset itself stays unrounded until snapToValue.
        currPointOffset += scrollDelta

        // Controlla i limiti
        with(currPointOffset) {
            if (this >= maxOptionalOffset) {
                currPointOffset = maxOptionalOffset
                scrollDelta = 0
                scroller.forceFinished(true)
            } else if (this <= minOptionalOffset) {
                currPointOffset = minOptionalOffset
                scrollDelta = 0
                scroller.forceFinished(true)
            }
        }

        // Aggiorna il valore
        selectedValue = minValue + (currPointOffset / lineSpace).roundToInt() * perValue / scalePerLine

        // Callback
        valueChangeListener?.let { listener ->
            post(DeferredAction(listener, this, false))
        }
        // Requests a redraw; while a fling runs, that draw calls computeScroll, which applies the
        // next step.
        postInvalidate()
    }

    // ==========================================================================
    //  METODO PER “scattare” (snap) sul valore più vicino
    // ==========================================================================
    private fun snapToValue() {
        // 1) Aggiorna currPointOffset in base all’ultimo scrollDelta
        currPointOffset += scrollDelta

        // 2) Controlla min/max
        if (currPointOffset <= minOptionalOffset) {
            currPointOffset = minOptionalOffset
        } else if (currPointOffset >= maxOptionalOffset) {
            currPointOffset = maxOptionalOffset
        }

        // Resets the touch origin to 0 so that a fling started right after, whose Scroller also
        // starts at 0, produces deltas from the same origin.
        lastTouchPos = 0
        scrollDelta = 0

        // 3) Arrotonda alla linea più vicina
        selectedValue = minValue + (currPointOffset / lineSpace).roundToInt() * perValue / scalePerLine
        // Example with lineSpace 24 and one unit per line: offset 2410 is 100.42 lines, which
        // rounds to 100. That gives value 100 and sets the offset back to exactly 2400.
        currPointOffset = (selectedValue - minValue) * scalePerLine / perValue * lineSpace
        valueChangeListener?.let { listener ->
            post(DeferredAction(listener, this, false))
        }
        postInvalidate()
    }


    // ==========================================================================
    //  COMPUTE SCROLL (fling)
    // ==========================================================================
    override fun computeScroll() {
        super.computeScroll()
        // True while a fling is in progress; on the frame where it reaches its final position, the
        // ruler snaps instead of applying another delta.
        if (scroller.computeScrollOffset()) {
            if (isHorizontal) {
                if (scroller.currX == scroller.finalX) {
                    snapToValue()
                } else {
                    val currX = scroller.currX
                    // Scroller positions move in the finger's direction, so lastTouchPos - currX
                    // matches the drag rule: a leftward fling gives a positive delta.
                    scrollDelta = lastTouchPos - currX
                    applyScrollDelta()
                    lastTouchPos = currX
                }
            } else if (scroller.currY == scroller.finalY) {
                snapToValue()
            } else {
                // The vertical position is negated so that a downward fling, like a downward drag,
                // gives a positive delta.
                val currY = -scroller.currY
                scrollDelta = lastTouchPos - currY
                applyScrollDelta()
                lastTouchPos = currY
            }
        }
    }

    // ==========================================================================
    //  NORMALIZE RANGE
    // ==========================================================================
    private fun normalizeRange() {
        // Se “perValue / scalePerLine” è intero,
        // arrotonda gli estremi della scala non interi.
        if (perValue / scalePerLine % 1 == 0f) {
            // This rounding happens only when each line step is a whole number. With step 1, scale
            // bounds 0.5 and 199.5 widen to 0 and 200.
            if (minScaleValue % 1 != 0f) {
                minScaleValue = floor(minScaleValue)
            }
            if (maxScaleValue % 1 != 0f) {
                maxScaleValue = ceil(maxScaleValue)
            }
        }
    }




    // ==========================================================================
    //  PUBLIC METHODS & GETTER / SETTER
    // ==========================================================================
    fun setHighlightColor(c: Int) {
        highlightColor = c
        highlightPaint.color = c
        invalidate()
    }

    fun setLineSpace(r: Float) {
        // Stores only the spacing. currPointOffset and the offset limits keep their pixel values
        // until updateOffsets runs through resetRuler.
        this.lineSpace = r
    }

    fun setOnValueChangeListener(listener: OnValueChangeListener?) {
        valueChangeListener = listener
    }

    fun setScaleValueFormatter(formatter: ValueFormatter) {
        // Applies to labels from the next draw; no redraw is requested here.
        this.formatter = formatter
    }

    fun setShadowColors(j: IntArray?) {
        shadowColors = j
        // Replaces the gradient along the ruler's axis; null removes the shadow.
        shadowDrawable = if (j == null) null else GradientDrawable(
            if (isHorizontal)GradientDrawable.Orientation.LEFT_RIGHT else GradientDrawable.Orientation.TOP_BOTTOM,
            j)
    }

    fun setTargetLineColor(m: Int) {
        // Stored only; it takes effect on the next draw.
        targetLineColor = m
    }

    fun setTargetValue(i: Float) {
        // A negative value hides the target, since onDraw only draws it when targetValue >= 0.
        this.targetValue = i
        postInvalidate()
    }

    fun setTextTypeFace(typeFace: Typeface) {
        textPaint.typeface = typeFace
        val fontMetrics = textPaint.fontMetrics
        // The baseline depends on font metrics, so it is recomputed for the new typeface.
        textBaseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        invalidate()
    }

    fun setValue(value: Float) {
        // Clamping
        selectedValue = when {
            // Clamped to the data range, not to the possibly rounded scale limits.
            value < minValue -> minValue
            value > maxValue -> maxValue
            else -> value
        }

        if (!scroller.isFinished) {
            // Stops a running fling so computeScroll does not move the offset away from the new
            // value.
            scroller.forceFinished(true)
        }

        // The offset is set straight from the value, with no rounding to a line.
        currPointOffset = ((selectedValue - minValue).div(perValue)).times(lineSpace).times(scalePerLine)
        valueChangeListener?.let { listener ->
            post(DeferredAction(listener, this, false))
        }
        postInvalidate()
    }

    // ==========================================================================
    //  ONDRAW, ONMEASURE, ONSIZECHANGED
    // ==========================================================================
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (isHorizontal) {
            // Line i sits at centerX - currPointOffset + i * lineSpace, so the line whose offset
            // equals currPointOffset lands on the centre. Lines outside the view are skipped.
            val centerX = width / 2
            for (i in 0 until visibleLineCount) {
                val pos = centerX - currPointOffset + i * lineSpace
                if (pos < 0 || pos > width) continue

                // Scegli lunghezza e colore linea
                val lineLength: Float
                // A long line falls on each multiple of scalePerLine, a mid line halfway between
                // (every 5th with 10), and a short line otherwise. With scalePerLine 1 every line
                // is long, so the modulo by scalePerLine / 2 = 0 is never reached.
                when {
                    (startOffset + i) % scalePerLine == 0 -> {
                        lineLength = longLineLength
                        linePaint.color = longLineColor
                    }
                    (startOffset + i) % (scalePerLine / 2) == 0 -> {
                        lineLength = midLineLength
                        linePaint.color = lineColor
                    }
                    else -> {
                        lineLength = shortLineLength
                        linePaint.color = lineColor
                    }
                }

                // Fading opzionale
                if (fadeEnabled) {
                    // Alpha falls with the square of the distance from the centre: halfway to the
                    // edge, ratio 0.5 gives 63, and at the edge it is 0.
                    val shift = (pos - centerX).absoluteValue
                    val ratio = 1 - shift / centerX
                    linePaint.alpha = (255 * ratio * ratio).toInt()
                }

                // Disegna linea
                if (inverted) {
                    // Inverted lines span from the top edge down to lineLength; the others span
                    // from the bottom edge up.
                    canvas.drawRoundRect(
                        pos - lineWidth / 2, lineLength,
                        pos + lineWidth / 2, 0f,
                        cornerRadius, cornerRadius,
                        linePaint
                    )
                } else {
                    canvas.drawRoundRect(
                        pos - lineWidth / 2, height - lineLength,
                        pos + lineWidth / 2, height.toFloat(),
                        cornerRadius, cornerRadius,
                        linePaint
                    )
                }

                // Se è un multiplo di scalePerLine, disegna testo
                if ((startOffset + i) % scalePerLine == 0) {
                    // Value of line i counted from minValue: minValue 5, i 5 and step 1 give 10.
                    val value = minValue + i * perValue / scalePerLine
                    val scaleLabel = getFormatter().format(value)
                    if (fadeEnabled) {
                        // Text copies the line's faded alpha; without fading, textPaint keeps its
                        // own alpha.
                        textPaint.alpha = linePaint.alpha
                    }
                    if (inverted) {
                        // Inverted labels go below the line, shifted by the full text height; the
                        // others sit above it.
                        canvas.drawText(scaleLabel, pos, lineLength + textMargin + (textBaseline * 2), textPaint)
                    } else {
                        canvas.drawText(scaleLabel, pos, height - lineLength - textMargin, textPaint)
                    }
                }
            }

            // Se hai un valore target assegnato, dipingi la zona corrispondente
            if (targetValue >= 0) {
                // Continuous, unrounded value at the centre, so the band follows the drag between
                // lines.
                val value = minValue + currPointOffset / lineSpace * perValue / scalePerLine
                if (targetValue != value) {
                    // Example: value 100, target 90 and 24 px per unit put the target 240 px left
                    // of the centre.
                    val targetPointOffset = centerX - (value - targetValue) * scalePerLine / perValue * lineSpace
                    // highlightPaint is shared by both rectangles, so its colour is set before
                    // each. The first is the band between centre and target, and the second is a
                    // bar 2 * lineWidth wide at the target.
                    highlightPaint.color = highlightColor
                    canvas.drawRect(
                        min(centerX.toFloat(), targetPointOffset),
                        height - longLineLength,
                        max(centerX.toFloat(), targetPointOffset),
                        height.toFloat(),
                        highlightPaint
                    )
                    highlightPaint.color = targetLineColor
                    canvas.drawRect(
                        targetPointOffset - lineWidth,
                        height - longLineLength,
                        targetPointOffset + lineWidth,
                        height.toFloat(),
                        highlightPaint
                    )
                }
            }

            // Ombra
            shadowDrawable?.draw(canvas)

        } else {
            // VERTICAL (inserimento simmetrico con l’altro caso)
            val centerY = height / 2
            for (i in 0 until visibleLineCount) {
                // Vertical values grow upward: line i sits at centerY + currPointOffset - i *
                // lineSpace.
                val pos = centerY + currPointOffset - lineSpace * i
                if (pos < 0 || pos > height) continue

                val lineLength: Float
                when {
                    (startOffset + i) % scalePerLine == 0 -> {
                        lineLength = longLineLength
                        linePaint.color = longLineColor
                    }
                    (startOffset + i) % (scalePerLine / 2) == 0 -> {
                        lineLength = midLineLength
                        linePaint.color = lineColor
                    }
                    else -> {
                        lineLength = shortLineLength
                        linePaint.color = lineColor
                    }
                }

                if (fadeEnabled) {
                    val shift = (pos - centerY).absoluteValue
                    val ratio = 1 - shift / centerY
                    linePaint.alpha = (255 * ratio * ratio).toInt()
                }

                if (inverted) {
                    canvas.drawRoundRect(
                        0f, pos - lineWidth / 2,
                        lineLength, pos + lineWidth / 2,
                        cornerRadius, cornerRadius,
                        linePaint
                    )
                } else {
                    canvas.drawRoundRect(
                        width - lineLength, pos - lineWidth / 2,
                        width.toFloat(), pos + lineWidth / 2,
                        cornerRadius, cornerRadius,
                        linePaint
                    )
                }

                if ((startOffset + i) % scalePerLine == 0) {
                    val value = minValue + i * perValue / scalePerLine
                    val scaleLabel = getFormatter().format(value)
                    if (fadeEnabled) {
                        textPaint.alpha = linePaint.alpha
                    }
                    if (inverted) {
                        canvas.drawText(scaleLabel, lineLength + textMargin, pos + textBaseline, textPaint)
                    } else {
                        canvas.drawText(scaleLabel, width - lineLength - textMargin, pos + textBaseline, textPaint)
                    }
                }
            }

            // Ombra
            shadowDrawable?.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val contentWidth: Int
        val contentHeight: Int

        // Only the cross-axis size is computed, and only when the parent does not fix it; the
        // scroll axis takes the size the parent offers.
        if (isHorizontal && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Room for the long line, margin and label: 90 + 30 + 2 * 11 = 142 px.
            contentHeight = ceil(longLineLength + textMargin + 2 * textBaseline).toInt()
        } else {
            contentHeight = MeasureSpec.getSize(heightMeasureSpec)
        }

        if (!isHorizontal && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            // Width uses the text of maxValue as a Float string, such as 200.0, plus the long line
            // and the margin.
            contentWidth = ceil(
                textPaint.measureText(maxValue.toString()) + (longLineLength + textMargin)
            ).toInt()
        } else {
            contentWidth = MeasureSpec.getSize(widthMeasureSpec)
        }

        setMeasuredDimension(contentWidth, contentHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient covers the whole view.
        shadowDrawable?.setBounds(0, 0, w, h)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val action = e.action
        val pos = if (isHorizontal) e.x.toInt() else e.y.toInt()

        // Every event reaches the tracker before dispatch, so the release velocity includes the
        // final move.
        velocityTracker.addMovement(e)
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                lastTouchPos = pos
                scrollDelta = 0
                lastTouchPos = pos
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Signs differ by axis so that drags toward higher values give a positive delta:
                // leftward on a horizontal ruler, downward on a vertical one.
                scrollDelta = if (isHorizontal) lastTouchPos - pos else pos - lastTouchPos

                applyScrollDelta()
                lastTouchPos = pos
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Snap al valore più vicino
                snapToValue()

                // Calcola velocità e fai “fling” se sopra la soglia
                velocityTracker.computeCurrentVelocity(500)
                // Snapping runs first and resets lastTouchPos to 0 to match the Scroller's start;
                // velocity is in pixels per 500 ms. The fling range is unbounded on its axis
                // because applyScrollDelta stops it at the ruler's ends.
                with(minFlingVelocity) {
                    if (isHorizontal) {
                        val xVel = velocityTracker.xVelocity
                        if (xVel.absoluteValue > this) {
                            scroller.fling(
                                0, 0,
                                xVel.toInt(), 0,
                                Int.MIN_VALUE, Int.MAX_VALUE,
                                0, 0
                            )
                        }
                    } else {
                        val yVel = velocityTracker.yVelocity
                        if (yVel.absoluteValue > this) {
                            scroller.fling(
                                0, 0,
                                0, yVel.toInt(),
                                0, 0,
                                Int.MIN_VALUE, Int.MAX_VALUE
                            )
                        }
                    }
                }
                return false
            }
            else -> {
                // Other actions, such as extra pointers, only move the reference position.
                lastTouchPos = pos
                return true
            }
        }
    }

    interface OnValueChangeListener {
        fun onValueChanged(value: Float)
    }
    /**
     * Turns a label value into its displayed text; DefaultValueFormatter is used while none is
     * set.
     */
    interface ValueFormatter {
        fun format(value: Float): String
    }

    /*
    * Resets the ruler with new (set) parameters
    */
    fun resetRuler(
        value: Float,            // valore selezionato
        min: Float,              // valore minimo della scala
        max: Float,              // valore massimo della scala
        scale: Float,            // valore tra due trattini/tacche
        mod: Int = 10,           // trattini tra due numeri
        target: Float? = null    // inizializza il target
    ) {
        apply {
            if (scroller.isFinished.not()) {
                scroller.forceFinished(true)
            }
            maxValue = max
            minValue = min
            minScaleValue = minValue
            maxScaleValue = maxValue
            // Example: scale 0.1 with mod 10 gives perValue 1, so there is a label every 1 and a
            // line every 0.1. normalizeRange then keeps the bounds, since 0.1 is not a whole step.
            perValue = scale * mod
            scalePerLine = mod
            normalizeRange()
            // Clamped after normalizeRange, so the value can reach the rounded-out scale ends.
            selectedValue = when {
                value < minScaleValue -> minScaleValue
                value > maxScaleValue -> maxScaleValue
                else -> value
            }
            // A null target keeps the previous one.
            target?.let { targetValue = it }
            // Must follow the value and scale updates, since it derives every offset, the line
            // count and startOffset from them.
            updateOffsets()
            valueChangeListener?.let { listener ->
                post(DeferredAction(listener, this, true))
            }
            invalidate()
        }
    }

    fun getCurrPointOffset() = currPointOffset
    fun getHighlightColor() = highlightColor
    fun getLineSpace() = lineSpace
    fun getMaxOptionalOffset() = maxOptionalOffset
    fun getMaxValue() = maxValue
    fun getMinOptionalOffset() = minOptionalOffset
    fun getMinValue() = minValue
    fun getSelectedValue() = selectedValue
    fun getShadowColors() = shadowColors
    fun getTargetLineColor() = targetLineColor
    /**
     * Gives the same x as the target bar in the horizontal draw: the centre minus the pixel
     * distance from the current value to targetValue.
     */
    fun getTargetPointX() = width/2 - ((currPointOffset/lineSpace*perValue/scalePerLine + minValue) -
        targetValue)*scalePerLine/perValue*lineSpace
}
