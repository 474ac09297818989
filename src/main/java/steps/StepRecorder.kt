package steps

import android.app.Activity
import android.content.Context

/**
 * Keeps the last guide page the user completed in one flow (its class name), so the flow knows
 * how far the user got. The companion records the main guide flow.
 */
open class StepRecorder(private val flow: String) {

    fun onStepCompleted(activity: Activity) {
        activity.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(flow, activity.javaClass.name).apply()
    }

    fun lastStep(context: Context): String? =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(flow, null)

    companion object : StepRecorder("guide") {
        private const val PREFS = "guide_steps"
    }
}
