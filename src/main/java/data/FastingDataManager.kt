package data

import android.content.Context
import app.repository.FastingManager
import app.ui2.PreferenceStore2
import types.FastingStatus

/** State of the current fast as the main screen reads it: running, eating window, or finished with its result shown or not. */
class FastingDataManager private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    @JvmField
    var status: FastingStatus = FastingStatus.values()[PreferenceStore2.getInstance(appContext).getInt(KEY_STATUS, 0)]

    @JvmField
    var resultShown: Boolean = PreferenceStore2.getInstance(appContext).getBoolean(KEY_RESULT_SHOWN, true)

    fun isFasting(): Boolean = FastingManager.getInstance(appContext).isFasting()

    fun isEating(): Boolean = !isFasting() && status == FastingStatus.EATING

    /** The running plan ([FastingManager.plan]). */
    val currentPlan: app.model.FastingPlanModel get() = FastingManager.getInstance(appContext).plan

    /** Other names of the running fast's state in [FastingManager]: time fasted, the fast's goal, its start, its end, the time to the next fast. */
    val elapsedTime: Long get() = FastingManager.getInstance(appContext).elapsedMillis
    val goalDuration: Long get() = FastingManager.getInstance(appContext).plannedMillis
    val fastingTimestamp: Long get() = FastingManager.getInstance(appContext).userStartTime
    val goalEndTime: Long get() = fastingTimestamp + goalDuration
    val timeUntilFast: Long get() = FastingManager.getInstance(appContext).remainingMillis

    /** When the fast started (the user's start). */
    var startTime: Long
        get() = FastingManager.getInstance(appContext).userStartTime
        set(value) { FastingManager.getInstance(appContext).userStartTime = value }

    /** The fast's status: past its goal while a fast runs longer than the goal, else fasting while one runs, else [status]. */
    val fastingStatus: FastingStatus
        get() = when {
            !isFasting() -> status
            elapsedTime > goalDuration -> FastingStatus.OVER_FASTING
            else -> FastingStatus.FASTING
        }

    /** Keeps the changed plan and tells the pages ([events.PlanChangedEvent]). */
    fun notifyChanged(context: Context) {
        FastingManager.getInstance(context).savePlanToPrefs(context)
        org.greenrobot.eventbus.EventBus.getDefault().post(events.PlanChangedEvent())
    }

    /** Ends the running fast with [status] (another name of [FastingManager.endFasting]). */
    fun finishFasting(status: Int, context: Context) = FastingManager.getInstance(context).endFasting(status, context)

    fun save(context: Context) {
        val store = PreferenceStore2.getInstance(context)
        store.putInt(status.ordinal, KEY_STATUS)
        store.putBoolean(KEY_RESULT_SHOWN, resultShown)
    }

    companion object {
        private const val KEY_STATUS = "fdm_status"
        private const val KEY_RESULT_SHOWN = "fdm_result_shown"

        @Volatile
        private var instance: FastingDataManager? = null

        /** A fast's start was moved so far back that the fast ended over two hours ago. */
        @JvmField
        var isOverdue: Boolean = false

        /** The fasting tab must be rebuilt on the next resume. */
        @JvmField
        var needRefreshTab: Boolean = false

        /** The next rebuild opens the daily tab. */
        @JvmField
        var openDailyTab: Boolean = false

        @JvmField
        var isInBackground: Boolean = false

        @JvmStatic
        fun getInstance(context: Context): FastingDataManager =
            instance ?: synchronized(this) {
                instance ?: FastingDataManager(context).also { instance = it }
            }
    }
}
