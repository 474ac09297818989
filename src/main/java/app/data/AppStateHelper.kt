package app.data

import a5.AppContextHolder
import android.content.Context

/**
 * Makes the app's state ready for a page that is opened from a card (the application context at hand for
 * code that has none). Gap of the first commit, written from its caller: `app/jalribex/NavigationActionHandler`
 * kind 3 calls `prepare` before it opens the challenge list from the profile card.
 */
object AppStateHelper {
    @JvmStatic
    fun prepare(context: Context) {
        AppContextHolder.context = context.applicationContext
    }

    /** Whether [prepare] made the app's state ready (app/jalribex/ButtonActionHandler's last kind). */
    @JvmStatic
    fun isReady(context: Context): Boolean = AppContextHolder.context != null
}
