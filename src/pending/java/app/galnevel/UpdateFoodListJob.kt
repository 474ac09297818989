/*
 * Refreshes the details activity's food adapter from a new food list. Items whose syncStatus is
 * not 1 are kept, followed by status-1 items whose ids are still in the activity's pendingFoodIds.
 * That set lives on the activity across runs and is pruned first. When the activity has a diary
 * entry, the total label shows its display text and the adapter gets copies of the list. The
 * update is a full refresh when the adapter is empty or filtered without reload, a status-only
 * diff on reload, and FoodDiffCallback otherwise, and every non-empty update runs under listLock.
 */
package app.galnevel

import androidx.recyclerview.widget.DiffUtil
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import app.model.FoodAiModel

class UpdateFoodListJob(
    val foodList: List<FoodAiModel>,
    val activity: GalneVelDetailsActivity,
    val forceUpdate: Boolean,
    val isFiltered: Boolean,
    val isReload: Boolean
) {
    fun update() {


        // Ids of items whose status has left 1 are removed from the pending set. For example, an
        // item now at status 2 clears its id, while one still at 1 keeps it.
        foodList.forEach {
            if (it.syncStatus != 1) {
                if (activity.pendingFoodIds.contains(it.foodId.toMinorUnits())) {
                    activity.pendingFoodIds.remove(it.foodId.toMinorUnits())
                }
            }
        }
        // Status-1 items survive only while their id is pending, so a status-1 item whose id was
        // never added is dropped.
        val finished =
            foodList.filter { it.syncStatus == 1 && activity.pendingFoodIds.contains(it.foodId.toMinorUnits()) }

        val newFoodList = foodList.filter { it.syncStatus != 1 }
        // The order is non-status-1 items in input order, then the pending status-1 items appended
        // at the end.
        val newList = ArrayList(newFoodList).apply { addAll(finished) }
        // Without a diary entry nothing on screen changes, though pendingFoodIds has already been
        // pruned.
        val fallbackText = activity.diaryEntry
        if (fallbackText != null) {

            // Every item passes through copy(), and this list is what each branch below hands to
            // the adapter.
            val copyList = ArrayList(newList.map { it.copy() })
            activity.tvTotalKcal.text = fallbackText.getDisplayText(activity.tvTotalKcal.context)

            // An empty adapter has nothing to diff against, so it is filled directly and redrawn
            // in full.
            if (activity.foodAdapter.mList.isEmpty()) {

                activity.foodAdapter.mList.clear()
                activity.foodAdapter.mList.addAll(copyList)
                activity.foodAdapter.forceUpdate = forceUpdate
                activity.foodAdapter.notifyDataSetChanged()
            } else {
                synchronized(activity.listLock) {
                    if (isFiltered && !isReload) {
                        activity.foodAdapter.updateData(copyList, forceUpdate)
                        activity.foodAdapter.notifyDataSetChanged()
                    } else if (isReload) {

                        // The old snapshot must be taken before updateData replaces mList, or the
                        // diff would compare the new list with itself.
                        val copyOldList = ArrayList(activity.foodAdapter
                            .mList.map { it.copy() })
                        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                            override fun getOldListSize(): Int {
                                return copyOldList.size
                            }

                            override fun getNewListSize(): Int {
                                return copyList.size
                            }

                            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                                // Only syncStatus is compared, so a changed name or amount with
                                // the same status is not redrawn on reload.
                                return copyOldList[oldItemPosition].syncStatus == copyList[newItemPosition].syncStatus
                            }

                            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                                return copyOldList[oldItemPosition].foodId == copyList[newItemPosition].foodId
                            }

                        })
                        // updateData runs after calculateDiff and before dispatchUpdatesTo, so the
                        // adapter already holds the new list when the notifications arrive.
                        activity.foodAdapter.updateData(copyList, forceUpdate)
                        diffResult.dispatchUpdatesTo(activity.foodAdapter)
                    } else {
                        // The adapter's live mList is passed here rather than a copy, so the diff
                        // must be calculated before updateData below.
                        val diffUtil = FoodDiffCallback(
                            activity.foodAdapter.mList,
                            Rc.t_2.B(activity.foodAdapter.mList),
                            copyList,
                            Rc.t_2.B(copyList),
                            forceUpdate
                        )
                        val diffResult = DiffUtil.calculateDiff(diffUtil)
                        activity.foodAdapter.updateData(copyList, forceUpdate)
                        diffResult.dispatchUpdatesTo(activity.foodAdapter)
                    }
                }
            }
        }
    }
}
