package app.ui.lookup

import priritix.zero.fastingtracker.weightloss.page.learn.InsightTestActivity
import priritix.zero.fastingtracker.weightloss.R
import android.view.View
import android.content.Context
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class ViewProvider3(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: last scanner widget people event date
        21 -> PreferenceStore2.getInstance((target as Context)).getLong("pl_lspw_ad", 0L)
        // InsightTestActivity: the article list
        6 -> (target as InsightTestActivity).findViewById<View>(R.id.insight_test_list)
        // StreakDetailsActivity: the page view the streak tab dialog belongs to
        19 -> (target as priritix.zero.fastingtracker.weightloss.page.streak.StreakDetailsActivity).window.decorView
        // FastingTimeDialog: the hint line
        23 -> (target as priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog).findViewById<android.widget.TextView>(R.id.hint_text)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
