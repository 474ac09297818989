/*
 * Gets a UserProfileStore for a view by handing the view's context to the supplied provider's
 * getInstance.
 */
package app.ui.callbacks

import android.view.View

import app.repository.UserProfileStore

object ViewContextHelper {
    @JvmStatic
    fun resolveFromView(
        view: View,
        contextExpression: String,
        storeProvider: UserProfileStore.Provider
    ): UserProfileStore {
        val context = view.context
        return storeProvider.getInstance(context)
    }
}
