package priritix.zero.fastingtracker.weightloss.data.repository

import android.content.Context
import data.AppSettings

/** Keeps the settings that other screens read in step with the user's profile. */
class AdSession private constructor() {

    /** Copies the profile's weight unit into [AppSettings], which the body-data screens read. */
    fun updateUnit(context: Context) {
        val unit = UserDataRepository.getInstance(context).getDefaultUnit(context)
        AppSettings.getInstance(context).setUnit(context, unit)
    }

    companion object {
        private val INSTANCE by lazy { AdSession() }

        @JvmStatic
        fun getInstance(context: Context): AdSession = INSTANCE
    }
}
