/*
 * Acts as a (text, timestamp) callback that writes the text into a body-data row's weight label
 * and writes a description of the timestamp's day into its time label. The timestamp is first cut
 * back to the start of its day.
 */
package app.ui.callbacks

import android.widget.TextView
import app.ui2.DateFormats
import app.ui2.DateHelpers
import priritix.zero.fastingtracker.weightloss.page.daily.BodyDataAdapter

class WeightLabelUpdater(
    val state: BodyDataAdapter.BodyDataViewHolder,
) : (String, Long) -> Unit {
    override fun invoke(text: String, ts: Long) {
        with(state) {
            (weightValue.value as TextView).text = text
            (weightTime.value as TextView).text = DateFormats.describeDay(
                (weightTime.value as TextView).context,
                DateHelpers.startOfDayFor(ts),
            )
        }
    }
}
