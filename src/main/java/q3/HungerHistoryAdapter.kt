package q3

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.HungerLog
import app.model.ThemeType
import priritix.zero.fastingtracker.weightloss.R
import java.text.DateFormat
import java.util.Date

/**
 * The hunger records of the history pages: each row shows the record's time, hunger kind, symptoms and
 * note. A tap on the row picks the record ([onSelect]); a tap on its edit button opens it ([onDetail]).
 */
class HungerHistoryAdapter(
    private val themeType: ThemeType,
    private val onSelect: (HungerLog) -> Unit,
    private val onDetail: (HungerLog) -> Unit
) : RecyclerView.Adapter<HungerHistoryAdapter.RecordHolder>() {

    @JvmField
    val dataList = ArrayList<HungerLog>()

    /** The record picked last (its id; -1: none). */
    var selectedId: Long = -1L

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<HungerLog>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder =
        RecordHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hunger_history, parent, false))

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        val log = dataList[position]
        val context = holder.itemView.context
        holder.time.text = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(log.date))
        holder.type.text = log.hungerType.name
        holder.symptoms.text = log.symptomSet.joinToString(", ") { context.getString(it.label) }
        holder.note.text = log.note
        holder.note.visibility = if (log.note.isEmpty()) View.GONE else View.VISIBLE
        val dark = themeType == ThemeType.DARK
        holder.itemView.setBackgroundColor(
            when {
                log.recordId == selectedId -> if (dark) 0xFF3A3A4A.toInt() else 0xFFE3F2FD.toInt()
                dark -> 0xFF2B2B2E.toInt()
                else -> 0xFFFFFFFF.toInt()
            }
        )
        holder.itemView.setOnClickListener {
            selectedId = log.recordId
            notifyDataSetChanged()
            onSelect(log)
        }
        holder.edit.setOnClickListener { onDetail(log) }
    }

    class RecordHolder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(R.id.tv_hunger_time)
        val type: TextView = view.findViewById(R.id.tv_hunger_type)
        val symptoms: TextView = view.findViewById(R.id.tv_hunger_symptoms)
        val note: TextView = view.findViewById(R.id.tv_hunger_note)
        val edit: View = view.findViewById(R.id.iv_hunger_edit)
    }
}
