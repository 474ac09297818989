/*
 * Binds a list of strings as toggle rows and tracks the chosen ones by their text, not their
 * position, so duplicate strings in items share one selection state. A tap flips that label's
 * membership, passes the listener a fresh list copy of the whole selection, and rebinds only the
 * tapped row.
 */
package app.galnevel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R

/**
 * Adapter for selectable text labels.
 */
class SelectableStringAdapter(
    val items: ArrayList<String>,
    @JvmField val listener: FeedBackLabelListener
) : RecyclerView.Adapter<SelectableStringAdapter.StringViewHolder>() {

    /**
     * Public and mutable: labels added here before binding show as selected. Entries that match no
     * item stay in the set and reach the listener, but are never drawn.
     */
    @JvmField
    val selected = HashSet<String>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        val text = items[position]
        val isSelected = selected.contains(text)
        holder.label.text = text
        holder.itemView.isSelected = isSelected
        holder.checkView.isSelected = isSelected
        // The divider is hidden only under the last row.
        holder.divider.visibility = if (position == items.lastIndex) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener {
            // The toggled set is built as a new copy and then written back into the same HashSet,
            // so the field keeps its identity for any caller holding it.
            val newSet = if (selected.contains(text)) selected - text else selected + text
            selected.clear()
            selected.addAll(newSet)
            listener.invoke(selected.toMutableList())
            // Uses the holder's position at click time rather than the position captured at bind,
            // so the rebind follows the row if it has moved.
            notifyItemChanged(holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_food_feedback, parent, false)
        return StringViewHolder(view)
    }

    class StringViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.tvLabel)
        @JvmField
        val checkView: View = view.findViewById(R.id.vCheck)
        val divider: View = view.findViewById(R.id.vDivider)
    }
}
