package app.ui.paint

import android.graphics.Paint

/** Paints for the custom drawings. */
object PaintFactory {
    @JvmStatic
    fun create(antiAlias: Boolean): Paint = Paint().apply { isAntiAlias = antiAlias }
}
