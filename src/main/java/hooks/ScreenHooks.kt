package hooks

import android.app.Activity

/**
 * The point where a screen hands itself to the app's screen hooks (the my-plans page as it sets up its views,
 * the eating-window guide as it saves). No file tells what a hook does, and none is registered: it does nothing.
 */
object ScreenHooks {
    @JvmStatic
    fun applyTo(activity: Activity) {
    }
}
