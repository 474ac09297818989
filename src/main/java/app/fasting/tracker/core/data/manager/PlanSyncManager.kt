package app.fasting.tracker.core.data.manager

import android.content.Context
import app.fasting.tracker.core.feature.plan.store.FastingPlanStore
import app.repository.FastingManager

/**
 * Gap of the first commit, written from its caller (WeeklyPlanEditActivity): after a saved edit, the edited plan
 * (`FastingPlanStore`) is kept as the running plan when it is the running plan.
 */
class PlanSyncManager private constructor(private val context: Context) {
    fun needsSync(): Boolean = FastingPlanStore.get().plan === FastingManager.getInstance(context).plan

    fun sync(context: Context) {
        FastingManager.getInstance(context).savePlanToPrefs(context)
    }

    companion object {
        @JvmStatic
        fun get(context: Context): PlanSyncManager = PlanSyncManager(context.applicationContext)
    }
}
