package priritix.zero.fastingtracker.weightloss.page.daily

import android.text.format.DateFormat
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import priritix.zero.fastingtracker.weightloss.data.settings.AppSettings

/**
 * Gap of the first commit, written from its reader (DailyWeightActivity): the weight history, newest first, one row
 * a weigh-in (date and weight in the user's unit); a tap hands the row's record to [onClick].
 */
class WeightHistoryAdapter(private val onClick: (AppSettings.WeightRecord) -> Unit) :
    RecyclerView.Adapter<WeightHistoryAdapter.Holder>() {
    var items: List<AppSettings.WeightRecord> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val record = items[position]
        val activity = holder.text.context as DailyWeightActivity
        val unit = AppSettings.settings(activity).unitSystem(activity)
        holder.text.text = DateFormat.getDateFormat(activity).format(record.timestamp) + "  " +
            DailyWeightActivity.formatWeight(activity, unit, record.weight)
        holder.text.setOnClickListener { onClick(record) }
    }
}

/** Loads the page's history: the newest 5 weigh-ins, 10 more for each tap on "see more" (its clickCount). */
suspend fun loadHistory(activity: DailyWeightActivity) {
    val records = AppSettings.settings(activity).weightRecords.asReversed().take(5 + 10 * activity.clickCount)
    withContext(Dispatchers.Main) {
        activity.historyAdapter.items = records
        activity.historyAdapter.notifyDataSetChanged()
    }
}
