package t2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import priritix.zero.fastingtracker.weightloss.base.BaseApplication

/** Counts the app's started activities in [BaseApplication.counter]; notes in startTime when the app came to the front. */
class AppLifecycleCallbacks(private val app: BaseApplication) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (app.counter == 0) {
            app.startTime = System.currentTimeMillis()
        }
        app.counter++
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (app.counter > 0) {
            app.counter--
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
