package util

import android.app.Activity
import app.repository.UserProfileStore

/** Runs the page's callback when it comes back with another premium state (e.g. after buying). */
class PageHelper(private val activity: Activity) {
    private var callback: (() -> Unit)? = null
    private var wasPremium: Boolean = UserProfileStore.isPremium(activity)

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    fun onResume() {
        val isPremium = UserProfileStore.isPremium(activity)
        if (isPremium != wasPremium) {
            wasPremium = isPremium
            callback?.invoke()
        }
    }

    fun onDestroy() {
        callback = null
    }
}
