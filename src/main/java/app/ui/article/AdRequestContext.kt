package app.ui.article

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast

/** Taps on a debug text: copies it, so it can be pasted into a report. */
class AdRequestContext : View.OnClickListener {
    override fun onClick(view: View) {
        val text = (view as? TextView)?.text ?: return
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("debug", text))
        Toast.makeText(view.context, text, Toast.LENGTH_SHORT).show()
    }
}
