package app.premium.ui

import android.animation.Animator
import android.app.Activity

/**
 * Holds the animation running on a food-AI page (the premium page, the guide's scan page), so the
 * page can stop it when it closes, and the page's callbacks for the animation's steps.
 */
class FoodAiAnimHelper(val activity: Activity) {
    var animator: Animator? = null

    /** Callbacks of the scan animation's steps, set by the scan page (GalneVelScanAnimActivity). */
    var onResetCallback: (() -> Any?)? = null
    var onDismissCallback: (() -> Any?)? = null
    var onAiStepCallback: (() -> Any?)? = null
    var onBeginCallback: (() -> Any?)? = null
    var onMidCallback: (() -> Any?)? = null
    var onFinishCallback: (() -> Any?)? = null
    var onLayoutCallback: (() -> Any?)? = null
    var onEndCallback: (() -> Any?)? = null

    /** The page's root view. */
    val root: android.view.View
        get() = activity.window.decorView
}
