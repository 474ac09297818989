/*
 * Keeps a list of the live activities in creation order. Once callbacks is registered with the
 * application, each created activity is appended and each destroyed one is removed; the other
 * lifecycle events change nothing.
 */
package a7

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.ArrayList

/** The activities alive now, oldest first. */
object ActivityStack {
    @JvmField
    val activities = ArrayList<Activity>()

    @JvmField
    val callbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            // remove drops the first matching entry, which takes out the one entry added at
            // creation.
            activities.remove(activity)
        }
    }
}
