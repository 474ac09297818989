/*
 * Shows a fasting challenge's records in a horizontal list inside a container view. The init block
 * puts the recycler in the container and gives it a layout manager and the adapter. bind then
 * clears the adapter's selection, passes it the FastingStats and the challenge end time, and in
 * non-compact mode scrolls to today's record.
 */
package challenge.ui

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fasting.ui.ProgressAdapter
import app.model.ChallengeConfig
import app.model.ChallengeModel
import app.repository.ChallengeManager
import app.ui.lookup.ViewAndActionSupplier
import app.ui.lookup.ViewFactory
import app.ui2.DateHelpers

class WeekProgressItem(
    activity: Activity,
    challengeModel: ChallengeModel,
    challengeConfig: ChallengeConfig,
    val isCompact: Boolean
) : ChallengeViewBase(activity, challengeModel, challengeConfig) {
    val itemScale = 0.82f

    val container: ConstraintLayout by lazy { ViewAndActionSupplier(this, 22)() as ConstraintLayout }

    val recyclerView: RecyclerView by lazy { ViewFactory(this, 26)() as RecyclerView }
    val adapter: ProgressAdapter by lazy(InsightSource(activity, this))

    override fun createView(): View = container

    override fun bind(info: ChallengeManager.ChallengeStats) {
        // Stats of any other type are ignored.
        val item = info as? ChallengeManager.FastingStats ?: return

        // The selection is reset before new data arrives, so no holder from the previous data
        // stays marked.
        adapter.selectedPosition = -1
        adapter.selectedHolder = null
        adapter.updateData(
            item.startCount,
            item.fastedDays,
            item.totalFasted,
            DateHelpers.DateHelper.parseDateCode(challengeModel.challengeEndTime, null).timeInMillis,
            item.fastingRecords
        )

        if (!isCompact && item.fastingRecords.isNotEmpty()) {
            // The scan keeps the last record whose start falls on today's date code; with no match
            // the index stays 0 and the list scrolls to the start.
            var todayIdx = 0
            val today = DateHelpers.DateHelper.toDateCode(System.currentTimeMillis())
            item.fastingRecords.forEachIndexed { index, dayData ->
                if (today == DateHelpers.DateHelper.toDateCode(dayData.startTime)) {
                    todayIdx = index
                }
            }

            recyclerView.scrollToPosition(todayIdx)
        }
    }

    init {
        container.addView(recyclerView)

        recyclerView.setLayoutManager(
            LinearLayoutManager(
                activity,
                RecyclerView.HORIZONTAL,
                false
            )
        )
        recyclerView.setAdapter(adapter)
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.setFocusableInTouchMode(false)
    }
}
