/*
 * Builds a DiffUtil callback over two nullable food lists, and a null list counts as empty. Items
 * match by foodId, or match regardless of id when skipContent is set. Contents match when name,
 * unit, amounts and sync status agree. When the first item's id changes, any item whose id equals
 * either first id is reported as changed.
 */
package app.galnevel

import androidx.recyclerview.widget.DiffUtil
import app.model.FoodAiModel

class FoodDiffCallback(
    val oldList: ArrayList<FoodAiModel>?,
    val oldFirst: FoodAiModel?,
    val newList: ArrayList<FoodAiModel>?,
    val newFirst: FoodAiModel?,
    val skipContent: Boolean
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList?.size?:0
    override fun getNewListSize(): Int = newList?.size?:0?:0

    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
        try {
            val oldItem = oldList?.get(oldPos)
            val newItem = newList?.get(newPos)
            if (oldItem == null || newItem == null) {
                return false
            }
            if (oldItem.foodName != newItem.foodName|| oldItem.foodUnit != newItem.foodUnit||oldItem.totalAmount!=newItem.totalAmount||oldItem.baseAmount!=newItem.baseAmount)return  false
            if (oldItem.syncStatus != newItem.syncStatus) return false
            // The four fields and the status already agree here. If both first ids are equal,
            // including both null, the pair is unchanged.
            if (oldFirst?.foodId == newFirst?.foodId) return true
            // When the first item changed, the old and new first items are reported as changed
            if (newItem.foodId != oldFirst?.foodId && newItem.foodId != newFirst?.foodId) return true
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception, such as an out-of-range index, is printed and the pair is counted as
            // unchanged.
            return true
        }
    }

    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
        try {
            val oldItem = oldList?.get(oldPos)
            val newItem = newList?.get(newPos)
            // A null first item on either side makes every pair different, so DiffUtil sees the
            // whole list as removed and inserted.
            if (oldItem == null || newItem == null || oldFirst == null || newFirst == null) return false
            // With skipContent set, any non-null pair counts as the same item whatever its foodId.
            if (skipContent) return true
            return oldItem.foodId == newItem.foodId
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        }
    }
}
