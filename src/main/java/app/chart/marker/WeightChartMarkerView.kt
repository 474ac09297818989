package app.chart.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import app.model.WeightUnit
import app.ui2.formatTwoDecimals
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/**
 * Marker of the weight chart: the style's icon at the highlighted value, with the value's text in
 * a bubble above it. A new value is reported to onRefresh (text, x); a tap on it to onClick (value).
 */
class WeightChartMarkerView(
    private val context: Context,
    private val icon: Bitmap?,
    private val unit: WeightUnit,
    val layoutRes: Int,
    private val formatter: (Context, String, WeightUnit) -> String,
    private val onRefresh: (String, Float) -> Unit,
    private val onClick: (Float) -> Unit,
) : IMarker {
    private var lastEntryX = -1f
    private var lastValue = 0f
    private var text = ""
    private val bounds = RectF()
    private val density = context.resources.displayMetrics.density
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 12f * density
        textAlign = Paint.Align.CENTER
    }
    private val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    fun getLastEntryX(): Float = lastEntryX

    override fun refreshContent(e: Entry, highlight: Highlight) {
        if (e.x != lastEntryX || e.y != lastValue) {
            lastEntryX = e.x
            lastValue = e.y
            text = formatter(context, formatTwoDecimals(e.y), unit)
            onRefresh(text, e.x)
        }
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        icon?.let { canvas.drawBitmap(it, posX - it.width / 2f, posY - it.height / 2f, null) }
        val pad = 6f * density
        val width = textPaint.measureText(text) + pad * 2
        val height = textPaint.textSize + pad * 2
        val top = posY - (icon?.height ?: 0) / 2f - height - pad
        bounds.set(posX - width / 2f, top, posX + width / 2f, top + height)
        canvas.drawRoundRect(bounds, pad, pad, bubblePaint)
        canvas.drawText(text, posX, bounds.bottom - pad - textPaint.descent(), textPaint)
    }

    /** Whether the pixel lies on the bubble drawn last. */
    fun contains(x: Float, y: Float): Boolean = bounds.contains(x, y)

    fun performMarkerClick() {
        onClick(lastValue)
    }
}
