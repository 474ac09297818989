/*
 * Shows insight articles in a RecyclerView, followed by one footer row when isFromIntro is true.
 * setItems replaces the backing list and redraws every row. Binding fills an article row, records
 * an impression and attaches a cover click listener that carries the resolved plan type. The
 * footer's button is wired to ClickDispatcher2 type 0, which reads planType back from this
 * adapter.
 */
package app.listeners

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsLogger2
import app.analytics.ColorPalette
import app.binding.PositionClickListener
import app.model.InsightItem
import app.common.ViewInflater
import app.repository.InsightManager
import utils.DimenUtils as Dimens
import app.ui.article.ArticleViewHolder

class ItemListAdapter constructor(
    val planType: ColorPalette,
    val isFromIntro: Boolean,
    val action: (ArrayList<InsightItem>, Int, ColorPalette) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: ArrayList<InsightItem> = arrayListOf()
    fun setItems(newInsights: ArrayList<InsightItem>) {
        items.clear()
        items.addAll(newInsights)
        notifyDataSetChanged()
    }

    /**
     * The footer adds one row: three items with isFromIntro give 4 rows, and getItemViewType
     * returns 1 for position 3 and 0 for positions 0–2.
     */
    override fun getItemCount() = if (isFromIntro) items.size + 1 else items.size

    override fun getItemViewType(position: Int): Int {
        return if (isFromIntro && position >= itemCount - 1) 1 else 0
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only article holders are bound, and any other holder returns here before items is
        // indexed.
        if (holder !is ArticleViewHolder) return
        holder.bind(items[position])
        // Failures in the read-list lookup, the tracking call or the listener setup are printed
        // and swallowed, after holder.bind has already run.
        try {
            var realPlanType = planType
            // In the FEED plan, an item whose id is already in the stored read list is reported
            // and clicked as FEED_COLLECTED; other plan types pass through unchanged.
            if (planType == ColorPalette.FEED && InsightManager.Companion.getInstance().loadState(holder.coverImage.context).readList.contains(items[position].id)) {
                realPlanType = ColorPalette.FEED_COLLECTED
            }

            AnalyticsLogger2.EventLogger.trackInsightShow(holder.coverImage.context, items[position].id, realPlanType)

            holder.coverImage.setOnClickListener(PositionClickListener(this, position, 1, realPlanType))

        } catch(e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
                val view = ViewInflater.inflate(parent, 2131427671, parent, false, "inflate(...)")
                FooterViewHolder(view,
                    Dimens.get(parent, 2131100169).toInt(),
                    Dimens.get(parent, 2131100189).toInt(),
                    Dimens.get(parent, 2131100182)
                ).apply {
                    // The click target is looked up by id and may be absent, in which case the
                    // footer gets no listener.
                    itemView.findViewById<View>(2131233054)?.setOnClickListener(ClickDispatcher2(this@ItemListAdapter, 0))
                }
            } else {
                val view = ViewInflater.inflate(parent, 2131427674, parent, false, "inflate(...)")
                ArticleViewHolder(view,
                    Dimens.get(parent, 2131100169).toInt(),
                    Dimens.get(parent, 2131100189).toInt(),
                    Dimens.get(parent, 2131100341).toInt(),
                    Dimens.get(parent, 2131101633),
                    Dimens.get(parent, 2131100182),
                    Dimens.get(parent, 2131100376).toInt(),
                    Dimens.get(parent, 2131100214).toInt()
                )

            }
        }
}
