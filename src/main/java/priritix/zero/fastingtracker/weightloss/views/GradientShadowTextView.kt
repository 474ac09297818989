/*
 * Draws its text twice per frame: first with a blurred, offset shadow layer and no shader, then
 * again with a vertical gradient shader. onSizeChanged builds the gradient, and onMeasure widens
 * the view for italic typefaces.
 */
package priritix.zero.fastingtracker.weightloss.views

import codec.StringDecoder
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientShadowTextView(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {

    private var textGradient: LinearGradient? = null
    private var shadowRadius = 8f        // 阴影模糊半径
    private var shadowDx = 2f           // 阴影水平偏移
    private var shadowDy = 4f           // 阴影垂直偏移
    private var shadowColor = Color.parseColor(StringDecoder.decode("", ""))

    override fun onDraw(canvas: Canvas) {
        val paint = paint
        canvas.save()
        paint.shader = null
        paint.color = Color.TRANSPARENT
        paint.setShadowLayer(
            shadowRadius,
            shadowDx,
            shadowDy,
            shadowColor
        )
        super.onDraw(canvas)
        // The shadow layer is cleared before the second super.onDraw so that the gradient pass
        // adds no second shadow.
        paint.clearShadowLayer()

        // 渐变渲染
        textGradient?.let {
            paint.shader = it
        }
        super.onDraw(canvas)

        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val isItalic = (paint.typeface?.isItalic == true) || (typeface?.isItalic == true)
        if (isItalic) {
            // Italic glyphs lean past the measured width, so 15% of the text size is added; for
            // example, a 40 px text size adds 6 px.
            val extra = (textSize * 0.15f).toInt()
            setMeasuredDimension(measuredWidth + extra, measuredHeight)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            val textLineHeight = lineHeight.toFloat()  // 文本行高
            // The gradient spans one line height from the top. With CLAMP, any lines below the
            // first take the end colour.
            textGradient = LinearGradient(
                0f, 0f, 0f, textLineHeight,
                intArrayOf(-1, -4425),
                null, Shader.TileMode.CLAMP
            )
        }
    }
}
