/*
 * Shows food search results in a RecyclerView, one row per ItemData read by position from the
 * public items list. A row shows the food name plus either the matched keyword or a detail
 * container. Its serving text comes from detailCache at once when cached. An IO coroutine then
 * loads it, stores it in the cache and writes it on the main thread only if the view's tag still
 * holds the same timestamp id. Row and add-button clicks pass that id to clickListener or
 * addListener.
 */
package app.jalribex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity.OnAddClick
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity.OnItemClick
import priritix.zero.fastingtracker.weightloss.views.KeywordEllipsizeTextView
import app.ui2.setClickHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.CacheEntry
import app.model.DiaryEntry
import app.repository.FoodRepository
import app.text.Strings as StringsHelper
import utils.DimenUtils
import java.util.concurrent.ConcurrentHashMap

class FoodSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var clickListener: OnItemClick? = null
    var addListener: OnAddClick? = null
    /**
     * Read directly by getItemCount and onBindViewHolder; the adapter calls no notify method
     * itself when it changes.
     */
    val items = ArrayList<ItemData>()
    /**
     * Keyed by the food's timestamp. It is a ConcurrentHashMap because IO coroutines write entries
     * while main-thread binds read them.
     */
    val detailCache = ConcurrentHashMap<Long, DiaryEntry>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is ViewHolder) {
            val item = items[position]
            val firstRow = position == 0

            // 设置首项和其他项内容之间的距离
            val keywordViewLayoutParams = holder.keywordView.layoutParams as ConstraintLayout.LayoutParams
            // The first row gets the section-label padding as its top margin and every other row
            // gets the item padding.
            val topMargin =
                if (firstRow) {
                    DimenUtils.getDimension(
                        holder.view,
                        R.dimen.store_section_label_top_padding,
                    ).toInt()
                } else {
                    DimenUtils.getDimension(
                        holder.view,
                        R.dimen.item_search_direct_item_top_padding,
                    ).toInt()
                }
            keywordViewLayoutParams.topMargin = topMargin
            holder.view.visibility = View.VISIBLE

            // Matched rows show the keyword label and hide the detail container; unmatched rows do
            // the reverse, so exactly one of the two is visible.
            if (item.matched) {
                holder.detailContainer.visibility = View.GONE
                holder.keywordView.visibility = View.VISIBLE
                try {
                    holder.keywordView.text = item.label
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                holder.detailContainer.visibility = View.VISIBLE
                holder.keywordView.visibility = View.GONE
            }

            val foodItem = item.food
            holder.nameView.text = foodItem.name
            val itemId = foodItem.timestamp
            // The tag records which item this recycled holder currently shows, so a late
            // background result can tell whether it still belongs here.
            holder.servingView.tag = itemId
            val restoredDetail = detailCache[itemId]
            // A cached entry fills the serving text immediately. Otherwise the text is cleared, so
            // a recycled row never briefly shows the previous item's serving.
            if (restoredDetail != null) {
                holder.servingView.text =
                    FoodRepository
                        .formatLoggedServing(
                            holder.servingView.context,
                            restoredDetail,
                        )
            } else {
                holder.servingView.text = ""
            }
            // 在子线程里刷新详细内容
            CoroutineScope(Dispatchers.IO).launch {
                // This runs on every bind, even after a cache hit, so the cached entry gets
                // refreshed. A null result ends the coroutine and leaves both cache and text
                // unchanged.
                val entry = FoodRepository.loadLoggedServing(holder.view.context, foodItem) ?: return@launch
                detailCache[itemId] = entry
                withContext(Dispatchers.Main) {
                    // If the holder was rebound to another item while loading, the tag no longer
                    // matches and only the cache keeps the result.
                    if (holder.servingView.tag == itemId) {
                        holder.servingView.text =
                            FoodRepository.formatLoggedServing(holder.servingView.context, entry)
                    }
                }
            }

            // Both handlers are reassigned on every bind so they capture this item's id rather
            // than the id from an earlier use of the holder.
            holder.iv_food_add.setClickHandler {
                addListener?.invoke(this@FoodSearchAdapter, itemId, holder)
            }
            holder.view.setClickHandler {
                clickListener?.invoke(this@FoodSearchAdapter, itemId)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(2131427624, parent, false),
        )
    }

    inner class ViewHolder(
        val view: View,
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Each view lookup is lazy, so findViewById runs once per holder rather than on every
         * bind.
         */
        val nameView: KeywordEllipsizeTextView by lazy { view.findViewById(R.id.item_db_food_search_form_key_input) }

        val iv_food_add: View by lazy { view.findViewById(R.id.item_search_goal_add_button) }

        val servingView: TextView by lazy { view.findViewById(R.id.item_db_food_matched_keyword_input) }

        /**
         * keyword的视图
         */
        val keywordView: TextView by lazy { view.findViewById(R.id.item_search_goal_keyword_input) }

        /**
         * 无提示词的容器视图
         */
        val detailContainer: View by lazy { view.findViewById(R.id.item_db_food_origin) }
    }

    /**
     * 数据
     */
    class ItemData(
        /**
         * 食物类
         */
        val food: CacheEntry,
        /**
         * 输入的关键字
         */
        val label: String,
    ) {
        /**
         * 是否匹配
         */
        var matched: Boolean = false

        /**
         * Equality covers food, matched and label, the same three fields hashCode mixes, so equal
         * items always hash alike. Because matched is mutable, changing it also changes both
         * results.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ItemData) return false

            if (food != other.food) return false
            if (matched != other.matched) return false
            if (label != other.label) return false

            return true
        }

        override fun hashCode(): Int {
            var result = food.hashCode()
            result = 31 * result + matched.hashCode()
            result = 31 * result + label.hashCode()
            return result
        }

        /**
         * Joins decoded fragments with the food, matched flag and label in that order.
         */
        override fun toString(): String {
            return StringsHelper.decode(
                "",
                "",
            ) + food +
                StringsHelper.decode(
                    "",
                    "",
                ) + matched +
                StringsHelper.decode(
                    "",
                    "",
                ) + label +
                StringsHelper.decode(
                    "",
                    "",
                )
        }
    }
}
