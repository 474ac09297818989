/*
 * Applies loaded water data to the timeline by hiding the loading view and then showing either the
 * empty view or the list. The first call builds the adapter and layout manager. If the opening
 * intent carries a target, that call also starts AnimItemFormFastingRecordsJob on the IO
 * dispatcher. Later calls only refresh the existing adapter. Once the class-level flag
 * scrollTargetHandled is set, intent targets are replaced by the no-target values.
 */
package app.fasting.ui

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.Marker
import app.repository.WaterHistoryRepository
import app.texture.KeyBuilder
import priritix.zero.fastingtracker.weightloss.page.mine.MineAdapter
import priritix.zero.fastingtracker.weightloss.page.mine.TimeLineActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class WaterDataHandler(
    private val activity: TimeLineActivity,
    private val records: ArrayList<Marker>
) : Function1<WaterHistoryRepository.WaterState, Unit> {
    override fun invoke(waterDataVo: WaterHistoryRepository.WaterState) {
        activity.getLoadingView().animate().cancel()
        activity.getLoadingView().isVisible = false
        if (records.isEmpty()) {
            activity.emptyView.isVisible = true
            activity.recyclerView.isVisible = false
        } else {
            // 0 and -1 stand for no target here, matching the job, which ignores a zero time and a
            // negative position.
            val scrollFastingCode = if (TimeLineActivity.scrollTargetHandled) 0L else activity.intent.getLongExtra(KeyBuilder.build("", ""), 0)
            val scrollPosition = if (TimeLineActivity.scrollTargetHandled) -1 else activity.intent.getIntExtra(KeyBuilder.build("", ""), -1)
            if (activity.timeLineAdapter == null) {
                val m = MineAdapter(
                    activity,
                    activity
                )
                activity.timeLineAdapter = m
                activity.recyclerView.layoutManager = LinearLayoutManager(activity)
                activity.recyclerView.adapter = m
                m.update(waterDataVo.index, waterDataVo.unit, records)
                // 获取传递过来的打开定位的位置 以及查询记录的 code(不为0和-1再处理定位)
                if (scrollFastingCode != 0L || scrollPosition >= 0) {
                    TimeLineActivity.scrollTargetHandled = true
                    // The job does its delay and search off the main thread and switches to the
                    // main dispatcher only for the scroll path.
                    CoroutineScope(Dispatchers.IO).launch {
                        AnimItemFormFastingRecordsJob(
                            activity,
                            records,
                            scrollFastingCode,
                            scrollPosition
                        ).invoke()
                    }
                }
            } else {
                activity.timeLineAdapter?.update(
                    waterDataVo.index,
                    waterDataVo.unit,
                    records
                )
            }
            // Fast scrolling turns on only above 50 records, so 51 records enable it and 50 do
            // not.
            activity.recyclerView.setFastScrollEnabled(records.size > 50)
        }
    }
}
