package adapter

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lanredor.dao.WaterRecord
import priritix.zero.fastingtracker.weightloss.R
import java.util.Date

/** The water timeline: one row a drink, its date and time and the amount. */
class TimeLineAdapter(private val context: Context) : RecyclerView.Adapter<TimeLineAdapter.Holder>() {
    @JvmField
    var items: ArrayList<WaterRecord> = ArrayList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val timeView: TextView = view.findViewById(R.id.tv_time)
        val amountView: TextView = view.findViewById(R.id.tv_amount)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_time_line_water, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val record = items[position]
        val date = Date(record.recordTime)
        holder.timeView.text = DateFormat.getMediumDateFormat(context).format(date) + " " +
            DateFormat.getTimeFormat(context).format(date)
        holder.amountView.text = context.getString(
            if (record.capacityUnit == 0) R.string.water_amount_ml else R.string.water_amount_oz,
            record.capacityVolume
        )
    }
}
