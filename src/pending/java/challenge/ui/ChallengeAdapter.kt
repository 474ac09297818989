/*
 * Shows insight items as article cards and reports each card the first time it is mostly visible.
 * reportVisibleItems walks the on-screen range, and shownPositions keeps the positions already
 * reported, so the callback fires at most once per position while it stays in that set.
 */
package challenge.ui

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.article.ArticleViewHolder
import insight.InsightItem

class ChallengeAdapter(
    val owner: ItemVisibleHost,
    val onItemVisible: VisibleItemCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<InsightItem>()
    /**
     * Insertion-ordered, duplicate-free record of positions already passed to onItemVisible.
     */
    val shownPositions = LinkedHashSet<Int>()

    /**
     * viewType is ignored: every row is inflated from the same layout as an ArticleViewHolder,
     * which the cast in onBindViewHolder relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131427674, parent, false)
        return ArticleViewHolder(
            itemView = view,
            coverWidth = parent.context.resources.getDimension(2131100169).toInt(),
            bottomPadding = parent.context.resources.getDimension(2131100189).toInt(),
            cornerPadding = parent.context.resources.getDimension(2131100376).toInt(),
            cornerSize = parent.context.resources.getDimension(2131101634),
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val h = holder as ArticleViewHolder
        h.bind(item)
        // The click lambda captures the position given at bind time, not a position looked up at
        // click time.
        h.getCoverImage().setOnClickListener {
            owner.openInsightDetail(position)
        }
    }

    fun reportVisibleItems(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.X0()
        val last = layoutManager.Z0()

        for (i in first..last) {
            val hv = recyclerView.I(i) as? ArticleViewHolder ?: continue
            if (shownPositions.contains(i)) continue

            val itemView = hv.itemView
            val rect = Rect()
            val visibleWidth = itemView.getGlobalVisibleRect(rect)
            // 可见宽度达到item宽度的90%时才记录并回调
            if (visibleWidth && rect.width() >= itemView.width * 0.9f) {
                shownPositions.add(i)
                onItemVisible?.invoke(items, i)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
