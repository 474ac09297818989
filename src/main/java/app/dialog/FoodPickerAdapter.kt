/*
 * Shows food records as plain text rows in a RecyclerView, filled from the public records list.
 * Each bind gives its row a ClickHandler that carries the record and this adapter.
 */
package app.dialog

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.foodrecord.FoodRecord
import holder.ValueHolder

/** The rows of the food picker: one record each; a tap picks it (ClickHandler kind 0). [callback] holds the picker dialog. */
class FoodPickerAdapter(val callback: ValueHolder) : RecyclerView.Adapter<FoodPickerAdapter.RecordHolder>() {

    /**
     * Read on every count and bind. The adapter makes no notify calls itself, so later changes
     * show only after the owner notifies it.
     */
    val records = ArrayList<FoodRecord>()

    override fun getItemCount(): Int = records.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder {
        val text = TextView(parent.context)
        // 16 dp in pixels: at density 2.0 this is 32 px on each side.
        val padding = (parent.resources.displayMetrics.density * 16).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RecordHolder(text)
    }

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        val record = records[position]
        holder.text.text = record.name
        // Records with state 0 or 1 show fully opaque. State 2 and above are dimmed to 40%.
        holder.text.alpha = if (record.state < 2) 1f else 0.4f
        // The listener is replaced on each bind, so a recycled row never keeps the handler of the
        // record it showed before.
        holder.text.setOnClickListener(ClickHandler(0, record, this))
    }

    class RecordHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
