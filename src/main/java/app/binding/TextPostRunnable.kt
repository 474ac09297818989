package app.binding

import android.widget.TextView

/** Sets [text] once the daily challenge card is laid out; kind 0: the card's tag (badge) text. */
class TextPostRunnable(private val holder: DailyViewHolder2, private val text: String, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (holder.tagText.value as TextView).text = text
        }
    }
}
