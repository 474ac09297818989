package app.ui.callbacks

import android.view.View
import app.repository.UserProfileStore

/** The profile store of a card's view's context, as the daily weight card's edit reads it. */
object ProfileStoreHelper {
    @JvmStatic
    fun storeOf(view: View, expression: String, provider: UserProfileStore.Companion): UserProfileStore =
        UserProfileStore.getInstance(view.context)
}
