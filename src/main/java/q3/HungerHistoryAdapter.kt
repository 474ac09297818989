package q3

import app.model.HungerLog
import app.model.ThemeType
import hunger.ui.SymptomAdapter

/**
 * The hunger records of the history pages, as the first commit's history rows show them
 * ([SymptomAdapter]): a tap on a row picks the record ([onSelect]); its button hands it to [onDetail].
 */
class HungerHistoryAdapter(
    themeType: ThemeType,
    onSelect: (HungerLog) -> Unit,
    onDetail: (HungerLog) -> Unit
) : SymptomAdapter(themeType, onSelect, onDetail) {

    /** The rows' records (the list the adapter shows). */
    @JvmField
    val dataList: ArrayList<HungerLog> = items

    fun setData(list: List<HungerLog>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
