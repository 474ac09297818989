/*
 * Shows serving choices as text rows, each with its icon on the left. setData replaces the whole
 * list, and a tap hands that row's item to the one registered listener. The row whose id equals
 * selectedId is drawn selected and fully opaque, and the others at half opacity. Setting
 * selectedId does not redraw anything by itself.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import food.ServingItem

/** The serving size choices of the manual food entry; the one with [selectedId] shows selected. */
class ServingSizeAdapter : RecyclerView.Adapter<ServingSizeAdapter.Holder>() {

    interface OnItemClickListener {
        fun onItemClick(item: ServingItem)
    }

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private val items = ArrayList<ServingItem>()
    private var listener: OnItemClickListener? = null
    /**
     * Each item's id is compared with this on bind; it starts at 0, so no row shows selected
     * unless an item has id 0.
     */
    var selectedId: Int = 0

    fun setData(list: List<ServingItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val textView = TextView(parent.context)
        textView.gravity = Gravity.CENTER_VERTICAL
        // 8dp turned into pixels: at density 2.0 this is 16 px on every side and between the icon
        // and the text.
        val pad = (parent.resources.displayMetrics.density * 8).toInt()
        textView.setPadding(pad, pad, pad, pad)
        textView.compoundDrawablePadding = pad
        return Holder(textView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.textView.setText(item.textRes)
        holder.textView.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0)
        holder.textView.isSelected = item.id == selectedId
        holder.textView.alpha = if (item.id == selectedId) 1.0f else 0.5f
        // A tap before any listener is set does nothing.
        holder.textView.setOnClickListener { listener?.onItemClick(item) }
    }
}
