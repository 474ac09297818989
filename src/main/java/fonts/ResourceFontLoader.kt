package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Loads a font resource (res/font) as a Typeface; an error when it is missing. */
object ResourceFontLoader {
    @JvmStatic
    fun loadFont(id: Int, context: Context): Typeface =
        ResourcesCompat.getFont(context, id) ?: throw IllegalStateException("font " + id + " not found")
}
