/*
 * Lists text labels that can be marked selected, keeping the selection as a set of label strings
 * rather than positions. Equal labels therefore share one state, and every row showing a selected
 * text renders as selected. Each bind sets the row's look from that set and attaches an
 * ItemSelectionClickListener holding the adapter, the text and the holder.
 */
package app.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class SelectableTextAdapter(
    val items: ArrayList<String>,
    val selectionListener: LabelToggleHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val selected = HashSet<String>()
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as TextViewHolder
        val text = items[position]
        val isSelected = selected.contains(text)
        item.label.text = text
        item.itemView.isSelected = isSelected

        // Selected rows get full opacity and a foreground drawable. Others drop to 0.6 alpha and
        // have the foreground cleared, so a recycled view doesn't keep it.
        if (isSelected) {
            item.label.alpha = 1f
            item.itemView.foreground =
                androidx.core.content.ContextCompat.getDrawable(item.itemView.context, 2131165539)
        } else {
            item.label.alpha = 0.6f
            item.itemView.foreground = null
        }

        item.itemView.setOnClickListener(ItemSelectionClickListener(this, text, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(2131427644, parent, false)
        return TextViewHolder(view)
    }

    class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(2131234589)
    }
}
