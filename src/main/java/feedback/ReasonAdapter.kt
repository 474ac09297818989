package feedback

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

/** The reasons of the feedback page as chips; a tap ticks or unticks one and tells [onClick]. */
class ReasonAdapter(
    private val isRtl: Boolean,
    var reasonList: ArrayList<ReasonItem>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<ReasonAdapter.Holder>() {

    override fun getItemCount(): Int = reasonList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val padding = (10 * parent.resources.displayMetrics.density).toInt()
        val chip = CheckedTextView(parent.context).apply {
            setPadding(padding, padding / 2, padding, padding / 2)
            textDirection = if (isRtl) android.view.View.TEXT_DIRECTION_RTL else android.view.View.TEXT_DIRECTION_LTR
        }
        return Holder(chip)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = reasonList[position]
        holder.chip.text = item.content
        holder.chip.isChecked = item.selected
        holder.chip.alpha = if (item.selected) 1f else 0.6f
        holder.chip.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                reasonList[index].selected = !reasonList[index].selected
                notifyItemChanged(index)
                onClick(index)
            }
        }
    }

    class Holder(val chip: CheckedTextView) : RecyclerView.ViewHolder(chip)
}
