package helpers

import android.content.Context
import app.repository.UserProfileStore
import data.UserPrefs

/** What the analytics of a screen ask about the user: bought premium, allows tracking. */
class UserSettings private constructor(private val context: Context) {
    fun isPurchased(): Boolean = UserProfileStore.isPremium(context)

    fun isTrackingEnabled(): Boolean = UserPrefs.get(context).isTrackingEnabled()

    companion object {
        @JvmStatic
        fun getInstance(context: Context): UserSettings = UserSettings(context.applicationContext)
    }
}
