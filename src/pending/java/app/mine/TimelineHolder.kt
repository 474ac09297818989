/*
 * Row holder for the timeline card: a horizontal list of fasting records with an empty-state
 * label, an add-fast button and a light icon. The init block wires the list and its adapter, then
 * loads history through TimelineUpdateCallback, which refills the adapter and toggles the label.
 * The two click actions open the create-fast and timeline screens. bind only posts deferred work
 * on the unit label.
 */
package app.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddFastViewFinder
import app.binding.ClearTextFinder
import app.binding.LightImageFinder
import app.binding.ProgressViewFinder
import app.fasting.ui.RecordFastingBgAdapter
import app.model.ThemeType
import app.ui.callbacks.DateTextFinder
import app.ui.callbacks.StatsUnitFinder
import app.ui.callbacks.StatsValueFinder
import app.ui.callbacks.TimelineRecyclerFinder
import app.ui.lookup.DeferredRunnable
import app.ui.lookup.TimelineAdapterFactory
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment

class TimelineHolder(view: View, fragment: MineFragment) : MineFragment.MineViewHolder(view, fragment) {

    val tvDate by lazy(DateTextFinder(view, 5))
    val tvStatsValue by lazy(StatsValueFinder(view, 3))
    val tvStatsUnit by lazy(StatsUnitFinder(view, 3))
    val rvTimelineRecord by lazy(TimelineRecyclerFinder(view, 3))
    val timelineAdapter by lazy(TimelineAdapterFactory(this, 9))
    val tvClear by lazy(ClearTextFinder(view, 3))
    val tv_add_fast by lazy(AddFastViewFinder(view, 1))
    val con_light_progress by lazy(ProgressViewFinder(view, 2))

    init {
        // A local lazy delegate, so this view is looked up only here, when its click handler is
        // attached.
        val iv_light by lazy(LightImageFinder(view, 1))

        val callback = TimelineUpdateCallback(this)

        (rvTimelineRecord as RecyclerView).setLayoutManager(LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false))

        (rvTimelineRecord as RecyclerView).setAdapter(timelineAdapter as RecordFastingBgAdapter)

        (tvClear as TextView).setOnTouchListener(ButtonTouchListener())

        // The adapter is set before loading, so the callback can refill it in place.
        fragment.viewModel.loadHistory(view.context, 3, callback)

        (tv_add_fast as TextView).setClickHandler(OpenCreateFastClick(this, view))

        (iv_light as ImageView).setClickHandler(OpenTimeLineClick(this, view))
    }

    override fun bind(themeType: ThemeType) {
        (tvStatsUnit as AppCompatTextView).post(DeferredRunnable(this, 4))
    }
}
