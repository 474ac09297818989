/*
 * Keeps its own copy of the feature items and builds each card in code as an icon over a centred
 * text. It reports a tap to the ItemClickListener with the tapped index and item. setItems
 * replaces the whole list and redraws every row.
 */
package premium

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.premium.ui.ItemClickListener
import priritix.zero.fastingtracker.weightloss.iap.SubFeatureItem

/** The feature cards of a premium page, in a row; the card picked is shown selected. */
class FeatureAdapter(
    private val listener: ItemClickListener,
    private val horizontal: Boolean
) : RecyclerView.Adapter<FeatureAdapter.Holder>() {
    private val items = ArrayList<SubFeatureItem>()

    fun setItems(list: List<SubFeatureItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Gives setItems a copy, which setItems then copies again into items.
     */
    fun updateItems(list: List<SubFeatureItem>) = setItems(ArrayList(list))

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        // The 72 dp card size is turned into pixels. Horizontal cards are two icons wide; vertical
        // ones fill the parent's width.
        val size = (72 * context.resources.displayMetrics.density).toInt()
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(
                if (horizontal) size * 2 else ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val icon = ImageView(context)
        card.addView(icon, LinearLayout.LayoutParams(size, size))
        val text = TextView(context).apply { gravity = Gravity.CENTER }
        card.addView(text)
        return Holder(card, icon, text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.iconResId)
        holder.text.setText(item.textResId)
        // The trial item is marked selected and drawn fully opaque. A default item is also opaque
        // but not selected, and any other item is drawn at 60% opacity.
        holder.itemView.isSelected = item.isTrial
        holder.itemView.alpha = if (item.isTrial || item.isDefault) 1f else 0.6f
        holder.itemView.setOnClickListener {
            // The position is read at tap time because rows may have moved since binding.
            // NO_POSITION, for a removed or pending row, is ignored.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                listener.onItemSelected(index, items[index])
            }
        }
    }

    class Holder(view: View, val icon: ImageView, val text: TextView) : RecyclerView.ViewHolder(view)
}
