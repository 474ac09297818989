package data

/**
 * Gap of the first commit, written from its caller (the guide's quick-plan page, `GuideQuickPlanProcessingNewFragment`):
 * the tips that the page may show, general and fasting ones. Nothing fills them (no file holds the tips' texts), so the
 * page shows none.
 */
class TipsConfig private constructor() {
    class Config {
        val generalTips = ArrayList<TipsManager.Tip>()
        val fastingTips = ArrayList<TipsManager.Tip>()
    }

    val config = Config()

    /** Whether [tips] holds a tip to show. */
    fun hasTips(context: android.content.Context, tips: List<TipsManager.Tip>): Boolean = tips.isNotEmpty()

    companion object {
        private val instance = TipsConfig()

        @JvmStatic
        fun getInstance(): TipsConfig = instance
    }
}
