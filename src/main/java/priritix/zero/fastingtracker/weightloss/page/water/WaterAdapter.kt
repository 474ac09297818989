package priritix.zero.fastingtracker.weightloss.page.water

import lanredor.dao.WaterRecord

/**
 * The day's drinks list's item listener holder. Gap of the first commit, written from its one caller
 * (`app/mine/ClickHandler`'s other kind hands a tapped drink to [listener]); no first-commit code creates one.
 */
class WaterAdapter {
    /** Told of a tapped drink. */
    var listener: OnItemClickListener? = null

    fun interface OnItemClickListener {
        fun onItemClick(record: WaterRecord)
    }
}
