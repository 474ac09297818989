/*
 * Applies a freshly loaded body data page to the activity's adapter and then, if a record is
 * waiting to be revealed, scrolls to it. The adapter's unit and date are refreshed first. Each of
 * the four section lists is then replaced in place, the selection is set from pageState, and the
 * whole list is redrawn before any scroll.
 */
package app.ui.callbacks

import priritix.zero.fastingtracker.weightloss.page.daily.BodyDataAdapter
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import data.BodyDataRepository
import data.UserSettings

class DailyBodyDataUpdater(
    private val activity: DailyBodyDataActivity,
    private val pageState: BodyDataAdapter.SelectedEntry,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val v = p1 as BodyDataRepository.BodyDataPageVo
        with(activity) {
            val adapter = getBodyDataAdapter()
            val date = getCurrentDate()
            with(adapter) {
                weightUnit = UserSettings.getInstance(activity).getWeightUnit(activity)
                currentDate = date

                // Copy every section of the loaded page into the adapter's page
                with(pageVo.firstSectionItems) {
                    // clear followed by addAll keeps the adapter's own list instances, so anything
                    // already holding them sees the new items.
                    clear()
                    addAll(v.firstSectionItems)
                }
                with(pageVo.secondSectionItems) {
                    clear()
                    addAll(v.secondSectionItems)
                }
                with(pageVo.thirdSectionItems) {
                    clear()
                    addAll(v.thirdSectionItems)
                }
                with(pageVo.fourthSectionItems) {
                    clear()
                    addAll(v.fourthSectionItems)
                }
                selectedEntry = pageState
                notifyDataSetChanged()
            }
            // pendingRecord is consumed once: its row is scrolled to the top, a load task runs 300
            // ms later, and the field is cleared so later page loads do not scroll again.
            pendingRecord?.let {
                val position = it.position
                layoutManager.scrollToPositionWithOffset(position, 0)
                getRecyclerView().postDelayed(BodyDataLoadTask(this, position, it), 300L)
                pendingRecord = null
            }
        }
    }
}
