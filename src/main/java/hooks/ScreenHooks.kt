package hooks

import android.app.Activity

/** The point where a screen lets the app act on it as it is set up or left; this build registers no action there. */
object ScreenHooks {
    @JvmStatic
    fun applyTo(activity: Activity) {
    }
}
