package app.ui.lookup

import priritix.zero.fastingtracker.weightloss.page.learn.InsightTestActivity
import priritix.zero.fastingtracker.weightloss.R
import android.view.View
import android.content.Context
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class LazyValueSupplier(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: last food fasting scanner first people event date
        19 -> PreferenceStore2.getInstance((target as Context)).getLong("pl_lffspf_ad", 0L)
        // InsightTestActivity: the back button
        6 -> (target as InsightTestActivity).findViewById<View>(R.id.insight_test_back)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
