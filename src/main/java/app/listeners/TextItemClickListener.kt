package app.listeners

import android.view.View
import androidx.core.content.ContextCompat

/** Toggles one tag of a [SelectableTextAdapter] and tells the adapter's listener. */
class TextItemClickListener(
    val adapter: SelectableTextAdapter,
    val text: String,
    val holder: SelectableTextAdapter.TextViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val wasSelected = adapter.selected.contains(text)
        if (wasSelected) adapter.selected.remove(text) else adapter.selected.add(text)
        holder.itemView.isSelected = !wasSelected
        if (wasSelected) {
            holder.label.alpha = 0.6f
            holder.itemView.foreground = null
        } else {
            holder.label.alpha = 1f
            holder.itemView.foreground = ContextCompat.getDrawable(holder.itemView.context, 2131165539)
        }
        adapter.selectionListener.invoke(text, !wasSelected)
    }
}
