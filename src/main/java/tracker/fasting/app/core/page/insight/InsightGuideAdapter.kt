/*
 * Shows the guide's articles as cards that carry each item's title, from the public items list
 * that callers fill. Tapping a card opens LearnInsightListActivity with only that article and then
 * calls onFinish.
 */
package tracker.fasting.app.core.page.insight

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.ContentItem
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightListActivity

/** The insight guide's article cards in a row; a tap opens the article and closes the guide through [onFinish]. */
class InsightGuideAdapter(private val activity: Activity, private val onFinish: () -> Any?) :
    RecyclerView.Adapter<InsightGuideAdapter.Holder>() {
    @JvmField
    val items = ArrayList<ContentItem>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_insight_section_card, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        // A listener is set on every bind and captures this bind's item, so a recycled view opens
        // the article it now shows.
        holder.itemView.setOnClickListener {
            LearnInsightListActivity.Companion.start(activity, item.title, arrayListOf(item), true)
            // Runs after the article page is requested, not before.
            onFinish()
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_insight_card_title)
    }
}
