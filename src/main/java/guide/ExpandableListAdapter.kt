package guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.R

/**
 * A list of rows that open to show their detail. Gap of the first commit, written from its caller
 * [ExpandRotateAction] (a row's arrow tap): each row an [IntTriple] (first: the title's string id, second: the
 * detail's; flag: open); its holder's detail and arrow views. Rows look like the FAQ's (`faq_item`).
 */
class ExpandableListAdapter : RecyclerView.Adapter<ExpandableListAdapter.ExpandViewHolder>() {
    @JvmField val items = ArrayList<IntTriple>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpandViewHolder =
        ExpandViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.faq_item, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ExpandViewHolder, position: Int) {
        val item = items[position]
        holder.titleView.setText(item.first)
        holder.detailTextView.setText(item.second)
        holder.detailView.visibility = if (item.flag) View.VISIBLE else View.GONE
        holder.arrowView.rotation = if (item.flag) 90.0f else 0.0f
        holder.arrowView.setClickHandler(ExpandRotateAction(this, position, item, holder))
    }

    inner class ExpandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.title_tv)
        @JvmField val detailView: View = itemView.findViewById(R.id.item_content_ll)
        val detailTextView: TextView = itemView.findViewById(R.id.content_tv)
        @JvmField val arrowView: ImageView = itemView.findViewById(R.id.arrow_iv)
    }
}
