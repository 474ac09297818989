package text

import android.widget.TextView
import codec.StringCodec

/** Sets a view's text: the hidden prefix ([first], [second]) and then [text], written into [builder]. */
object TextHelper {
    @JvmStatic
    fun applyText(first: String, second: String, builder: StringBuilder, text: String, view: TextView) {
        view.text = builder.append(StringCodec.decode(first, second)).append(text).toString()
    }
}
