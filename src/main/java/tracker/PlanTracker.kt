package tracker

import android.content.Context
import app.analytics.EventLogger

/** Analytics events of the my-plans page. */
object PlanTracker {
    /** How many plans of their own the user keeps, the running one left out. */
    @JvmStatic
    fun logPlanCount(count: Int, context: Context) {
        EventLogger.logEvent(context, "my_plan_count", count.toString())
    }

    /** A plan row was seen on a page ([page]) at the given place ([position]). */
    @JvmStatic
    fun logExposure(context: Context, page: Int, position: Int) {
        EventLogger.logEvent(context, "plan_exposure", "${page}_$position")
    }
}
