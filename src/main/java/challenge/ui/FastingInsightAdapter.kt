/*
 * Lists article cards and, while showFooter is set, one more row at position articles.size for the
 * footer. getItemViewType picks the footer, onCreateViewHolder builds a plain text holder for it,
 * and onBindViewHolder tells the two apart by holder class. Card taps go to onItemClick, the
 * footer's tap to onMore.
 */
package challenge.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.InsightItem
import priritix.zero.fastingtracker.weightloss.R

/**
 * A row of insight article cards, with a "more" card at the end while [showFooter] is set.
 * A tapped card goes to [onItemClick], the footer to [onMore]; [seenIds] holds the positions whose
 * card has been seen (see ScrollRecorder).
 */
class FastingInsightAdapter(
    private val onItemClick: (InsightItem) -> Unit,
    private val onMore: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val articles = ArrayList<InsightItem>()
    var showFooter = true
    val seenIds: MutableSet<Int> = HashSet()

    /**
     * Four articles with the footer give 5 rows, the footer at position 4.
     */
    override fun getItemCount(): Int = articles.size + if (showFooter) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (showFooter && position == articles.size) TYPE_FOOTER else TYPE_ARTICLE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val res = parent.context.resources
        val width = (res.displayMetrics.widthPixels * 0.4f).toInt()
        if (viewType == TYPE_FOOTER) {
            val more = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                text = parent.context.getString(R.string.insight_more)
                // Half a card's width, filling the row's height.
                layoutParams = RecyclerView.LayoutParams(width / 2, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            return object : RecyclerView.ViewHolder(more) {}
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_fasting_insight, parent, false)
        // Cards are 40% of the screen width and 1.3 times as tall, as in the processing page's
        // card row.
        return ChallengeCardHolder(view, width, (width * 1.3f).toInt(), 0, 0f)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the footer uses a plain holder, so this branch never indexes articles, whose last
        // index is one below the footer's position.
        if (holder !is ChallengeCardHolder) {
            holder.itemView.setOnClickListener { onMore() }
            return
        }
        val item = articles[position]
        holder.label.value.text = item.coverPage?.title?.getValue() ?: ""
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    companion object {
        private const val TYPE_ARTICLE = 0
        private const val TYPE_FOOTER = 1
    }
}
