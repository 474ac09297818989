package repository

import android.content.Context
import app.repository.FastingManager
import app.ui2.InsightConfig
import model.UserStage

/** What the learn pages know of the user: their stage and whether they follow a fasting plan. */
class UserDataManager private constructor(private val context: Context) {

    /** Beginner in the first week after the install. */
    val stage: UserStage
        get() = if (InsightConfig.InstallDateHelper.getInstallDays(context) < BEGINNER_DAYS) UserStage.BEGINNER else UserStage.REGULAR

    /** The user's eating plan: on while a fasting plan runs. */
    val eatingPlan = EatingPlan()

    inner class EatingPlan {
        fun isEnabled(): Boolean = FastingManager.getInstance(context).isFasting()
    }

    companion object {
        private const val BEGINNER_DAYS = 7

        @Volatile
        private var instance: UserDataManager? = null

        @JvmStatic
        fun getInstance(context: Context): UserDataManager =
            instance ?: synchronized(this) {
                instance ?: UserDataManager(context.applicationContext).also { instance = it }
            }
    }
}
