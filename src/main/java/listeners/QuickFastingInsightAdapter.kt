package listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ColorPalette
import app.model.InsightItem
import challenge.ui.ChallengeCardHolder
import priritix.zero.fastingtracker.weightloss.R

/**
 * A row of insight article cards on a fasting page. [from] is the source the articles open with;
 * a tapped card goes to [onItemClick] with the list and its position. [narrow] makes the cards smaller.
 */
class QuickFastingInsightAdapter(
    private val from: ColorPalette,
    private val narrow: Boolean,
    private val onItemClick: (ArrayList<InsightItem>, Int, ColorPalette) -> Unit,
) : RecyclerView.Adapter<ChallengeCardHolder>() {
    private val items = ArrayList<InsightItem>()

    fun setItems(list: List<InsightItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeCardHolder {
        val width = (parent.context.resources.displayMetrics.widthPixels * (if (narrow) 0.35f else 0.4f)).toInt()
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_fasting_insight, parent, false)
        return ChallengeCardHolder(view, width, (width * 1.3f).toInt(), 0, 0f)
    }

    override fun onBindViewHolder(holder: ChallengeCardHolder, position: Int) {
        val item = items[position]
        holder.label.value.text = item.coverPage?.title?.getValue() ?: ""
        holder.itemView.setOnClickListener { onItemClick(items, position, from) }
    }
}
