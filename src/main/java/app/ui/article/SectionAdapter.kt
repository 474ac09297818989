package app.ui.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.color.ColorPalette
import model.ContentItem
import priritix.zero.fastingtracker.weightloss.R

/**
 * The article cards of one section of the explore page, in a row; the first section ([large])
 * has bigger cards. A tap opens the article through [onClick].
 */
class SectionAdapter(
    private val large: Boolean,
    private val palette: ColorPalette,
    private val onClick: (ContentItem) -> Unit
) : RecyclerView.Adapter<SectionAdapter.Holder>() {
    private val items = ArrayList<ContentItem>()
    private var scrollView: NestedScrollView? = null

    fun setItems(list: ArrayList<ContentItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** The page's scroll view, which the cards lay out inside. */
    fun bindScrollView(view: NestedScrollView) {
        scrollView = view
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_insight_section_card, parent, false)
        if (large) {
            view.layoutParams.width = view.layoutParams.width * 3 / 2
        }
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.itemView.setOnClickListener { onClick(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_insight_card_title)
    }
}
