package guide

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R

/** The answers of a guide page as a list; a tap checks or unchecks an answer (several may be checked). */
class GuideOptionAdapter : RecyclerView.Adapter<GuideOptionAdapter.Holder>() {

    val items = mutableListOf<GuideOptionItem>()

    /** Space below each answer, in pixels. */
    var itemSpacing = 0

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_guide_option, parent, false) as TextView)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.setText(item.titleRes)
        holder.title.isSelected = item.checked
        holder.title.setBackgroundColor(if (item.checked) CHECKED_COLOR else UNCHECKED_COLOR)
        (holder.title.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = itemSpacing
        holder.title.setOnClickListener { toggleItem(item) }
    }

    fun toggleItem(item: GuideOptionItem) {
        item.checked = !item.checked
        val index = items.indexOf(item)
        if (index >= 0) notifyItemChanged(index) else notifyDataSetChanged()
    }

    fun getCheckedItems(): List<GuideOptionItem> = items.filter { it.checked }

    private companion object {
        val CHECKED_COLOR = Color.parseColor("#FFC8EBD2")
        val UNCHECKED_COLOR = Color.parseColor("#FFF1F1F1")
    }
}
