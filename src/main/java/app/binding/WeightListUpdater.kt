/*
 * Receives the weight records for a feed card and switches the card between a data layout and an
 * empty layout. With records, the holder binds them and the head image opens weight entry through
 * WeightItemClickListener. With none, the no-data text is filled in and opens
 * DailyBodyDataActivity through ActionClickListener kind 0.
 */
package app.binding

import app.model.ThemeType
import app.ui.callbacks.DailyDateState
import app.ui.callbacks.DailyFragment

class WeightListUpdater(
    @JvmField val position: Int,
    @JvmField val fragment: DailyFragment,
    @JvmField val state: DailyDateState,
    @JvmField val holder: FeedHolder,
    @JvmField val callback: ThemeType,
) : Function1<java.util.ArrayList<*>, Unit> {

    override fun invoke(list: java.util.ArrayList<*>) {
        val viewHolder = holder
        // A holder whose item view has no context is skipped entirely, leaving every view as it
        // was.
        if (viewHolder.itemView.context == null) return
        val size = list.size
        val muscleItem = viewHolder.muscleItem
        val fatItem = viewHolder.fatItem
        val waterItem = viewHolder.waterItem
        val balanceItem = viewHolder.balanceItem
        val boneItem = viewHolder.boneItem
        val headImg = viewHolder.headImg
        val llNoData = viewHolder.llNoData
        val dateStates = state
        // Every view below gets the opposite visibility in the two branches (0 shows, 8 removes
        // from layout). This way a card reused from either state is fully reset.
        if (size > 0) {
            llNoData.value.setVisibility(8)
            boneItem.value.setVisibility(8)
            viewHolder.weightChart().setVisibility(0)
            headImg.value.setVisibility(0)
            balanceItem.value.setVisibility(0)
            waterItem.value.setVisibility(0)
            fatItem.value.setVisibility(0)
            viewHolder.weightSummary().setVisibility(0)
            muscleItem.value.setVisibility(8)
            viewHolder.bindWeights(list)
            // A new listener is set on each call, capturing the current position, state and
            // holder.
            headImg.value.setOnClickListener(
                WeightItemClickListener(
                    position,
                    fragment = fragment,
                    dateStates,
                    viewHolder,
                    callback
                )
            )
        } else {
            // 没有任何测量
            boneItem.value.setVisibility(0)
            viewHolder.weightChart().setVisibility(8)
            headImg.value.setVisibility(8)
            balanceItem.value.setVisibility(8)
            waterItem.value.setVisibility(8)
            fatItem.value.setVisibility(8)
            viewHolder.weightSummary().setVisibility(8)
            muscleItem.value.setVisibility(0)
            llNoData.value.setVisibility(0)
            llNoData.value.setText(viewHolder.itemView.context.getString(2131823066))
            llNoData.value.setOnClickListener(ActionClickListener(0, viewHolder, dateStates))
        }
    }
}
