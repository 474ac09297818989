package data

import android.content.Context
import tips.FastingTipsAdapter

/** Gap of the first commit, written from its caller (the guide's quick-plan page, `GuideQuickPlanProcessingNewFragment`): picks a category's tips and makes the tips list's rows of them. */
class TipsManager private constructor() {
    class Tip(val text: String, val category: TipsCategory)

    /** The tips of [tips] that are of [category]. */
    fun filter(context: Context, tips: List<Tip>, category: TipsCategory): List<Tip> = tips.filter { it.category == category }

    companion object {
        private val instance = TipsManager()

        @JvmStatic
        fun getInstance(): TipsManager = instance

        /** The list's rows of [tips]. */
        @JvmStatic
        fun toTipItems(tips: List<Tip>): List<FastingTipsAdapter.TipItem> = tips.map { FastingTipsAdapter.TipItem(it.text) }
    }
}
