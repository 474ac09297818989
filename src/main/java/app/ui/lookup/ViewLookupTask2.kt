package app.ui.lookup

import android.content.Context
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class ViewLookupTask2(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: user guided to log in
        16 -> PreferenceStore2.getInstance((target as Context)).getBoolean("pb_glu", false)
        // ChallengeDurationsItem: the app's theme
        25 -> app.repository.UserProfileStore.getInstance((target as challenge.ui.ChallengeDurationsItem).activity).themeType
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
