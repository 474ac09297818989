package priritix.zero.fastingtracker.weightloss.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.ui.lookup.ViewProvider4

/** A view that draws its outline in [color] with a stroke of the "flush" width. */
class PaintHostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var color: Int = Color.parseColor("#3D7BF7")
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }

    private val paint: Paint by lazy { ViewProvider4(this, 22).invoke() as Paint }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = paint.strokeWidth / 2f
        canvas.drawRect(half, half, width - half, height - half, paint)
    }
}
