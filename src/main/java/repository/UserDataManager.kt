package repository

import android.content.Context
import app.model.FastingPlanModel
import app.repository.FastingManager
import app.repository.UserProfileStore
import app.ui2.InsightConfig
import model.UserStage
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** What the learn and plan pages know of the user: their stage, whether they follow a fasting plan, their own plans. */
class UserDataManager private constructor(private val context: Context) {

    /** Beginner in the first week after the install. */
    val stage: UserStage
        get() = if (InsightConfig.InstallDateHelper.getInstallDays(context) < BEGINNER_DAYS) UserStage.BEGINNER else UserStage.REGULAR

    /** The user's eating plan: on while a fasting plan runs. */
    val eatingPlan = EatingPlan()

    inner class EatingPlan {
        fun isEnabled(): Boolean = FastingManager.getInstance(context).isFasting()
    }

    /** The user's own plans: the weekly plan that they saved (the app keeps one), else none. */
    fun getMyPlanList(context: Context): List<FastingPlanModel> = listOfNotNull(UserProfileStore.loadMealPlan(context))

    /** The user's own plan while it is the plan that runs, else null. */
    fun getRunningPlan(context: Context): FastingPlanModel? {
        val manager = FastingManager.getInstance(context)
        if (!manager.isFasting() || manager.plan.planType != FastingPlanType.WEEKLY_PLAN_USER_CUSTOM) return null
        return getMyPlanList(context).firstOrNull()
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
