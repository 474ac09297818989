/*
 * Card adapter for the fasting processing page: it shows items, followed by generalItems only
 * while state is WAITING. The visible list is rebuilt by shown() on every count and bind, so both
 * see the same rows. setData and updateState redraw the whole list, the latter only when state or
 * start time differ. A tapped article goes to InsightItemsCallback with the list of articles and
 * its index in that list.
 */
package cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ColorPalette
import app.listeners.InsightItemsCallback
import app.model.InsightItem
import challenge.ui.ChallengeCardHolder
import priritix.zero.fastingtracker.weightloss.R

/**
 * The card row of the fasting processing page: the fasting articles ([items], a leading item of type -11
 * is the start card), then the general ones. A tapped article opens in the reader.
 */
class FastingCardAdapter(private val activity: FragmentActivity) : RecyclerView.Adapter<ChallengeCardHolder>() {
    val items = ArrayList<InsightItem>()
    val generalItems = ArrayList<InsightItem>()
    var state: FastingDisplayState = FastingDisplayState.WAITING
    var startTimestamp: Long = 0
    /** Set while a dialog covers the page: the cards' impressions are not counted. */
    var isPaused: Boolean = true
    private val opener = InsightItemsCallback(activity)

    fun updateState(state: FastingDisplayState, startTimestamp: Long) {
        if (this.state != state || this.startTimestamp != startTimestamp) {
            this.state = state
            this.startTimestamp = startTimestamp
            notifyDataSetChanged()
        }
    }

    /**
     * General cards count only when isFasting is false, as shown() adds them only in WAITING.
     */
    fun hasCards(isFasting: Boolean): Boolean = items.isNotEmpty() || (!isFasting && generalItems.isNotEmpty())

    /** The page left: impressions stop until it resumes. */
    fun release() {
        isPaused = true
    }

    /**
     * A fresh copy each call: 2 items and 3 general cards give 5 rows while waiting, 2 while
     * fasting.
     */
    private fun shown(): ArrayList<InsightItem> {
        val list = ArrayList<InsightItem>(items)
        if (state == FastingDisplayState.WAITING) list.addAll(generalItems)
        return list
    }

    override fun getItemCount(): Int = shown().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeCardHolder {
        // On a 1080 px wide screen a card is 432 by 561 px.
        val width = (parent.context.resources.displayMetrics.widthPixels * 0.4f).toInt()
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_fasting_insight, parent, false)
        return ChallengeCardHolder(view, width, (width * 1.3f).toInt(), 0, 0f)
    }

    override fun onBindViewHolder(holder: ChallengeCardHolder, position: Int) {
        val list = shown()
        val item = list[position]
        holder.label.value.text = item.coverPage?.title?.getValue() ?: ""
        // Clearing the listener matters: a recycled holder may still carry an article's click.
        if (item.type == -11) {
            holder.itemView.setOnClickListener(null)
            return
        }
        // Start cards are dropped so the index counts articles only: with a start card first, the
        // row at position 1 opens at index 0.
        val articles = ArrayList(list.filter { it.type != -11 })
        holder.itemView.setOnClickListener { opener(articles, articles.indexOf(item), ColorPalette.PROCESSING) }
    }

    companion object {
        fun setData(adapter: FastingCardAdapter, cards: List<InsightItem>, general: List<InsightItem>) {
            adapter.items.clear()
            adapter.items.addAll(cards)
            adapter.generalItems.clear()
            adapter.generalItems.addAll(general)
            adapter.notifyDataSetChanged()
        }
    }
}
