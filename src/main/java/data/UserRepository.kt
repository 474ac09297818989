package data

import android.content.Context
import settings.FeatureSettings

/**
 * Whether the user has bought premium: the app's premium check (FeatureSettings.isPro, the purchase state).
 * Gap of the first commit, written from its caller (ChristmasDiscountDialogActivity).
 */
class UserRepository private constructor(private val context: Context) {
    fun isPurchased(): Boolean = FeatureSettings.isPro(context)

    companion object {
        @Volatile
        private var instance: UserRepository? = null

        @JvmStatic
        fun getInstance(context: Context): UserRepository =
            instance ?: synchronized(this) {
                instance ?: UserRepository(context.applicationContext).also { instance = it }
            }

        @JvmStatic
        fun hasPurchased(context: Context): Boolean = getInstance(context).isPurchased()
    }
}
