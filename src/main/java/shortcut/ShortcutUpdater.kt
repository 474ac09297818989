package shortcut

import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat

/** The app's launcher shortcuts. */
object ShortcutUpdater {
    object Refresher {
        /** Publishes the dynamic shortcuts again, so that they follow the new plan. */
        fun refresh(context: Context) {
            val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(context)
            if (shortcuts.isNotEmpty()) ShortcutManagerCompat.updateShortcuts(context, shortcuts)
        }
    }
}
