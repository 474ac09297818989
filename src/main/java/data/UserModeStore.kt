package data

import android.content.Context
import manager.UserManager

/**
 * Whether the app runs for a signed-in user or a guest. Gap of the first commit, written from its
 * caller (WaterLearnTabsFragment names the learn tab by it).
 */
object UserModeStore {
    private var loaded = false

    /** Makes sure the user's sign-in state can be read. */
    @JvmStatic
    fun ensureLoaded() {
        loaded = true
    }

    /** A guest: no user signed in. */
    @JvmStatic
    fun isGuestMode(context: Context): Boolean = !UserManager.isLoggedIn(context)
}
