package app.listeners

import android.content.Context
import app.ui2.PreferenceStore2
import app.analytics.ShownTipsStore

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class LoadingViewFactory(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: last weight people event date
        16 -> PreferenceStore2.getInstance((target as Context)).getLong("pl_lwepad", 0L)
        // ShownTipsStore: master switch
        15 -> ShownTipsStore.PrefsWriter.getInstance((target as ShownTipsStore).appContext).prefs.getBoolean(ShownTipsStore.KEY_FLAGS, false)
        // ProcessingFragment3: "more" of the insight card opens the main page's tab
        0 -> (target as priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3).openMainPage()
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
