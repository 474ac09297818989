/*
 * Lists feedback reasons in a RecyclerView. Each row holds two labels with the same text, and only
 * the one that matches the reason's selected flag is visible. Row clicks go to a
 * ReasonClickListener built from the reason, this adapter and the holder, while changeListener is
 * only stored here.
 */
package app.feedback4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.alpha.activity.ReasonClickCallback as LazyValueSupplier
import priritix.zero.fastingtracker.weightloss.R

class FeedbackReasonAdapter(val isAlternateLayout: Boolean, var reasons: ArrayList<FeedbackReason>, val changeListener: LazyValueSupplier) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return reasons.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ReasonViewHolder
        val reason = reasons.get(position)
        holder.selectedLabel.setText(reason.content)
        holder.unselectedLabel.setText(reason.content)
        // INVISIBLE rather than GONE keeps the hidden label's space in the layout, so switching
        // between the two labels does not move the other views.
        if (reason.selected) {
            holder.selectedLabel.visibility = View.VISIBLE
            holder.unselectedLabel.visibility = View.INVISIBLE
        } else {
            holder.selectedLabel.visibility = View.INVISIBLE
            holder.unselectedLabel.visibility = View.VISIBLE
        }
        // A fresh listener is attached on each bind, so a recycled row's click refers to the
        // reason it was last bound to.
        holder.itemView.setOnClickListener(ReasonClickListener(reason, this, holder))
    }

    /**
     * Both row layouts must contain reason_selected and reason_unselected, because the lateinit
     * fields are filled from them right after inflation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(if (isAlternateLayout) R.layout.item_alternate_reason_check else R.layout.item_reason_check, parent, false)
        val holder = ReasonViewHolder(view)
        holder.selectedLabel = view.findViewById<TextView>(R.id.reason_selected)
        holder.unselectedLabel = view.findViewById<TextView>(R.id.reason_unselected)
        return holder
    }

    /**
     * The labels are set only by onCreateViewHolder, and reading them before that throws.
     */
    inner class ReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var selectedLabel: TextView
        lateinit var unselectedLabel: TextView

    }
}
