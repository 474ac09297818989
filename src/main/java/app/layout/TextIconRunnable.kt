package app.layout

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** After layout: the icon beside a text shows only while the text has something to show. */
class TextIconRunnable(val kind: Int, val textView: TextView?, val iconView: ImageView?) : Runnable {
    override fun run() {
        val icon = iconView ?: return
        icon.visibility = if (textView != null && !textView.text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
