/*
 * Turns a list of weight records into history markers and shows a page-limited slice of them in
 * DailyBodyDataActivity. run() is a suspend function: it builds and sorts the markers on the
 * caller's dispatcher, then switches to Dispatchers.Main so that only HistoryListApplier touches
 * views. Each marker carries a label for the change from the record before it in input order,
 * which is worked out before sorting. The applier reads the activity's historyPageCount and writes
 * its showMoreView, historyView height and historyAdapter.
 */
package app.ui.callbacks

import android.view.View
import app.bidi.BidiText
import firebase.installations.MiscUtils
import app.decode.Strings
import app.format.TextFormatter
import app.model.Marker
import app.model.WeightModel
import app.repository.UserProfileStore
import app.repository.WeightRepository
import app.strings.TextConcat
import app.ui2.DateHelpers
import app.units.WeightUnit
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class UpdateHistoryListJob(private val list: ArrayList<WeightModel>?, private val activity: DailyBodyDataActivity) {

    suspend fun run() {
        // With no list supplied, every stored weight is loaded from the repository.
        val listHistory = list
            ?: WeightRepository.getInstance(activity).loadAllWeights()

        var markerList = ArrayList<Marker>()
        var progress = ""

        var store = UserProfileStore.storeProvider.create(activity)
        var weightUnit = store.getDefaultUnit(activity)
        // last3 is the previous record in input order. The first record has no predecessor, so it
        // keeps the empty label.
        var last3: WeightModel? = null

        for (weightModel in listHistory) {
            if (last3 != null) {
                // Differences are in kilograms. For example, 70.0 followed by 71.5 gives +1.5,
                // formatted as is; 70.0 followed by 69.0 gives -1.0, whose magnitude 1.0 is
                // formatted and then composed. Equal weights give an empty label.
                var diff = weightModel.weightKG - last3!!.weightKG

                if (diff > 0) {
                    progress = DailyBodyDataActivity.formatWeightChange(activity, weightUnit, diff)
                } else if (diff < 0) {
                    diff = -diff
                    // In right-to-left layouts the formatted value is bidi-wrapped before
                    // composing, so it keeps its direction inside the surrounding text.
                    if (activity.isRtl()) {
                        progress = TextFormatter.compose(
                            "",
                            "",
                            BidiText.wrap(
                                DailyBodyDataActivity.formatWeightChange(activity, weightUnit, diff)
                            )
                        )
                    } else {
                        progress = TextConcat.append(
                            "",
                            "",
                            DailyBodyDataActivity.formatWeightChange(activity, weightUnit, diff),
                            StringBuilder()
                        )
                    }
                } else {
                    progress = ""
                }

                // A label that equals the second decoded value, once the first decoded substring
                // is removed from it, is blanked.
                if (progress.replace(Strings.decode("", ""), "") == Strings.decode("", "")) {
                    progress = ""
                }
            }
            last3 = weightModel
            // Each marker uses type 6 and the start of its record's day, so records from the same
            // day share a time value.
            markerList.add(
                Marker(
                    6,
                    DateHelpers.helper.getDayStart(weightModel.timestamp),
                    progress, weightModel
                )
            )
        }

        if (markerList.size > 1) {
            // Passing o2 before o1 reverses the order, so markers sort newest first. Labels were
            // computed before this, so they still refer to input order.
            markerList.sortWith(WeightDescComparator())
        }

        // View and adapter updates must run on the main thread.
        withContext(Dispatchers.Main) {
            HistoryListApplier(activity, markerList, weightUnit).run()
        }
    }

    private class WeightDescComparator : Comparator<Marker> {

        override fun compare(o1: Marker, o2: Marker): Int {
            return MiscUtils.compareNullable(o2.time, o1.time)
        }
    }

    private class HistoryListApplier(
        private val activity: DailyBodyDataActivity,
        private val list: ArrayList<Marker>,
        private val unit: WeightUnit
    ) {

        fun run() {
            // Number of entries shown for the pages loaded so far
            val weightNumber = activity.historyPageCount * 10 + 1
            var list1 = list

            if (weightNumber >= list.size) {
                activity.showMoreView.value.visibility = View.GONE
            } else {
                activity.showMoreView.value.visibility = View.VISIBLE
                list1 = ArrayList<Marker>()
                for (l in list.indices) {
                    if (l < weightNumber) {
                        list1.add(list[l])
                    }
                }
            }

            val height = activity.resources.getDimension(R.dimen.adapter2_body_history_height).toInt()
            // The history view is given a fixed height of one row per shown marker.
            activity.historyView().layoutParams.height = height * list1.size
            // Assigning the same params back makes the view request a new layout with the changed
            // height.
            activity.historyView().layoutParams = activity.historyView().layoutParams

            val metric = activity.isRtl()

            activity.historyAdapter.run {
                // The adapter's items are replaced rather than appended, followed by a full
                // data-set refresh.
                items.clear()
                items.addAll(list1)
                unitSystem = unit
                drawableOnRight = metric
                notifyDataSetChanged()
            }
        }
    }
}
