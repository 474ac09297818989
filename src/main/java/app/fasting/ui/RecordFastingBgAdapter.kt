/*
 * Binds FastingRecord values to rows that draw progress and hours in a RecordFastingBgView and
 * report taps to an optional callback. Callers fill items directly and must notify the adapter
 * themselves. Every row uses the same layout and bgType.
 */
package app.fasting.ui

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import widget.RecordFastingStyle as RecordFastingBgType
import java.math.BigDecimal
import java.math.RoundingMode

class RecordFastingBgAdapter(
    val bgType: RecordFastingBgType,
    val onItemClick: ((FastingRecord) -> Unit)?,
) : RecyclerView.Adapter<RecordViewHolder>() {

    val items: ArrayList<FastingRecord> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        val record = items[position]
        holder.titleView.text = record.title
        holder.subtitleView.text = record.note
        // INVISIBLE rather than GONE keeps the subtitle's space, so rows without a note keep the
        // same height.
        holder.subtitleView.visibility = if (TextUtils.isEmpty(record.note)) View.INVISIBLE else View.VISIBLE
        holder.bgView.progress = record.progress
        holder.bgView.hours = record.hours
        // Hours are rounded half up for the label, so 15.5 gives 16 and 15.4 gives 15.
        holder.bgView.hoursText = holder.bgView.context.getString(R.string.hr_fasting_text, BigDecimal(record.hours.toDouble()).setScale(0, RoundingMode.HALF_UP).toInt().toString())
        holder.bgView.updateDrawing()
        holder.bgView.postInvalidate()
        // Rows with any non-zero progress, hours or status get a ripple and the callback. Other
        // rows are cleared explicitly, since a recycled holder would otherwise keep a previous
        // row's ripple and listener.
        if (record.progress != 0f || record.hours != 0f || record.status != 0) {
            val typedValue = TypedValue()
            holder.getContainer().context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
            holder.getContainer().foreground = androidx.core.content.ContextCompat.getDrawable(holder.getContainer().context, typedValue.resourceId)
            // onItemClick is a val, so every row either gets a listener or none does.
            if (this@RecordFastingBgAdapter.onItemClick != null) {
                holder.getContainer().setOnClickListener { onItemClick?.invoke(record) }
            }
        } else {
            holder.getContainer().foreground = null
            holder.getContainer().setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_night_report_fasting_record, parent, false)
        return RecordViewHolder(view, bgType)
    }
}
