/*
 * Shows a week's day records as a horizontal strip in a constraint layout, with a label for the
 * empty case. The constructor builds the root, recycler view, label and adapter through lazily
 * created values and wires them together once. bind later replaces the adapter's items from weekly
 * stats, toggles the label and may move to the last record.
 */
package challenge.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fasting.ui.RecordFastingBgAdapter
import app.model.ChallengeConfig
import app.model.ChallengeModel
import app.repository.ChallengeManager
import app.ui.lookup.ActivityViewProvider
import app.ui.lookup.LazyViewLookup2
import app.ui.lookup.ViewCreator
import app.ui.lookup.ViewOrValueSupplier

class DayStripSection(
    activity: Activity, state: ChallengeModel, config: ChallengeConfig,
    val scrollToEnd: Boolean
) : ChallengeViewBase(activity, state, config) {

    val rootLazy = lazy(ViewOrValueSupplier(this, 28))
    val recyclerLazy = lazy(ActivityViewProvider(this, 27))
    val emptyViewLazy = lazy(ViewCreator(this, 26))
    val adapterLazy = lazy(LazyViewLookup2(this, 24))

    /**
     * Kotlin initialises members in declaration order, so the four lazy properties above must stay
     * declared before this block. If they came after it, this block would read uninitialised
     * delegates.
     */
    init {
        (rootLazy.value as ConstraintLayout).addView(recyclerView)
        (rootLazy.value as ConstraintLayout).addView(emptyViewLazy.value as TextView)
        (emptyViewLazy.value as TextView).visibility = 8
        recyclerView.layoutManager =
            LinearLayoutManager(activity, 0, false)
        recyclerView.adapter = adapterLazy.value as RecordFastingBgAdapter
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.isFocusableInTouchMode = false
    }

    override fun createView(): View = rootLazy.value as ConstraintLayout

    val recyclerView: RecyclerView
        get() = recyclerLazy.value as RecyclerView

    override fun bind(info: ChallengeManager.ChallengeStats) {
        // Only WeekStats are handled, and other stats leave the strip unchanged. The label is GONE
        // (8) when totalDays is positive and VISIBLE (0) otherwise: totalDays 3 hides it, while 0
        // shows it.
        if (info is ChallengeManager.WeekStats) {
            (emptyViewLazy.value as TextView).visibility = if (info.totalDays > 0) {
                8
            } else {
                0
            }
            (adapterLazy.value as RecordFastingBgAdapter).apply {
                val records = info.weekDayRecords
                items.clear()
                items.addAll(records)
                notifyDataSetChanged()
                // 滑到最后一项
                if(!scrollToEnd){
                    // The size check keeps scrollToPosition from receiving -1 when the week has no
                    // records.
                    if (records.size > 0){
                        recyclerView.scrollToPosition(records.size - 1)
                    }
                }

            }
        }
    }

}
