/*
 * Lays out a challenge's days as a horizontal strip in a RecyclerView, each cell built in code as
 * a thin progress bar above a day-of-month label. updateData replaces the backing list and redraws
 * everything. Binding turns each record's progress fraction into a 0–100 bar value. A tap moves
 * the selection, which marks the chosen label black and every other label grey.
 */
package app.fasting.ui

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The days of a challenge in a row: each day's fasting progress as a bar with its date under it.
 * A tapped day is the selected one.
 */
class ProgressAdapter(private val context: Context) : RecyclerView.Adapter<ProgressAdapter.DayHolder>() {
    /**
     * Adapter position of the selected day, or -1 while nothing is selected.
     */
    var selectedPosition = -1
    var selectedHolder: DayHolder? = null
    var startCount = 0
    var fastedDays = 0
    var totalFasted = 0L
    var endMillis = 0L
    val records = ArrayList<FastingRecord>()

    class DayHolder(val root: LinearLayout, val bar: ProgressBar, val label: TextView) : RecyclerView.ViewHolder(root)

    /** Shows the given days; the counts are the challenge's totals so far. */
    fun updateData(startCount: Int, fastedDays: Int, totalFasted: Long, endMillis: Long, records: List<FastingRecord>) {
        this.startCount = startCount
        this.fastedDays = fastedDays
        this.totalFasted = totalFasted
        this.endMillis = endMillis
        // The incoming records are copied into the adapter's own list, so later changes to the
        // caller's list do not reach the adapter until the next updateData.
        this.records.clear()
        this.records.addAll(records)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = records.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder {
        // Sizes below are given in dp and converted to pixels: at density 2.0 a 48 dp cell is 96
        // px wide and the 8 dp bar is 16 px tall.
        val density = context.resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = RecyclerView.LayoutParams((48 * density).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        val label = TextView(context).apply { gravity = Gravity.CENTER }
        root.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (8 * density).toInt()))
        root.addView(label)
        return DayHolder(root, bar, label)
    }

    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        val record = records[position]
        // Fraction to percent, clamped: progress 0.456 gives 45, and 1.3 gives 130, which becomes
        // 100.
        holder.bar.progress = (record.progress * 100).toInt().coerceIn(0, 100)
        // Only the day of the month is shown, so a record starting on the 7th reads "7".
        holder.label.text = SimpleDateFormat("d", Locale.getDefault()).format(Date(record.startTime))
        holder.label.setTextColor(if (position == selectedPosition) Color.BLACK else Color.GRAY)
        holder.root.setOnClickListener {
            val previous = selectedPosition
            // The position is read when the tap happens rather than captured at bind time, so it
            // stays right after items move.
            selectedPosition = holder.bindingAdapterPosition
            selectedHolder = holder
            // Both the old and the new cell are rebound so the label colours follow
            // selectedPosition.
            if (previous >= 0) notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
        }
    }
}
